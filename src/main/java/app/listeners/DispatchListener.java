/*
 * Routes callbacks from many listener interfaces through one object whose type code picks the
 * branch and whose target is cast to that branch's receiver. One instance can back picker
 * edit-mode changes, menu and navigation clicks, fragment dialog results, page selection, view
 * actions on a drawer or drag handle, committed input content, drawer menu updates and an app-info
 * menu item. Methods without a switch ignore type and always cast target to one class. A target of
 * the wrong class for the chosen branch fails with ClassCastException at the cast.
 */
package app.listeners;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.picker.features.composable.widget.ComposableActionViewHolder;
import androidx.picker.widget.SeslDatePickerSpinnerLayout;
import androidx.picker.widget.SeslNumberPicker;
import androidx.viewpager2.widget.ViewPager2;

import app.coroutines.SuspendBlock;
import app.lang.LanguageViewModel;
import app.resolution.ui.ShowHelpCoroutine;
import app.profiles.DevProfilesViewModel;
import app.shortcuts.ShortcutsViewModelTask;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.brabetra.gmh.R;
import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetSensorOff;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity;

import dev.oneuiproject.oneui.layout.AppInfoLayout;
import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView;

import l3.x0_2;

import ui.widget.a3_2;
import ui.widget.h4_2;

import androidx.core.view.u_2;

