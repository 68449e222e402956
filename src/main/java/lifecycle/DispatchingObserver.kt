package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.swipe.AppBarOffsetTranslator

/**
 * Follows the owner's lifecycle for [target]. Kind 2, an [AppBarOffsetTranslator]: its app bar
 * offset listener is hooked while the owner is started, and the observer leaves on destroy.
 */
class DispatchingObserver(private val kind: Int, private val target: Any) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (kind == 2) {
            val translator = target as AppBarOffsetTranslator
            translator.appBarLayout?.addOnOffsetChangedListener(translator)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (kind == 2) {
            val translator = target as AppBarOffsetTranslator
            translator.appBarLayout?.removeOnOffsetChangedListener(translator)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (kind == 2) {
            (target as AppBarOffsetTranslator).observing = false
        }
        owner.lifecycle.removeObserver(this)
    }
}
