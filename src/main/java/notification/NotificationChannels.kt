package notification

/**
 * Marks the start of one channel's set-up in GmhApp. Channels are built and registered by the
 * caller; nothing needs preparing before that, so this does nothing.
 */
object NotificationChannels {
    @JvmStatic
    fun prepare() {
    }
}
