/*
 * Dispatches a view click to one of many unrelated actions, chosen by the integer kind and run
 * against the object held in target. A single listener class serves many screens and widgets, each
 * instance fixed to one kind and one target at construction. onClick casts target to the type that
 * the kind expects and runs that branch. Kinds 0 to 22 each have their own branch, and any other
 * value falls through to the release-channel save at the end.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_SYNC_SETTINGS
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.SeslIndicator
import androidx.appcompat.widget.SeslSwitchBar
import androidx.lifecycle.viewModelScope
import androidx.picker.features.composable.ActionableComposableViewHolder
import androidx.picker.widget.SeslDatePicker
import app.drawer.DrawerMenuHost
import app.prefs.ReleaseChannel
import app.ui.DrawerHost
import app.ui.SlidingPanel
import app.ui.fragment.BetaChannelFragment
import app.ui.fragment.RepoViewModel
import app.ui.hierarchy.TabDelegate
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import com.brabetra.gmh.ui.autosync.AutoSyncActivity
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import dev.oneuiproject.oneui.navigation.widget.DrawerMenuItemView
import dev.oneuiproject.oneui.preference.LayoutPreference
import dev.oneuiproject.oneui.preference.SuggestionCardPreference
import dev.oneuiproject.oneui.preference.TipsCardPreference
import dev.oneuiproject.oneui.widget.BottomTabLayout
import dev.oneuiproject.oneui.widget.RadioItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.launch
import snackbar.SnackbarUtil
import textinput.PasswordToggleHolder
import textinput.SearchPanel
import textinput.ValuePanel
import tiles.launch

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ClickRouter(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Each branch casts target without checking, so a kind paired with a target of a different
     * type throws ClassCastException when clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as BaseActivity).handleClick()

            1 -> (target as AutoSyncActivity).startActivity(Intent(ACTION_SYNC_SETTINGS))

            2 -> (target as DrawerHost).openDrawer(target.drawerPane, true)

            // Clears pendingAction and sets opening and closing before calling close or open, so
            // the panel's flags already match the direction of the animated move when it starts.
            3 -> (target as SlidingPanel).run {
                if (isOpen()) {
                    pendingAction = 0
                    opening = false
                    closing = true
                    close(true)
                } else {
                    pendingAction = 0
                    opening = true
                    closing = false
                    open(true)
                }
            }

            4 -> (target as DozeWhiteActivity).startActivity(Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"))

            // busy is set to true while the selection is processed and is set back to false on
            // both paths below.
            5 -> (target as DrawerMenuHost).run {
                val item = view as DrawerMenuItemView
                menuState?.busy = true
                val itemData = item.itemData
                // If updateChecked returns true, the click is considered handled and the presenter
                // is not asked.
                if (menuState!!.updateChecked(itemData, false)) {
                    menuState?.busy = false
                } else {
                    // The drawer closes only if the presenter returns true and the item is
                    // checkable; in every other case shouldClose is forced to false, and the
                    // checked item stays unchanged.
                    var shouldClose = presenter!!.onMenuItemSelected(itemData, this, 0)
                    if (itemData.isCheckable && shouldClose) {
                        menuState!!.setCheckedItem(itemData)
                    } else {
                        shouldClose = false
                    }
                    menuState?.busy = false
                    if (shouldClose) {
                        closeDrawer(false)
                    }
                }
            }

            6 -> (target as SeslDatePicker).run {
                // (S + 1) % 2 switches between the two view types: 0 becomes 1 and 1 becomes 0.
                setCurrentViewType((S + 1) % 2)
                if (u0) return
                // Of the two animators, the one chosen as previousView is cancelled only if it is
                // still running, and then the other one starts.
                val previousView = if (S == 0) v0 else w0
                val currentView = if (S == 0) w0 else v0
                if (previousView.isRunning) previousView.cancel()
                currentView.start()
            }

            7 -> (target as BrimeNoActivity).launch(
                true,
                QSTileMinMaxHz::class.java,
                R.drawable.ic_gmh_hz,
                R.string.def_refresh,
                { })

            8 -> (target as GmhRangeSlider).setSelectedValues(s9.h_2.j, target.selectedValues.last())

            9 -> (target as LayoutPreference).A(view)

            10 -> (target as SuggestionCardPreference).run {
                Y?.let { group ->
                    synchronized(group) {
                        H()
                        if (Y === group) {
                            Y = null
                        }
                        // The follow-up updates on the group run only if this preference was
                        // actually in f0, and H() runs again afterwards when i0 is set.
                        if (group.f0.remove(this)) {
                            B?.also {
                                group.d0.put(it, s)
                                group.e0.removeCallbacks(group.k0)
                                group.e0.post(group.k0)
                            }
                            if (group.i0) {
                                H()
                            }
                        }
                    }
                    // Runs outside the synchronized block: v is removed from u and then posted
                    // again.
                    group.W?.run {
                        u.removeCallbacks(v)
                        u.post(v)
                    }
                }
            }

            11 -> (target as TipsCardPreference).v?.d(target)

            12 -> (target as SeslIndicator).let {
                it.l?.c(it.m.indexOf(view))
            }

            13 -> (target as SeslSwitchBar).k?.run {
                // A disabled switch bar ignores the click, and an enabled one flips its current
                // checked state.
                if (isEnabled) setChecked(!isChecked)
            }

            14 -> (target as FragmentRefreshRates).run {
                val context = requireContext()
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI points the app details screen at this app, and
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the plain context returned
                // by requireContext.
                intent.data = Uri.parse("package:${context.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            15 -> ActionableComposableViewHolder.a(target as ActionableComposableViewHolder, view)

            16 -> (target as SearchPanel).run {
                input?.run {
                    text?.clear()
                    refresh()
                }
            }

            17 -> (target as ValuePanel).reset()

            18 -> (target as PasswordToggleHolder).run {
                textView?.run {
                    // The cursor position is saved before the transformation changes and restored
                    // afterwards; a value of -1 means there is no selection, so nothing is
                    // restored.
                    val ss = getSelectionEnd()
                    if (transformationMethod is PasswordTransformationMethod) {
                        transformationMethod = null
                    } else {
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (ss >= 0) {
                        setSelection(ss)
                    }
                    refresh()
                }
            }

            19 -> (target as BottomTabLayout).G()

            20 -> (target as RadioItemView).setChecked(true)

            // A non-clickable item ignores the click; otherwise, without a separate switch, the
            // checked state is flipped from i.isChecked before callOnClick runs.
            21 -> (target as SwitchItemView).run {
                if(isClickable) {
                    if (!separateSwitch) {
                        setChecked(!i.isChecked)
                        callOnClick()
                    } else callOnClick()

                }
            }

            22 -> (target as TabDelegate).run {
                // The delegate's own listener runs first, and updateSelection runs after it.
                clickListener?.onClick(view)
                updateSelection()
            }

            else -> (target as BetaChannelFragment).run{
                val vm = viewModel.value as RepoViewModel
                // A radio id that matches neither beta nor stable, including no selection, saves
                // ALPHA.
                val channel = when(binding.radioGroup.checkedRadioButtonId){
                    R.id.rb_beta -> ReleaseChannel.BETA
                    R.id.rb_stable -> ReleaseChannel.STABLE
                    else -> ReleaseChannel.ALPHA
                }
                // send runs in a coroutine on the view model's scope, so onSettingsSaved and the
                // snackbar run without waiting for it to finish.
                vm.viewModelScope.launch { vm.send(channel) }
                onSettingsSaved()
                val context = requireActivity()
                SnackbarUtil.make(
                    binding.anchor, context.getString(R.string.upd_sett_saved), -1, -1).show()
            }
        }
    }
}
