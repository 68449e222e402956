package app.brimeno

import com.brabetra.gmh.ui.brimeno.BrimeNoActivity

/**
 * Result of switching the accessibility service on for a screen: passes it to [callback]; on the
 * refresh-rate screen (kind 0) a refusal while turning on also shows the access dialog.
 */
class PermissionResultCallback(
    @JvmField val enabled: Boolean,
    @JvmField val owner: Any,
    @JvmField val callback: (Boolean) -> Unit,
    @JvmField val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (!granted && enabled && kind == 0) BrimeNoActivity.showPermissionDialog(owner as BrimeNoActivity)
        callback(granted)
    }
}
