/*
 * Groups three ways of releasing a resource behind one DisposableHandle, picked by the kind code
 * given at construction. dispose casts target and argument by that code, so they must match the
 * kind or a cast fails.
 */
package app.lifecycle

import android.view.View
import androidx.picker.features.observable.ObservableProperty
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class MultiDisposable(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : DisposableHandle {
    override fun dispose() {
        // Any kind other than the two constants falls through to the handle-list branch.
        when (kind) {
            KIND_OBSERVABLE -> {
                val property = target as ObservableProperty
                // Clears the callback only if it is still the one this handle was bound with.
                if (property.onBindCallback == argument) property.onBindCallback = null
            }
            KIND_SHIMMER -> {
                val shimmer = target as ShimmerFrameLayout
                shimmer.visibility = View.GONE
                shimmer.stopShimmer()
                (argument as Job).cancel()
            }
            else -> {
                // Disposes the target handle first, then every handle in the list.
                (target as DisposableHandle).dispose()
                @Suppress("UNCHECKED_CAST")
                val handles = argument as List<DisposableHandle>
                handles.forEach { it.dispose() }
            }
        }
    }

    companion object {
        const val KIND_OBSERVABLE: Int = 0
        const val KIND_SHIMMER: Int = 1
    }
}
