/*
 * Runs one of many small UI tasks, chosen by the integer kind and applied to target after casting
 * it to the type that kind expects; a target of the wrong type fails at that cast with
 * ClassCastException. Kinds 1 and 22 repost this same instance with postOnAnimation each frame
 * until their stop condition holds. Kinds 13, 12, 11 and 10, and kinds 9 and 8, form delayed
 * chains: each step posts a new instance whose target is the current runnable, so later steps
 * reach the original object by unwrapping targets. Kind 28 blocks in a loop and needs a thread of
 * its own.
 */
package app.ui.tasks

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.picker.widget.SeslNumberPicker
import androidx.picker.widget.e_2
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.actionbar.ActionBarHost
import app.cache.ExpiringRef
import app.drawable.RefreshRatesFragment
import app.prefs.HzInputState
import androidx.appcompat.view.menu.MenuBuilder as MenuPresenter
import app.menu.MiraFenViewModel
import app.network.NetSpeedProvider
import app.picker.PickerDelegate
import app.picker.SearchHolder
import app.picker.SearchInputHolder
import app.preference.PreferenceContainerHolder
import app.preference.PreferenceGroupHost
import app.preference.PreferenceSheet
import app.recycler.CoroutineHelper
import app.recycler.OverscrollAnimator
import app.scroll.FlingController
import app.util.BetaChannelFragment
import app.util.LifecycleRegistry
import app.widget.ScrollHost
import app.worker.ServiceHolder
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.ReferenceQueue
import ui.widget.ScrollTouchView

/**
 * Any kind outside 0 to 28 falls into the else branch of run, which expects a MiraFenViewModel
 * target.
 */
