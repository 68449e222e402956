package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** End listener for a cross-fade animator; kind 1 (fade-in) leaves the view fully opaque and drops the target. */
class AnimatorEndListener(private val kind: Int, private val animator: Animator) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            ((animator as? android.animation.ObjectAnimator)?.target as? View)?.alpha = 1f
            animator.setTarget(null)
        }
    }
}
