/*
 * Packs many unrelated one-shot jobs into one Runnable. taskId picks the branch, and receiver and
 * argument are cast to the types that branch expects, so a mismatched pair fails with
 * ClassCastException only when run() executes. The jobs include back handling, toolbar set-up,
 * running a task under a lock call, dialog paddings after rotation, work listeners, a service
 * intent, a typeface, fragment views, a toast, switch item layout and a delegate hand-off.
 */
package app.runnables

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.worker.ErrorCallback

import com.brabetra.gmh.R

import dev.oneuiproject.oneui.layout.AppInfoLayout
import dev.oneuiproject.oneui.widget.SwitchItemView

import java.util.UUID

import app.memory.ResolutionSwitcher
import app.battery2.AppComponentHolder2
import app.delegate.resolution.MultiDelegate
import ui.widget.MultiHolder
import views.KeyRegistry
import service.AbstractConditionService
import e4.f0_2
import q0.b_2

/**
 * Holds only a branch number and two untyped operands; nothing about them is checked until run().
 */
class TaskRunnable(val taskId: Int,
    val receiver: Any,
    val argument: Any) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val host = receiver as androidx.appcompat.app.AppCompatActivity
                val dispatcher = argument as BackDispatcher
                host.i.a(BackDispatcherCallback(0, dispatcher, host))
            }

            1 -> {
                AppInfoLayout.x(receiver as AppInfoLayout, argument as Toolbar)
            }

            2 -> {
                val task = receiver as Runnable
                val lock = argument as f0_2
                // The finally calls lock.c() even when task.run() throws, and the exception still
                // leaves run() afterwards.
                try {
                    task.run()
                } finally {
                    lock.c()
                }
            }

            3 -> {
                val host = receiver as j.i_2
                val view = argument as View
                val context = host.a
                // Paddings are recomputed only when the current orientation differs from the one
                // stored in host.d. host.d is updated in both cases, so a repeat call without
                // rotation changes nothing. For example, stored 1 and current 2 means recompute,
                // then store 2.
                val shouldUpdatePaddings =
                    context.resources.configuration.orientation != host.d

                if (shouldUpdatePaddings) {
                    val window = host.c
                    val parentPanel = window.findViewById<View>(R.id.parentPanel)
                    val middlePanel = window.findViewById<View>(R.id.middlePanel)
                    val titleTemplate = parentPanel.findViewById<View>(R.id.title_template)
                    val scrollView = parentPanel.findViewById<View>(R.id.scrollView)
                    val topPanel = parentPanel.findViewById<View>(R.id.topPanel)
                    val buttonBarLayout = parentPanel.findViewById<View>(R.id.buttonBarLayout)
                    val customPanel = parentPanel.findViewById<View>(R.id.customPanel)
                    val contentPanel = parentPanel.findViewById<View>(R.id.contentPanel)
                    val extraView = host.x
                    // A panel counts as shown only if it exists and is not GONE; an INVISIBLE
                    // panel still counts.
                    val hasExtraView = extraView != null && extraView.visibility != View.GONE
                    val hasCustomPanel = customPanel != null && customPanel.visibility != View.GONE
                    val hasTopPanel = topPanel != null && topPanel.visibility != View.GONE
                    val hasContentPanel = contentPanel != null && contentPanel.visibility != View.GONE
                    val resourcesEx = context.resources
                    if (middlePanel != null) {
                        // The top padding is dropped when the custom panel is the only one shown
                        // (no top or content panel), or when the extra view shows. For example,
                        // custom shown with top and content GONE gives padding 0, and adding a
                        // visible content panel restores the title top padding.
                        if ((hasCustomPanel && !hasTopPanel && !hasContentPanel) || hasExtraView) {
                            middlePanel.setPadding(0, 0, 0, 0)
                        } else {
                            middlePanel.setPadding(
                                0,
                                resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_title_padding_top),
                                0,
                                0
                            )
                        }
                    }
                    if (titleTemplate != null) {
                        val horizontalPadding =
                            resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_padding_horizontal)
                        // The title's bottom padding is dropped only when the custom and top
                        // panels show and the content panel does not.
                        if (hasCustomPanel && hasTopPanel && !hasContentPanel) {
                            titleTemplate.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                        } else {
                            titleTemplate.setPadding(
                                horizontalPadding,
                                0,
                                horizontalPadding,
                                resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_title_padding_bottom)
                            )
                        }
                    }
                    // The scroll view gets its start, end and bottom padding whenever it exists,
                    // whether or not it is visible.
                    if (scrollView != null) {
                        scrollView.setPadding(
                            resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_body_text_scroll_padding_start),
                            0,
                            resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_body_text_scroll_padding_end),
                            resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_body_text_padding_bottom)
                        )
                    }
                    if (buttonBarLayout != null) {
                        val horizontalPadding =
                            resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_button_bar_padding_horizontal)
                        buttonBarLayout.setPadding(
                            horizontalPadding,
                            0,
                            horizontalPadding,
                            resourcesEx.getDimensionPixelSize(R.dimen.sesl_dialog_button_bar_padding_bottom)
                        )
                    }
                    // Only reached after a rotation, so plain re-runs do not request a layout.
                    view.requestLayout()
                }
                host.d = context.resources.configuration.orientation
            }

            4 -> {
                // Same as branch 2 with the roles swapped: here the receiver is the lock and the
                // argument is the task.
                val lock = receiver as f0_2
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    lock.c()
                }
            }

            5 -> {
                val host = receiver as kd.f_2
                val holder = argument as kd.d_2
                val item = host.o[holder.d()] as kd.j_2
                host.w(item.a, true)
            }

            6 -> {
                val host = receiver as l5.c_2
                val workId = argument as s5.i_2
                // Iterates host.j while holding host.k's monitor, and every listener in it is
                // called with workId and false.
                synchronized(host.k) {
                    val iterator = host.j.iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next() as l5.a_2
                        listener.b(workId, false)
                    }
                }
            }

            7 -> {
                val host = receiver as m5.d_2
                val workId = argument as l5.i_2
                (host.k as l5.j_2).M(workId, 3)
            }

            8 -> {
                val host = receiver as AbstractConditionService
                val intent = argument as Intent
                val handler = host.k
                // Only a RuntimeException from host.b is caught and posted as ErrorCallback 14.
                // Other throwables propagate. The finally posts ErrorCallback 13 with the host in
                // all cases, after any error post.
                try {
                    try {
                        host.b(intent)
                    } catch (e: RuntimeException) {
                        handler.post(ErrorCallback(14, e))
                    }
                } finally {
                    handler.post(ErrorCallback(13, host))
                }
            }

            9 -> {
                (receiver as b_2).j(argument as Typeface)
            }

            10 -> {
                // The List cast is unchecked because of erasure, so each element's type is checked
                // only when that element is used.
                val list = receiver as List<p5.a_2>
                val tracker = argument as q5.f_2
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    (iterator.next()).a(tracker.e)
                }
            }

            11 -> {
                val host = receiver as l5.t_2
                // The UUID is passed on as its standard hyphenated 36-character string.
                val s = (argument as UUID).toString()
                t5.f_2.a(host, s)
            }

            12 -> {
                val host = receiver as w1.m_2
                val container = argument as ViewGroup
                val iterator = host.c.iterator()
                while (iterator.hasNext()) {
                    val operation = iterator.next() as w1.n_2
                    val effect = operation.j as w1.i1_2
                    val fragment = effect.c
                    // Operations whose fragment has a null P are skipped, so only fragments with a
                    // view reach effect.a.a with the container.
                    val view = fragment.P
                    if (view != null) effect.a.a(view, container)
                }
            }

            13 -> {
                val host = receiver as ResolutionSwitcher
                val context = argument as Context
                // The text is read from the argument context, while makeText receives
                // host.context.
                val target = host.context as Context
                AppComponentHolder2.makeText(
                    target,
                    context.getString(R.string.switch_reso_failed),
                    0
                ).show()
            }

            14 -> {
                val context = receiver as Context
                val switchView = argument as SwitchItemView
                val container = switchView.i
                val label = switchView.j
                val contentView = switchView.o
                val resources = context.resources

                // Stacking is first proposed for narrow screens with large fonts: width up to
                // 320dp with fontScale at least 1.1, or width under 411dp with fontScale at least
                // 1.3. Since && binds tighter than ||, 360dp at 1.3 proposes stacking and 360dp at
                // 1.2 does not.
                var stacked = with(resources.configuration) {
                    screenWidthDp <= 320 && fontScale >= 1.1F || screenWidthDp < 411 && fontScale >= 1.3F
                }

                // Only stay stacked when the title or the summary does not fit beside the switch
                if (stacked) {
                    val labelWidth = label.paint.measureText(label.text.toString())
                    val contentWidth = contentView.width - contentView.paddingStart - contentView.paddingEnd
                    val containerWidth = container.width
                    val containerStart = container.paddingStart + containerWidth
                    // The available width is the content width minus the container's paddingStart,
                    // width and paddingEnd. For example, content 1000 with 40 and 40 padding gives
                    // 920. A container 200 wide with 16 and 16 padding then leaves 920 - 232 =
                    // 688.
                    val availableWidth = (contentWidth - (container.paddingEnd + containerStart)).toFloat()
                    if (labelWidth < availableWidth) {
                        val summary = switchView.k
                        // A null summary keeps the layout stacked even when the label fits. A
                        // summary that is not VISIBLE counts as width 0, so then only the label
                        // has to fit.
                        if (summary != null) {
                            var summaryWidth = 0.0f
                            if (summary.visibility == View.VISIBLE) {
                                summaryWidth = summary.paint.measureText(summary.text.toString())
                            }
                            if (summaryWidth < availableWidth) stacked = false
                        }
                    }
                }

                val switchWidget = switchView.r
                // Layout params are rewritten only when the decision differs from the state stored
                // in switchView.s, so repeated calls with the same result leave the layout alone.
                if (switchView.s != stacked) {
                    val containerLp = container.layoutParams as ConstraintLayout.LayoutParams
                    val labelLp = label.layoutParams as ConstraintLayout.LayoutParams
                    val summary = switchView.k
                    val summaryLp = summary?.layoutParams as? ConstraintLayout.LayoutParams
                    val switchLp = switchWidget.layoutParams as ConstraintLayout.LayoutParams

                    if (stacked) {
                        // Stacked means the container moves below the summary at a fixed 22dp
                        // height and the switch's end constraints are cleared. For example,
                        // density 2.75 gives 60.5, which toInt truncates to 60 px.
                        containerLp.topToTop = ConstraintLayout.LayoutParams.UNSET
                        containerLp.topToBottom = R.id.switch_card_summary
                        containerLp.height = (22 * resources.displayMetrics.density).toInt()
                        val verticalPadding =
                            resources.getDimensionPixelSize(R.dimen.sesl_preference_switch_padding_vertical)
                        containerLp.topMargin = verticalPadding
                        containerLp.bottomMargin = verticalPadding
                        labelLp.endToStart = ConstraintLayout.LayoutParams.UNSET
                        summaryLp?.endToStart = ConstraintLayout.LayoutParams.UNSET
                        summaryLp?.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        switchLp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    } else {
                        containerLp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                        // In ConstraintLayout, 0 is PARENT_ID for constraints and MATCH_CONSTRAINT
                        // for size. So side by side, the container is pinned to the parent's top
                        // with constrained height, and the switch to the parent's end.
                        containerLp.topToTop = 0
                        containerLp.height = 0
                        containerLp.bottomMargin = 0
                        containerLp.topMargin = 0
                        labelLp.endToStart = R.id.switch_widget
                        summaryLp?.endToStart = R.id.switch_widget
                        switchLp.endToEnd = 0
                    }

                    // Reassigning each layout params object makes the view take the changes. The
                    // new state is stored before w1.l_2 is posted, so that task runs on a later
                    // pass of the view's message queue.
                    container.layoutParams = containerLp
                    label.layoutParams = labelLp
                    summary?.layoutParams = summaryLp
                    switchWidget.layoutParams = switchLp
                    switchView.s = stacked
                    switchView.post(w1.l_2(7, switchView))
                }
            }
            else -> {
                // Every taskId other than 0 to 14, including negative ones, falls through to this
                // branch.
                val host = receiver as MultiDelegate
                val holder = argument as MultiHolder
                (host.target as KeyRegistry).getView().bringToFront()
                holder.handle(host)
            }
        }
    }
}
