/*
 * Builds one of fifteen different objects on demand, chosen by an integer index fixed at
 * construction together with a single untyped source object. A call to invoke casts the source to
 * the type that the index expects and then builds the result from it. Results include a DAO, a
 * configured SQLite helper, system-service and context wrappers, an Intent and inflated views.
 * Several branches build view bindings by looking up required child views one by one. These stop
 * with the missing view's resource name as soon as any lookup fails. No state is shared between
 * calls, so each call builds a new object, except where a branch returns whatever its delegate
 * returns.
 */
package app.profiles2

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.os.BatteryManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.picker.controller.strategy.AllSelectStrategy
import androidx.picker.controller.strategy.LimitedSelectStrategy
import androidx.viewbinding.ViewBindings
import app.background.DisplayChangeListener
import app.battery2.BatteryMonitor
import app.binding.AppHzViewBinding
import com.brabetra.gmh.databinding.FragmentXtraModBinding as ExtraViewBinding
import com.brabetra.gmh.databinding.FragmentSoModBinding as ScreenOffViewBinding
import app.binding.UpdateChannelViewBinding
import app.context.AppContextHolder
import app.display.RefreshRateManager
import app.icons.AppIconManager
import app.icons.AppIconProvider
import app.perapp.PerAppFragment as PerAppHzFragment
import app.refs.DbReference
import app.registry.KeyRegistry
import app.sqlite.AppComponentHolder
import app.sqlite.DbOpenHelper
import app.ui.fragment.BetaChannelFragment
import app.worker.ServiceHolder
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.netspeed.NetSpeedService
import com.brabetra.gmh.data.sources.local.custom_profiles_db.AppDatabase_Impl
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import com.brabetra.gmh.ui.main.MainActivity
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.RadioItemView
import dev.oneuiproject.oneui.widget.RadioItemViewGroup
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.RoundedTabLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import java.io.File

/**
 * A zero-argument function whose behaviour is fixed by index, so one class can serve as many
 * different lazy factories. The caller must pair each index with a source of the matching type; a
 * mismatched pair fails at the cast inside invoke with a ClassCastException rather than at
 * construction.
 */