class UiActionRunnable(
    val kind: Int,
    val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val edit = target as EditText
                // The keyboard is shown and the caret moved only when focus is granted; for text
                // "abc" the selection index becomes 3, after the last character.
                if (edit.requestFocus()) {
                    val imm = edit.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
                    edit.setSelection(edit.text.length)
                }
            }
            1 -> {
                // One frame of a timed programmatic scroll; it does nothing once animating is
                // false, which ends the repost loop.
                val controller = target as FlingController
                val recycler = controller.targetView
                val state = controller.scroller
                if (controller.animating) {
                    // Restarts timing: startTime and lastTime become now, and endTime -1 keeps the
                    // stop test below from firing until an end time is set elsewhere.
                    if (controller.needsReset) {
                        controller.needsReset = false
                        state.startTime = AnimationUtils.currentAnimationTimeMillis()
                        state.endTime = -1L
                        state.lastTime = state.startTime
                        state.ratio = 0.5f
                    }
                    // Stops when an end time exists and both it and duration have passed, or when
                    // the controller can no longer fling.
                    if (state.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.endTime + state.duration || !controller.canFling()) {
                        controller.animating = false
                    } else {
                        // A synthetic ACTION_CANCEL is sent once, so the view drops any touch
                        // gesture in progress before it is scrolled in code.
                        if (controller.needsCancel) {
                            controller.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            recycler.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // A lastTime of 0 means timing never started, so elapsed would be
                        // meaningless.
                        if (state.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val current = AnimationUtils.currentAnimationTimeMillis()
                        val curveRatio = state.easing(current)
                        val elapsed = current - state.lastTime
                        state.lastTime = current
                        // The factor 4r - 4r² equals 4r(1 - r): 0 at r = 0 or 1 and 1 at r = 0.5.
                        // With 16 ms elapsed, r = 0.25 gives 16 * 0.75 = 12, times scale,
                        // truncated toward zero by toInt.
                        val delta = (elapsed * ((curveRatio * 4f) + (-4f * curveRatio * curveRatio))) * state.scale
                        controller.list.scrollListBy(delta.toInt())
                        // Reposting this instance for the next frame keeps the loop going until
                        // animating is cleared.
                        recycler.postOnAnimation(this)
                    }
                }
            }
            2 -> {
                (target as NestedScrollView).let {
                    it.m.onAbsorb(10000)
                    it.invalidate()
                }
            }
            3 -> {
                (target as View).visibility = View.VISIBLE
            }
            4 -> {
                (target as ScrollHost).setState(0)
            }
            5 -> {
                // Rebuilds the panel menu: it is cleared, then filled by onCreatePanelMenu and
                // checked by onPreparePanel; if either returns false the menu is cleared again,
                // leaving it empty.
                val bridge = target as ActionBarHost
                val callback = bridge.callback
                val menu = bridge.currentMenu()
                // Only a MenuBuilder can pause item-change dispatch; the finally block resumes it
                // even if a callback throws, so listeners see the rebuilt menu once.
                val frozen = menu as? MenuPresenter
                frozen?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    frozen?.startDispatchingItemsChanged()
                }
            }
            6 -> {
                (target as RefreshRatesFragment).let {
                    it.setRunning(true)
                    it.invalidateSelf()
                }
            }
            7 -> {
                val delegate = target as PickerDelegate
                // The keyboard is shown for picker.B only when the manager exists, picker.O0 is
                // set and picker.B has focus.
                val imm = (delegate.picker.i as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && delegate.picker.O0 && delegate.picker.B.isFocused) {
                    imm.showSoftInput(delegate.picker.B, 0)
                }
            }
            8 -> {
                // The target is the kind 9 runnable posted below, unwrapped to reach its
                // HzInputState; it runs 857 ms later, no sooner than either scroll duration ends.
                val action = target as UiActionRunnable
                val delegate = (action.target as HzInputState).delegate as PickerDelegate
                delegate.picker.apply {
                    A(w)
                    w.abortAnimation()
                    m.abortAnimation()
                    q(0)
                    w = C
                    Y0 = false
                    (j_3 as SeslNumberPicker).invalidate()
                    K(true)
                }
            }
            9 -> {
                val input = target as HzInputState
                val delegate = input.delegate as PickerDelegate
                with(delegate.picker) {
                    if (!A(w)) A(m)
                    delegate.picker.K(false)
                    h0 = 0
                    // Starts a vertical scroll of -offset lasting 857 ms when M0 is set and 557 ms
                    // otherwise.
                    w.startScroll(0, 0, 0, -input.offset, if (M0) 857 else 557)
                    (delegate.picker.j_3 as SeslNumberPicker).invalidate()
                }
                // Handler() with no argument binds to the current thread's Looper, so this kind
                // must run on a thread that has one.
                Handler().postDelayed(UiActionRunnable(8, this), 857L)
            }
            10 -> {
                val action = target as UiActionRunnable
                // The chain here is kind 11, whose target is kind 12, whose target is kind 13,
                // whose target holds the e_2; three unwraps reach it.
                val core = ((action.target as UiActionRunnable).target as UiActionRunnable).target as e_2
                core.apply {
                    j(n)
                    n.abortAnimation()
                    e.abortAnimation()
                    c(0)
                    n = t
                    v0 = false
                    b.invalidate()
                    q(true)
                }
            }
            11 -> {
                val action = target as UiActionRunnable
                val core = (action.target as UiActionRunnable).target as e_2
                // The scroll distance is Z * 5.4 truncated: Z = 40 gives 216.
                val px = (core.Z * 5.4).toInt()
                if (!core.j(core.n)) core.j(core.e)
                core.X = 0
                core.n.startScroll(0, 0, 0, -px, 557)
                core.b.invalidate()
                // Kind 10 finishes this step 857 ms later, after the 557 ms scroll has ended.
                Handler().postDelayed(UiActionRunnable(10, this), 857L)
            }
            12 -> {
                // Adds a 100 ms pause before kind 11 runs.
                Handler().postDelayed(UiActionRunnable(11, this), 100L)
            }
            13 -> {
                val core = target as e_2
                // When Z is 0 only B0 is set and no chain starts; otherwise the steps are 13, then
                // 12 posted at once, 11 after 100 ms and 10 after 857 ms more, about 957 ms in
                // total.
                if (core.Z == 0) {
                    core.B0 = true
                } else {
                    core.v0 = true
                    core.n = core.j
                    core.n(core.Z * 5)
                    core.b.invalidate()
                    Handler().postDelayed(UiActionRunnable(12, this), 0)
                }
            }
            14 -> {
                (target as SearchHolder).let {
                    val inputHolder = it.inputHolder
                    inputHolder.inputEnabled = false
                    inputHolder.numberPicker?.isEnabled = true
                }
            }
            15 -> {
                val holder = target as SearchInputHolder
                val imm = holder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (holder.active && imm != null) {
                    // The keyboard goes to the primary input when it has focus and to the fallback
                    // input otherwise.
                    val focused = holder.primaryInput.hasFocus()
                    val view = if (focused) holder.primaryInput else holder.fallbackInput
                    imm.showSoftInput(view, 0)
                }
            }
            16 -> {
                (target as PreferenceSheet).refresh()
            }
            17 -> {
                (target as PreferenceContainerHolder).let {
                    it.container.focusableViewAvailable(it.container)
                }
            }
            18 -> {
                // The lock is this runnable instance, so it only excludes other code that
                // synchronizes on the same object.
                synchronized(this) {
                    (target as PreferenceGroup).d0.clear()
                }
            }
            19 -> {
                (target as PreferenceGroupHost).reload()
            }
            20 -> {
                (target as NetSpeedProvider).let {
                    // The provider passes itself to its own listener.
                    it.listener.onSpeed(it)
                }
            }
            21 -> {
                val animator = target as OverscrollAnimator
                // State 1 cancels the running animation first, state 2 proceeds without
                // cancelling, and any other state returns with nothing changed.
                when (animator.animationState) {
                    1 -> animator.valueAnimator.cancel()
                    2 -> {
                        // NOOP
                    }
                    else -> return
                }
                animator.animationState = 3
                // The animation restarts from its current value down to 0 over 500 ms;
                // animatedValue must be a Float for this cast.
                animator.valueAnimator.setFloatValues(animator.valueAnimator.animatedValue as Float, 0f)
                animator.valueAnimator.setDuration(500L)
                animator.valueAnimator.start()
            }
            22 -> {
                val helper = target as CoroutineHelper
                // One frame of edge autoscroll for a dragged item; with no anchor there is nothing
                // to follow and no repost.
                val anchor = helper.anchor ?: return
                val now = System.currentTimeMillis()
                // dt is 0 on the first scrolling frame and then milliseconds since scrolling
                // began; startTime is set only when a scroll happens and reset once it stops, so
                // each new edge contact starts from 0.
                val dt = if (helper.startTime != Long.MIN_VALUE) now - helper.startTime else 0L
                val manager = helper.recyclerView.getLayoutManager()
                // tmpRect is created once and reused on later frames.
                val padding = helper.tmpRect ?: Rect().also { helper.tmpRect = it }
                val view = anchor.itemView
                // When manager.j is non-null the rect comes from its d0 for the item view;
                // otherwise all four sides are 0.
                manager.j?.let {
                    padding.set(it.d0(view))
                } ?: padding.set(0, 0, 0, 0)

                // Horizontal overshoot: negative when moving left past the left inner edge,
                // positive when moving right past the right one. With width 1000, no padding, left
                // 950 and item width 100, right is 950 + 100 - 1000 = 50. Moving left while still
                // inside gives 0.
                val dx = if (manager.d()) {
                    val left = (helper.startX + helper.offsetX).toInt()
                    var delta = left - padding.left - helper.recyclerView.getPaddingLeft()
                    if (helper.offsetX < 0f && delta < 0) delta else if (helper.offsetX > 0f) {
                        val right = left + view.width + padding.right - (helper.recyclerView.getWidth() - helper.recyclerView.getPaddingRight())
                        if (right > 0) right else 0
                    } else 0
                } else 0

                // The same test on the vertical axis, using top, height and the top and bottom
                // paddings.
                val dy = if (manager.e()) {
                    val top = (helper.startY + helper.offsetY).toInt()
                    val delta = top - padding.top - helper.recyclerView.getPaddingTop()
                    if (helper.offsetY < 0f && delta < 0) delta else if (helper.offsetY > 0f) {
                        val bottom = top + view.height + padding.bottom - (helper.recyclerView.getHeight() - helper.recyclerView.getPaddingBottom())
                        if (bottom > 0) bottom else 0
                    } else 0
                } else 0

                // computeDelta is consulted only for an axis that overshoots; the other axis stays
                // 0.
                val deltaX = if (dx != 0) helper.edgeScroller.computeDelta(helper.recyclerView, view.width, dx, dt) else 0
                val deltaY = if (dy != 0) helper.edgeScroller.computeDelta(helper.recyclerView, view.height, dy, dt) else 0
                if (deltaX != 0 || deltaY != 0) {
                    if (helper.startTime == Long.MIN_VALUE) helper.startTime = now
                    helper.recyclerView.scrollBy(deltaX, deltaY)
                    helper.anchor?.let { helper.onScrolled(it) }
                    // Any pending post of scrollRunnable is removed before this instance is
                    // reposted.
                    helper.recyclerView.removeCallbacks(helper.scrollRunnable)
                    helper.recyclerView.postOnAnimation(this)
                } else {
                    helper.startTime = Long.MIN_VALUE
                }
            }
            23 -> {
                (target as StaggeredGridLayoutManager).I0()
            }
            24 -> {
                (target as ScrollTouchView).let {
                    it.pressed = null
                    it.drawableStateChanged()
                }
            }
            25 -> {
                (target as SearchAutoComplete).let {
                    if (!it.m && it.p) {
                        val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(it, 0)
                        it.p = false
                    }
                }
            }
            26 -> {
                (target as Toolbar).A()
            }
            27 -> {
                // Priority 10 is Android's background level; it stays on the calling thread after
                // the wrapped runnable returns.
                android.os.Process.setThreadPriority(10)
                (target as Runnable).run()
            }
            28 -> {
                val holder = target as ServiceHolder
                // This loop runs until the thread is interrupted: it blocks on the queue and
                // releases each ExpiringRef it gets, so it needs a thread of its own.
                while (true) {
                    try {
                        holder.release((holder.refQueue as ReferenceQueue<*>).remove() as ExpiringRef)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again before returning, so code further up the
                        // thread can still see it.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            else -> {
                val warn = target as MiraFenViewModel
                val layout = warn.layout as SnackbarContentLayout
                val messageView = layout.j
                val delegate = BetaChannelFragment(messageView)
                // Half the measured height of layout.s pads every side of the touch area: a height
                // of 48 gives 24. Before layout.s is measured the height is 0 and the area is not
                // enlarged.
                val verticalPad = layout.s.getMeasuredHeight() / 2
                val insets = LifecycleRegistry.insetsOf(verticalPad, verticalPad, verticalPad, verticalPad)
                delegate.addDelegate(layout.s, insets)
                layout.j.setTouchDelegate(delegate)
            }
        }
    }
}
