/*
 * Applies a ValueAnimator's current value to a target on every frame. Kind selects both the
 * target's expected type and how the value is used. Each branch casts target and animatedValue, so
 * a mismatched pairing throws ClassCastException on the first update.
 */
package ui.animation

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.picker.widget.e_2
import anim.Interpolations
import binding.AnimatedValueBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import graphics.AnimatedDrawable
import indicator.IndicatorView
import scroll.ItemSettleAnimation
import scroll.ObservableValue
import scroll.ScrollbarController
import strip.ScrollStrip

// Shared update listener; `kind` selects how the animated value is applied to `target`.
class AnimatorUpdateDispatcher(
    val kind: Int,
    val target: Any?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        // Kinds outside 0 to 10 all fall through to the BottomSheetBehavior branch.
        when (kind) {
            0 -> {
                val scale = animatedValue as Float
                val textView = target as TextView
                // Both axes receive the same value, so scaling stays uniform.
                textView.scaleX = scale
                textView.scaleY = scale
            }
            1 -> (target as e_2).let {
                it.b0 = animatedValue as Int
                it.b.invalidate()
            }
            // The value itself is ignored; only a redraw of the drawable is requested.
            2 -> (target as AnimatedDrawable).invalidateSelf()
            // Kinds 3 and 4 share a target type but expect an Int and a Float value respectively.
            3 -> ((target as AnimatedValueBinding).state as ObservableValue).update(animatedValue as Int)
            4 -> ((target as AnimatedValueBinding).state as ObservableValue).update(animatedValue as Float)
            5 -> (target as ScrollbarController).let {
                // For example, 0.5f gives 127.5, truncated to 127. The thumb and the track always
                // share one alpha.
                val alpha = (animatedValue as Float * 255).toInt()
                it.thumbDrawable.alpha = alpha
                it.trackDrawable.alpha = alpha
                it.hostView.invalidate()
            }
            // This uses the interpolated fraction rather than the animated value, so the
            // animator's value range does not matter here.
            6 -> (target as ItemSettleAnimation).fraction = animation.animatedFraction
            7 -> (target as CollapsingToolbarLayout).setScrimAlpha(animatedValue as Int)
            8 -> (target as IndicatorView).let {
                val progress = animatedValue as Float
                for (item in it.items) {
                    // Every item gets the same progress for both start and end, plus a fixed 1.2f
                    // scale.
                    item.scale = 1.2f
                    item.startProgress = progress
                    item.endProgress = progress
                    item.easedProgress = Interpolations.lerp(0.0f, 1.0f, 0.19f, 1.0f, progress)
                    item.invalidateSelf()
                }
                // One redraw of the whole view is scheduled after all items are updated.
                it.postInvalidateOnAnimation()
            }
            // Only horizontal scrolling is driven; y stays at 0.
            9 -> (target as ScrollStrip).scrollTo(animatedValue as Int, 0)
            10 -> (target as TextInputLayout).D0.p(animatedValue as Float)
            else -> (target as BottomSheetBehavior<*>).let { behavior ->
                val sheetState = animatedValue as Float
                val materialShapeDrawable = behavior.i
                // When behavior.i is null, the frame has no effect.
                materialShapeDrawable?.let {
                    val shapeAppearanceModel = materialShapeDrawable.drawableState
                    // Nothing is redrawn when the value is unchanged; otherwise the path is marked
                    // dirty so it is rebuilt before invalidation.
                    if (shapeAppearanceModel.interpolation != sheetState) {
                        shapeAppearanceModel.interpolation = sheetState
                        materialShapeDrawable.pathDirty = true
                        materialShapeDrawable.invalidateSelf()
                    }
                }
            }
        }
    }
}
