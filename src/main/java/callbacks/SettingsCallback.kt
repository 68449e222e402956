package callbacks

/**
 * Told whether the accessibility service could be turned on before a setting is changed; a
 * refusal ends the change with IllegalStateException. [id] names the setting's use.
 */
class SettingsCallback(@JvmField val id: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (!enabled) throw IllegalStateException("Failed to enable accessibility service.")
    }
}