import w1.t0_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchListener implements

        t0_2,
        l8.h_2,
        h4_2,
        cd.p_2,
        l3.z_2,
        c1.p_2,
        a3_2,
        xd.r_2,
        com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener,
        androidx.fragment.app.FragmentResultListener,
        a1.f_2
{
    /**
     * Branch selector; each switch sends any value without its own case to the default branch.
     */
    public final int type;
    /**
     * Receiver for the chosen branch, cast on every call rather than stored typed.
     */
    public final Object target;

    public DispatchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Passes edit-text mode z to a date spinner layout (type 11) or to another picker holder (any
     * other type). When z is false and the holder's own flag still differs from z after that call,
     * each child picker whose i.O0 flag is set is also taken out of edit-text mode. The layout
     * branch checks three pickers and the other holder checks two.
     */
    @Override
    public void a(boolean z) {
        switch (type) {
            case 11:
                SeslDatePickerSpinnerLayout layout = (SeslDatePickerSpinnerLayout) target;
                SeslNumberPicker picker = layout.A;
                SeslNumberPicker pickerR = layout.r;
                SeslNumberPicker picker2 = layout.m;
                layout.setEditTextMode(z);
                if (layout.o != z && !z) {
                    if (picker2.i.O0) {
                        picker2.setEditTextMode(false);
                    }
                    if (pickerR.i.O0) {
                        pickerR.setEditTextMode(false);
                    }
                    if (picker.i.O0) {
                        picker.setEditTextMode(false);
                    }
                }
                break;
            default:
                x0_2 pickerDelegate = (x0_2)target;
                SeslNumberPicker hPicker = pickerDelegate.m;
                SeslNumberPicker mPicker = pickerDelegate.k;
                pickerDelegate.g(z);
                if (pickerDelegate.B != z && !z) {
                    if (mPicker.i.O0) {
                        mPicker.setEditTextMode(false);
                    }
                    if (hPicker.i.O0) {
                        hPicker.setEditTextMode(false);
                    }
                }
                break;
        }

    }

    /**
     * Handles a menu or navigation selection and always returns true, consuming the event.
     */
    @Override
    public boolean b(MenuItem item) {
        switch (type) {
            case 1:
                ShortcutsActivity shortcutsActivity = (ShortcutsActivity) target;
                DevProfilesViewModel viewModel = shortcutsActivity.getViewModel();
                // The task runs on GmhApp.appScope rather than on a scope tied to the activity,
                // which is finished on the next line.
                BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutsViewModelTask(viewModel, null));
                shortcutsActivity.finishAfterTransition();
                return true;
            default:
                LanguageActivity languageActivity = (LanguageActivity) target;
                LanguageViewModel languageViewModel = (LanguageViewModel) languageActivity.viewModelLazy.getValue();
                String languageTag = languageActivity.languageTag;
                // Uses the view model's scope with the activity's languageTag as it stands at
                // click time.
                BuildersKt.launch(ViewModelKt.getViewModelScope(languageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(languageViewModel, languageTag, null, 15));
                return true;
        }
    }

    /** A dialog's fragment result: the same branch as e. */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        e(requestKey, result);
    }

    /** Bottom-navigation selection (types 1 and 22): the same branch as b. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return b(item);
    }

    /**
     * Forwards a selected index to a page or tab control. For type 17 the ViewPager2 field may be
     * null, and then the call is dropped.
     */
    @Override
    public void c(int selectedIndex) {
        switch (type) {
            case 17:
                ViewPager2 viewPager2 = ((t7.e_2) target).k;
                if (viewPager2 != null) {
                    viewPager2.c(selectedIndex);
                }
                break;
            default:
                ((zd.a_2)target).j.c(selectedIndex);
                break;
        }
    }

    /**
     * Handles an action on a view. For type 16 the result is true only after the drawer behavior
     * closes the view; any other type returns whatever the drag handle's own a() returns.
     */
    @Override
    public boolean d(View view) {
        switch (type) {
            case 16:
                boolean processed = false;
                p1.e_2 viewBehavior = (p1.e_2)target;

                // Close the drawer unless its lock mode is 2
                if (p1.e_2.t(view)) {
                    if (viewBehavior.q(view) != 2) {
                        viewBehavior.l(view);
                        processed = true;
                    }
                }
                return processed;

            default:
                BottomSheetDragHandleView mDragHandleView = (BottomSheetDragHandleView) target;
                return mDragHandleView.a();
        }
    }

    /**
     * Commits input content to the wrapped connection. It returns false when preparing the content
     * fails, and otherwise reports whether b1.x0_2.n returns null.
     */
    public boolean f(f6.c_2 contentInfo, int flags, Bundle opts) {

        r.a0_2 connection = (r.a0_2)target;

        // Below API 25 the flags are ignored and no content-info extra is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Flag 1: the read permission for the content has to be requested first
            if ((flags & 1) != 0) {
                try {
                    ((d1.g_2) contentInfo.j).i();
                } catch (Exception e) {
                    return false;
                }
                Parcelable inputContentInfo = (Parcelable) ((d1.g_2) contentInfo.j).e();
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    // Copies the caller's bundle so that adding the extra leaves the original
                    // unchanged.
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }

        d1.g_2 impl = (d1.g_2) contentInfo.j;
        // The clip pairs the ClipDescription from impl.a() with a single item built from impl.g().
        ClipData clip = new ClipData(impl.a(), new ClipData.Item(impl.g()));
        b1.d_2 builder;
        // API 31 and later use one builder class and older releases another; both receive the same
        // clip and the same value 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new f6.d_2(clip, 2);
        } else {
            b1.e_2 legacyBuilder = new b1.e_2(0);
            builder = legacyBuilder;
            legacyBuilder.j = clip;
            legacyBuilder.k = 2;
        }
        builder.j(impl.j());
        builder.setExtras(opts);
        // A null return from n is the only outcome reported as success.
        return b1.x0_2.n(connection, builder.build()) == null;
    }

    /**
     * Acts on a dialog result only when requestCode names the branch's dialog and the bundle's
     * button entry is POSITIVE. Calling equals on the constant makes a missing key a plain false
     * instead of a NullPointerException. Types 5 and 7 both listen for the SoHzActivity key.
     */
    @Override
    public void e(String requestCode, Bundle bundle) {
        switch (type) {
            case 0:
                    ActivityConfigSetSensorOff activity = (ActivityConfigSetSensorOff)target;
                    switch (requestCode) {
                        case "ActivityConfigSetSensorOff":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(activity);
                            }
                        default:
                            break;
                    };
                    break;

            case 4:
                    MiraFenActivity miraFenActivity = (MiraFenActivity) target;
                    // Type 4 ignores requestCode and checks whether the whichDialog entry is
                    // access instead.
                    if ("access".equals(bundle.getString("whichDialog"))) {
                        if ("POSITIVE".equals(bundle.getString("button"))) {
                            u_2.p(miraFenActivity);
                        }
                    }
                    break;

            case 5:
                    AodHzActivity aodHzActivity = (AodHzActivity)target;
                    switch (requestCode) {
                        case "SoHzActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(aodHzActivity);
                            }
                        default:
                            break;
                    };
                    break;

            case 6:
                    AutoSyncActivity autoSyncActivity = (AutoSyncActivity)target;
                    switch (requestCode) {
                        case "AutoSyncActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(autoSyncActivity);
                            }
                        default:
                            break;
                    };
                    break;

            case 7:
                    AutoPsmActivity autoPsmActivity = (AutoPsmActivity)target;
                    switch (requestCode) {
                        case "SoHzActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(autoPsmActivity);
                            }
                        default:
                            break;
                    };
                    break;

            case 9:
                    ResolutionSwitcherActivity resolutionSwitcherActivity = (ResolutionSwitcherActivity)target;
                    switch (requestCode) {
                        case "ResolutionSwitcherActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                // The resolution branch launches a help coroutine on the
                                // activity's lifecycle scope instead of calling u_2.p.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(resolutionSwitcherActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowHelpCoroutine(resolutionSwitcherActivity, null));
                            }
                        default:
                            break;
                    };
                    break;

            case 13:
                    AutOSensorsOffActivity autosensorsoffActivity = (AutOSensorsOffActivity)target;
                    switch (requestCode) {
                        case "AutOSensorsOffActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(autosensorsoffActivity);
                            }
                        default:
                            break;
                    };
                    break;

            case 14:
                    BrimeNoActivity brimeNoActivity = (BrimeNoActivity)target;
                    switch (requestCode) {
                        case "BrimeNoActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(brimeNoActivity);
                            }
                        default:
                            break;
                    };
                    break;

            // Every type without its own case, including unlisted ones, casts target to
            // HzMntrActivity.
            default:
                    HzMntrActivity hzMntrActivity = (HzMntrActivity)target;
                    switch (requestCode) {
                        case "HzMntrActivity":
                            if ("POSITIVE".equals(bundle.getString("button"))) {
                                u_2.p(hzMntrActivity);
                            }
                        default:
                            break;
                    };
                    break;
        }
    }

    /**
     * Sets the drawer menu model's n flag and refreshes its whole range, from 0 to the size of o,
     * with kd.l_2.d. Returning early when the flag already equals z skips a refresh that would
     * change nothing.
     */
    public void g(boolean z) {
        DrawerNavigationView drawerNavigationView =
                (DrawerNavigationView)target;
        kd.f_2 menuModel = drawerNavigationView.j.m;
        if (menuModel.n == z) return;
        menuModel.n = z;
        menuModel.h(0, menuModel.o.size(), kd.l_2.d);
    }

    /**
     * Ignores type and builds its value from the target through ComposableActionViewHolder.b on
     * each call.
     */
    @Override
    public Object get() {
        return ComposableActionViewHolder.b((i3.c_2)target);
    }

    /**
     * Handles only the app-info item, which opens the system application details screen for the
     * package of the layout's i field. Other items return false, so the menu event is not
     * consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ToolbarLayout appInfoLayout = (AppInfoLayout)target;
        if (item.getItemId() == R.id_2.menu_app_info) {
            Intent intent = new Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", appInfoLayout.i.getPackageName(), null));
            intent.setFlags(268468224);
            appInfoLayout.i.startActivity(intent);
            return true;
        }
        return false;
    }

}
