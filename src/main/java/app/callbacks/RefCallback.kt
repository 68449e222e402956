package app.callbacks

import kotlin.jvm.internal.Ref

/**
 * Resets the tap counter [ref] that a click listener shares with it (run after the taps on a
 * disabled row have been answered, or posted as a delayed reset). [kind] names the screen's use.
 */
class RefCallback(
    @JvmField val ref: Ref.IntRef,
    @JvmField val kind: Int
) : () -> Unit, Runnable {

    override fun invoke() {
        ref.element = 0
    }

    override fun run() = invoke()
}
