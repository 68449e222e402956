package data

import androidx.fragment.app.Fragment
import app.battery2.AccessibilityServiceToggle
import app.listeners.live.DispatchingLambda
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 27, the access check a switch of the extras or screen-off tab passes before it turns on: the
 * accessibility service must run, enabled through WRITE_SECURE_SETTINGS when it does not. The answer goes
 * to DispatchingLambda 21 (extras) or 22 (screen off), which shows the access dialog on a refusal and
 * hands the answer to [callback].
 */
class IndexedSuspendLambda(
    private val fragment: Fragment,
    private val callback: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val result = DispatchingLambda(if (fragment is FragmentExtra) 21 else 22, fragment, callback)
        AccessibilityServiceToggle.ensureAccessibilityEnabled(fragment.requireContext(), result as (Boolean) -> Unit)
    }
}
