package app.toolbar.select

import android.app.Activity
import android.view.View
import kotlin.jvm.internal.Ref
import listener.TabDelegate

/**
 * The tap counter AutoPsmBindingSync puts on a row: TabDelegate's counting (taps reset a second
 * after the last one), under the name and arguments the screen calls.
 */
class CallbackClickListener(
    view: View,
    reset: Runnable,
    taps: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") target: View,
    activity: Activity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener by TabDelegate(view, reset, taps, activity)
