package bd

import kotlin.jvm.internal.Ref

/**
 * Resets the tap counter [ref] that a click listener shares with it (run once the taps on a
 * disabled row have been answered). [kind] names the screen's use.
 */
class ClickCallback(
    @JvmField val ref: Ref.IntRef,
    @JvmField val kind: Int
) : () -> Unit, Runnable {

    override fun invoke() {
        ref.element = 0
    }

    override fun run() = invoke()
}
