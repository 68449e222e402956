package app.ui.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/** Hides the faded-out view of a cross-fade and restores its alpha for the next show. */
class FadeOutListener(private val animator: ObjectAnimator, private val owner: Any?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        (animator.target as? View)?.let {
            it.visibility = View.GONE
            it.alpha = 1f
        }
        animator.setTarget(null)
    }
}
