package app.rates

/**
 * Modes 0 to 2 write to one repository; any other mode updates both battery and doze state.
 */
class PermissionsSyncJob(
    private val viewModel: PermissionsViewModel,
    private val enabled: Boolean,
    private val mode: Int
) {
    suspend operator fun invoke() {
        with(viewModel) {
            when (mode) {
                0 -> settingsRepo.setPowerSaving(enabled)
                1 -> networkRepo.saveState(enabled)
                2 -> cacheRepo.setMonitoring(enabled)
                else -> {
                    batteryRepo.refreshIfEnabled(enabled)
                    syncRepo.updateDozeState(enabled, false)
                }
            }
        }
    }
}
