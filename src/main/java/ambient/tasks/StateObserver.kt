/*
 * Sends each emitted flow value to one handler, chosen by caseId, with captured as the target.
 * Cases 0 and 1 store new preferences on a battery-saver or sensor controller and then act on
 * them. Case 4 syncs the refresh-rate screen's switches and buttons. Case 6 turns one-shot
 * main-screen events into snackbars or dialogs and then clears the event. Case 8 checks the
 * matching update-channel radio button, and any other id sets a drawable on an image view. Each
 * case casts value and captured without a check, so a wrong pairing fails with ClassCastException.
 */
package ambient.tasks

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity
import com.brabetra.gmh.ui.main.MainActivity
import com.brabetra.gmh.ui.perapp.PerAppActivity
import dev.oneuiproject.oneui.widget.SwitchItemView
import app.battery2.DeviceFlags
import app.battery2.ToastUtils
import app.callbacks.RefCallback
import app.listeners.ViewClickListener
import app.main.MainClickListener
import app.prefs.AutoPsmPrefs
import app.prefs.AutoSensorsOffPrefs
import app.prefs.MainUiEvent
import app.prefs.ShowBusy
import app.prefs.ShowMessage
import app.prefs.ShowOutOfRange
import app.prefs.SuccessResult2
import app.prefs.UpdatePrefs
import app.rates.HzMntrUiState
import app.tasks.MiraFenLimitTask
import app.ui.fragment.BetaChannelFragment
import app.ui.snackbar.Snackbars
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Flow collector shared by several screens and services; [caseId] selects
 * how each emitted value is applied to [captured].
 */