class DependencyFactory(
    val index: Int,
    val source: Any,) : () -> Any {

    /**
     * Dispatches on index only; source is read but never stored or changed. Any index outside 0 to
     * 13, negative ones included, falls through to the update-channel binding branch at the end.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> CustomProfileDao(
                (source as AppDatabase_Impl)
            )

            // Runs the source function only for its side effect and discards whatever it returns,
            // so callers of this index always get Unit back.
            1 -> {
                (source as Function0<*>).invoke()
                Unit
            }

            // The result is whatever the static call returns for this source; nothing is added
            // here.
            2 -> AllSelectStrategy.f(source as AllSelectStrategy)

            3 -> LimitedSelectStrategy.e(source as LimitedSelectStrategy)

            4 -> {
                // The local val shadows the constructor property, so source below is the
                // already-cast holder.
                val source = source as AppComponentHolder
                val name = source.name
                val helper: SQLiteOpenHelper
                // Keep the database in the no-backup directory when requested
                if (Build.VERSION.SDK_INT >= 23 && name != null && source.useNoBackupDirectory) {
                    // Joins the directory and name; for a name like profiles.db this yields an
                    // absolute path ending in no_backup/profiles.db, which is then passed as the
                    // database name.
                    val file = File(source.context.noBackupFilesDir, name)
                    helper = DbOpenHelper(source.context, file.absolutePath, DbReference(5), source.callback, source.allowDataLoss)
                } else {
                    helper = DbOpenHelper(source.context, source.name, DbReference(5), source.callback, source.allowDataLoss)
                }
                // Applied to the newly built helper before it is returned, so the caller receives
                // it already in the requested journal mode setting.
                helper.setWriteAheadLoggingEnabled(source.writeAheadLoggingEnabled)
                helper
            }

            5 -> AppIconProvider(source as AppIconManager)

            6 -> DisplayChangeListener(source as RefreshRateManager)

            // Each binding branch reassigns id just before each lookup. When a lookup returns
            // null, id still holds that view's id, so the exception names the first missing view.
            // For example, if extra_card is present but item_reso_switcher is absent, the message
            // carries the resource name of item_reso_switcher.
            7 -> {
                val source = source as FragmentExtra
                // requireView throws IllegalStateException when the fragment has no view yet, so
                // this index is only usable while the fragment's view exists.
                val view = source.requireView()
                var id = R.id.extra_card
                // extra_card is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById<RoundedLinearLayout>(view, id) != null) {
                    id = R.id.item_reso_switcher
                    val itemResoSwitcher = ViewBindings.findChildViewById<CardItemView>(view, id)
                    if (itemResoSwitcher != null) {
                        id = R.id.sw_animod
                        val swAnimod = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                        if (swAnimod != null) {
                            id = R.id.sw_net_speed
                            val swNetSpeed = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                            if (swNetSpeed != null) {
                                id = R.id.sw_pro_bat
                                val swMiraFen = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                                if (swMiraFen != null) {
                                    id = R.id.sw_resizeable_activities
                                    val swResizeableActivities = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                                    if (swResizeableActivities != null) {
                                        // The root view must be a LinearLayout, otherwise this
                                        // cast throws ClassCastException even when every child was
                                        // found.
                                        return ExtraViewBinding(view as LinearLayout, itemResoSwitcher, swAnimod, swNetSpeed, swMiraFen, swResizeableActivities)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup above returned null; getResourceName turns the
                // numeric id into a readable resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            8 -> {
                val source = source as FragmentScreenOff
                // Same lookup chain as the extra branch: four switches, all required, all passed
                // to the binding in lookup order.
                val view = source.requireView()
                var id = R.id.sw_auto_off_sync
                val swAutoOffSync = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                if (swAutoOffSync != null) {
                    id = R.id.sw_auto_psm
                    val swAutoPsm = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                    if (swAutoPsm != null) {
                        id = R.id.sw_auto_sensors_off
                        val swAutoSensorsOff = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                        if (swAutoSensorsOff != null) {
                            id = R.id.sw_quick_doze
                            val swQuickDoze = ViewBindings.findChildViewById<SwitchItemView>(view, id)
                            if (swQuickDoze != null) {
                                // Returns only when all four switches were found; any earlier null
                                // drops straight to the exception below.
                                return ScreenOffViewBinding(view as LinearLayout, swAutoOffSync, swAutoPsm, swAutoSensorsOff, swQuickDoze)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // getSystemService can return null, and casting that null to the non-null
            // BatteryManager throws rather than handing out null.
            9 -> ((source as BatteryMonitor).context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)

            10 -> {
                val source = source as PerAppHzFragment
                // Thirteen required lookups follow; a missing view at any depth leaves id pointing
                // at it for the exception message.
                val view = source.requireView()
                var id = R.id.app_hz
                val appHz = ViewBindings.findChildViewById<GmhRangeSlider>(view, id)
                if (appHz != null) {
                    id = R.id.app_hz_title
                    val appHzTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (appHzTitle != null) {
                        id = R.id.app_hz_tv
                        val appHzTv = ViewBindings.findChildViewById<TextView>(view, id)
                        if (appHzTv != null) {
                            id = R.id.app_icon
                            val appIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (appIcon != null) {
                                id = R.id.app_icon2
                                val appIcon2 = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (appIcon2 != null) {
                                    id = R.id.app_icon3
                                    val appIcon3 = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (appIcon3 != null) {
                                        id = R.id.app_name
                                        val appName = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (appName != null) {
                                            id = R.id.cg_refresh_rate_mode
                                            // The radio group, divider and drag handle are checked
                                            // for presence only and are not handed to the binding,
                                            // yet their absence still aborts the whole binding.
                                            if (ViewBindings.findChildViewById<RadioGroup>(view, id) != null) {
                                                id = R.id.divider
                                                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                    id = R.id.dragHandle
                                                    if (ViewBindings.findChildViewById<BottomSheetDragHandleView>(view, id) != null) {
                                                        id = R.id.moreCount
                                                        val moreCount = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (moreCount != null) {
                                                            id = R.id.rb_adaptive
                                                            // The two radio buttons are kept, although their
                                                            // enclosing group is not.
                                                            val rbAdaptive = ViewBindings.findChildViewById<GmhRadioButton>(view, id)
                                                            if (rbAdaptive != null) {
                                                                id = R.id.rb_static
                                                                val rbStatic = ViewBindings.findChildViewById<GmhRadioButton>(view, id)
                                                                if (rbStatic != null) {
                                                                    id = R.id.save_button
                                                                    val saveButton = ViewBindings.findChildViewById<Button>(view, id)
                                                                    if (saveButton != null) {
                                                                        id = R.id.tabs_default_custom
                                                                        val tabsDefaultCustom = ViewBindings.findChildViewById<RoundedTabLayout>(view, id)
                                                                        if (tabsDefaultCustom != null) {
                                                                            // Arguments follow lookup order with the
                                                                            // presence-only views left out, giving the root plus
                                                                            // twelve children.
                                                                            return AppHzViewBinding(view as LinearLayout, appHz, appHzTitle, appHzTv, appIcon, appIcon2, appIcon3, appName, moreCount, rbAdaptive, rbStatic, saveButton, tabsDefaultCustom)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the other binding branches: the id of the first view that
                // was not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // Uses the context of the holder's container, which must be a ViewGroup; any other
            // container type fails the cast.
            11 -> AppContextHolder(((source as ServiceHolder).container as ViewGroup).context)

            12 -> {
                val source = source as GmhApp
                // Only builds the Intent aimed at the service; starting or binding it is left to
                // the caller.
                Intent(source, NetSpeedService::class.java)
            }

            13 -> {
                val source = source as KeyRegistry
                // Inflates with a null parent, so the splash view is not attached anywhere and its
                // root's layout params from XML are not applied. The layout root must be a
                // ViewGroup for the cast to succeed.
                View.inflate(source.activity as MainActivity, R.layout.splash_screen_view, null) as ViewGroup
            }

            else -> {
                // Catch-all branch: besides 14, every unmatched index lands here and requires a
                // BetaChannelFragment source.
                val source = source as BetaChannelFragment
                val view = source.requireView()
                var id = R.id.rb_alpha
                // The three channel radio items are required but only checked for presence; the
                // binding receives just the group and the save button.
                if (ViewBindings.findChildViewById<RadioItemView>(view, id) != null) {
                    id = R.id.rb_beta
                    if (ViewBindings.findChildViewById<RadioItemView>(view, id) != null) {
                        id = R.id.rb_stable
                        if (ViewBindings.findChildViewById<RadioItemView>(view, id) != null) {
                            id = R.id.rg_upd_chan
                            val rgUpdChan = ViewBindings.findChildViewById<RadioItemViewGroup>(view, id)
                            if (rgUpdChan != null) {
                                id = R.id.save_button
                                val saveButton = ViewBindings.findChildViewById<Button>(view, id)
                                if (saveButton != null) {
                                    // Like the other bindings, the root must be a LinearLayout.
                                    return UpdateChannelViewBinding(view as LinearLayout, rgUpdChan, saveButton)
                                }
                            }
                        }
                    }
                }
                // Names the first of the five required views that was missing.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

        }
    }
}
