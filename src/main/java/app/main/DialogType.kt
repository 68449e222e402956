package app.main

/**
 * Kind of a DialogContentFragment result, read back from its "whichDialog" value. The access
 * dialog is sent as "OAC" and confirms with its positive button.
 */
class DialogType private constructor(val code: String) {

    override fun toString(): String = code

    companion object {
        @JvmField
        val CONFIRMATION = DialogType("OAC")

        /** Throws IllegalArgumentException for an unknown name, like an enum's valueOf. */
        @JvmStatic
        fun valueOf(name: String): DialogType = when (name) {
            "OAC", "CONFIRMATION" -> CONFIRMATION
            else -> throw IllegalArgumentException("No dialog type $name")
        }
    }
}