class StateObserver(
    val caseId: Int,
    val captured: Any?
) : FlowCollector<Any?> {
    /**
     * Each branch returns once it is done, so only one handler runs per emitted value.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val s = value as AutoPsmPrefs
                val controller = captured as BatterySaverController
                // The new prefs are stored on the controller before applyBatterySaver is called
                // with it.
                controller.state = s
                BatterySaverController.applyBatterySaver(controller)
                return
            }

            1 -> {
                val s = value as AutoSensorsOffPrefs
                val controller = captured as SensorKeyController
                // Same store-then-act order as LaunchBlock case 0: the prefs are saved first, then
                // autoSensorsOffOn alone decides whether monitoring starts or stops.
                controller.sensorState = s
                if (s.autoSensorsOffOn) {
                    SensorKeyController.startMonitoring(controller)
                } else {
                    SensorKeyController.stopMonitoring(controller)
                }
                return
            }

            4 -> {
                val c = value as app.qstile2.DeviceFlags
                val activity = captured as HzMntrActivity

                // A value with no state leaves the whole screen untouched.
                val state = c.state ?: return

                val allowMaxRate = state.allowMaxRate

                val postMaxSwitch = activity.binding.cbPostMax.switchBar
                // The switch is written only when it differs from allowMaxRate, so repeated
                // emissions of the same value cause no extra setChecked call.
                if (postMaxSwitch.k.isChecked != allowMaxRate) {
                    postMaxSwitch.setChecked(allowMaxRate)
                }

                // The mode ordinal picks the checked option. Ordinal 0 checks maxRateButton and
                // applies allowMaxRate. Ordinal 1 checks passThruLimitSlider and always applies
                // false. Ordinal 2 checks minChargeCard and applies allowMaxRate. An ordinal above
                // 2 throws NoWhenBranchMatchedException.
                when (state.mode.ordinal) {
                    0 -> {
                        activity.binding.maxRateButton.isChecked = true
                        HzMntrActivity.applyMode(activity, allowMaxRate)
                    }

                    1 -> {
                        activity.binding.passThruLimitSlider.isChecked = true
                        HzMntrActivity.applyMode(activity, false)
                    }

                    2 -> {
                        activity.binding.minChargeCard.isChecked = true
                        HzMntrActivity.applyMode(activity, allowMaxRate)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // The switch container is updated only on the flagged device family, and only when
                // it is a SwitchItemView; otherwise as? yields null and nothing happens.
                if (DeviceFlags.isSamsungDevice) {
                    (activity.switchContainer as? SwitchItemView)?.setChecked(c.itemChecked)
                }

                // enabled is true only on API 31 or later with hasHighRefreshRate set; for
                // example, API 30 gives false whatever the flag says.
                val enabled = if (Build.VERSION.SDK_INT >= 31 && DeviceFlags.hasHighRefreshRate) {
                    true
                } else {
                    false
                }
                val isVisible =
                    activity.binding.minChargeMinLabel.visibility == View.VISIBLE

                // Visibility changes only when it disagrees with enabled: the label is shown when
                // enabled and GONE, taking no layout space, otherwise.
                if (enabled && !isVisible) {
                    activity.binding.minChargeMinLabel.visibility = View.VISIBLE
                } else if (!enabled && isVisible) {
                    activity.binding.minChargeMinLabel.visibility = View.GONE
                }

                // When enabled is false, both mode options stay enabled. When it is true they
                // follow state.isSupported, so API 31 with a high refresh rate and isSupported
                // false disables them.
                val allowMaxRateItem = if (!enabled) {
                    true
                } else {
                    state.isSupported
                }
                activity.binding.minChargeCard.isEnabled = allowMaxRateItem
                activity.binding.maxRateButton.isEnabled = allowMaxRateItem


                // With both options disabled, the group selection moves to passThruLimitSlider so
                // a disabled option is not left checked, and the label becomes clickable.
                if (!allowMaxRateItem) {
                    activity.binding.miraFenMaxSlider.check(activity.binding.passThruLimitSlider.id)
                    with(activity.binding.minChargeMinLabel) {
                        // One IntRef is handed to both RefCallback and ViewClickListener, so the
                        // two share the same mutable int.
                        val clickRef = kotlin.jvm.internal.Ref.IntRef()
                        val onClick = RefCallback(clickRef, 3)
                        isClickable = true
                        setOnClickListener(
                            ViewClickListener(this, onClick, clickRef, activity, 2)
                        )
                    }
                }

                return
            }

            6 -> {
                // A null event is accepted and ignored. Every other event is reset to null in the
                // view model once handled, so it is shown only once.
                val ui = value as MainUiEvent?
                val activity = captured as MainActivity
                when (ui) {
                    is ShowMessage -> {
                        // A finishing or destroyed activity returns before the event is cleared,
                        // so the event stays pending in uiEvent.
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }

                        // A null message shows nothing but still clears the event below.
                        ui.message?.let { msg ->
                            Snackbars.snackbar(
                                parent = activity.findViewById(android.R.id.content),
                                message = msg,
                                duration = -1,
                                buttonMsg = 0
                            ).show()

                        }
                        activity.viewModel().uiEvent.value = null

                    }

                    ShowBusy -> {
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                        // The parent falls back to the content view when binding.root is null.
                        Snackbars.snackbar(
                            parent = activity.binding.root
                                ?: activity.findViewById<View>(android.R.id.content),
                            message = activity.getString(R.string.server_busy),
                            duration = -1,
                            buttonMsg = 0
                        ).show()

                        activity.viewModel().uiEvent.value = null
                    }

                    is SuccessResult2 -> {
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }

                        val toast = ui.toast
                        // The code is compared with each status constant multiplied by
                        // CODE_MULTIPLIER. A code that matches none of the four shows nothing, yet
                        // the event is still cleared.
                        val code = toast.a
                        when (code) {
                            MiraFenLimitTask.STATUS_QUICK_REFRESH_ERROR * MiraFenLimitTask.CODE_MULTIPLIER -> {
                                strings.Strings.decode(-121401525723735L)
                                // These texts are looked up by resource name at run time through
                                // getIdentifier, not through a generated R id.
                                val reason = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-121362871018071L),
                                        strings.Strings.decode(-121328511279703L),
                                        activity.packageName
                                    )
                                )
                                val action = activity.getString(R.string.en_act)
                                // The dialog text is the reason, a newline, then the action with a
                                // question mark; the system OK label is the button.
                                MainActivity.showDialog(
                                    activity,
                                    reason + "\n" + action + "?",
                                    activity.getString(android.R.string.ok),
                                    toast
                                )
                            }

                            MiraFenLimitTask.STATUS_QUICK_REFRESH_NONE * MiraFenLimitTask.CODE_MULTIPLIER -> {
                                strings.Strings.decode(-122015706047063L)
                                val message = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-122045770818135L),
                                        strings.Strings.decode(-122007116112471L),
                                        activity.packageName
                                    )
                                )
                                strings.Strings.decode(-121852497289815L)
                                val button = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-121813842584151L),
                                        strings.Strings.decode(-121775187878487L),
                                        activity.packageName
                                    )
                                )
                                // Both the message and the button text come from name lookups, and
                                // the toast is passed on to the dialog.
                                MainActivity.showDialog(activity, message, button, toast)
                            }

                            MiraFenLimitTask.STATUS_CALIBRATE_ADP_REFRESH_ERROR * MiraFenLimitTask.CODE_MULTIPLIER -> {
                                strings.Strings.decode(-121968461406807L)
                                val reason = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-121929806701143L),
                                        strings.Strings.decode(-121891151995479L),
                                        activity.packageName
                                    )
                                )
                                strings.Strings.decode(-121135237751383L)
                                // The looked-up format string takes Build.MODEL as its argument,
                                // and the reason follows on a new line ending in a question mark.
                                val message = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-121096583045719L),
                                        strings.Strings.decode(-121066518274647L),
                                        activity.packageName
                                    ),
                                    Build.MODEL
                                ) + "\n" + reason + "?"
                                MainActivity.showDialog(
                                    activity,
                                    message,
                                    activity.getString(android.R.string.ok),
                                    toast
                                )
                            }

                            MiraFenLimitTask.STATUS_CALIBRATE_NONE * MiraFenLimitTask.CODE_MULTIPLIER -> {
                                strings.Strings.decode(-121027863568983L)
                                val reason = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-120989208863319L),
                                        strings.Strings.decode(-120954849124951L),
                                        activity.packageName
                                    )
                                )
                                strings.Strings.decode(-121135237751383L)
                                // Builds the same model-based message as the calibrate error case,
                                // but it is shown as a snackbar with an action instead of a
                                // dialog.
                                val message = activity.getString(
                                    activity.resources.getIdentifier(
                                        strings.Strings.decode(-121096583045719L),
                                        strings.Strings.decode(-121066518274647L),
                                        activity.packageName
                                    ),
                                    Build.MODEL
                                ) + "\n" + reason + "?"
                                val snackbar = Snackbars.snackbar(
                                    parent = activity.binding.root
                                        ?: activity.findViewById<View>(android.R.id.content),
                                    message = message,
                                    duration = -2,
                                    buttonMsg = 0
                                )
                                // MainClickListener with id 1 is attached as the snackbar action
                                // before the snackbar is shown.
                                snackbar.setAction(MainClickListener(activity, 1))
                                snackbar.show()
                            }


                        }
                        activity.viewModel().uiEvent.value = null
                    }

                    ShowOutOfRange -> {
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }

                        // Unlike the other snackbars here, buttonMsg is -1.
                        Snackbars.snackbar(
                            parent = activity.findViewById(android.R.id.content),
                            message = activity.getString(R.string.server_oor),
                            duration = -1,
                            buttonMsg = -1
                        ).show()
                        activity.viewModel().uiEvent.value = null
                    }

                    // No event is pending, so nothing is shown and nothing is cleared.
                    null -> Unit
                }

                return
            }

            8 -> {
                val prefs = value as UpdatePrefs?
                val fragment = captured as BetaChannelFragment
                // Null prefs leave the radio group as it is.
                if (prefs == null) {
                    return
                }



                // Ordinal 0 checks rb_stable, 1 checks rb_beta, and any other ordinal falls
                // through to rb_alpha.
                fragment.requireBinding().channelGroup.check(
                    when (prefs.updateChannel.ordinal) {
                        0 -> R.id.rb_stable
                        1 -> R.id.rb_beta
                        else -> R.id.rb_alpha
                    }
                )

                return
            }

            else -> {
                // Every caseId not listed above lands here, so ids such as 2 or 3 are read as a
                // drawable for an image view. The view is changed on Dispatchers.Main because
                // Android views must be touched from the main thread, and emit suspends until that
                // is done.
                val drawable = value as Drawable
                val imgView = captured as ImageView
                withContext(
                    Dispatchers.Main
                ) {
                    imgView.setImageDrawable(drawable)
                }
                return
            }
        }
    }
}

/**
 * Gives SwitchItemView a setChecked call that just assigns isChecked, used for the switch
 * container above.
 */
private fun SwitchItemView.setChecked(checked: Boolean) {
    isChecked = checked
}
