/*
 * Handles child-added and child-removed events for one of two hosts, with the mode fixed by
 * whichever constructor runs. In mode 0 each radio item added directly to the group gets an id if
 * it has none and the group's k as its checked-change listener, and both kinds of event are then
 * passed on to an optional chained listener. In mode 1 only a SplashScreenView child matters: its
 * root view's insets decide the SplashState flag, and the listener then removes itself from the
 * activity's decor view.
 */
package app.ui.hierarchy

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.brabetra.gmh.ui.main.MainActivity
import dev.oneuiproject.oneui.widget.RadioItemView
import dev.oneuiproject.oneui.widget.RadioItemViewGroup
import splash.SplashState

/**
 * Mode 0 wires radio items added to a [RadioItemViewGroup] and forwards to [delegate];
 * mode 1 waits for the splash screen view on the decor view and records its insets state.
 */
class ViewHierarchyListener : ViewGroup.OnHierarchyChangeListener {

    /**
     * Only the constructors set this; any value other than 0 takes the splash branch.
     */
    @JvmField
    val mode: Int

    @JvmField
    val host: KeyEvent.Callback

    /**
     * In mode 0 this is cast to OnHierarchyChangeListener, so anything stored here must implement
     * it or be null; in mode 1 it holds the SplashState.
     */
    @JvmField
    var delegate: Any? = null

    constructor(host: RadioItemViewGroup) {
        mode = 0
        this.host = host
    }

    constructor(state: SplashState, host: MainActivity) {
        mode = 1
        this.delegate = state
        this.host = host
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        when (mode) {
            0 -> {
                val group = host as RadioItemViewGroup
                if (parent == group && child is RadioItemView) {
                    // Ids already set, for example from a layout, are kept; only views with NO_ID
                    // get a generated one.
                    if (child.id == View.NO_ID) {
                        child.id = View.generateViewId()
                    }
                    child.setOnCheckedChangeWidgetListener(group.k)
                }
                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewAdded(parent, child)
            }
            else -> if (child is SplashScreenView) {
                // Because the decor view's listener is cleared at the end of this branch, only the
                // first SplashScreenView added is evaluated.
                val state = delegate as SplashState
                val insets = WindowInsets.Builder().build()
                // The rect starts at the widest possible bounds so that computeSystemWindowInsets
                // can write the local insets into it.
                val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                // The decor fits the window when computing insets changes them or leaves a local area
                state.decorFitsWindowInsets =
                    insets !== child.rootView.computeSystemWindowInsets(insets, rect) || !rect.isEmpty
                ((host as MainActivity).window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
            }
        }
    }

    /**
     * In mode 1, removals are ignored and are not forwarded.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
        when (mode) {
            0 -> (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewRemoved(parent, child)
            else -> return
        }
    }
}
