/*
 * Bundles many unrelated single-argument callbacks into one Function1 whose invoke picks a branch
 * by classId. Each instance carries a receiver and one captured value, which the chosen branch
 * casts to the types it expects. The branches fall into a few groups: permission results that show
 * an access dialog on false and then forward the Boolean, download and update state mappers,
 * drawer and toolbar reactions, navigation option builders, and database writes that take a
 * connection as the argument. Cases 1 and 2 chain, because their captured value is another
 * DispatchingLambda that receives the forwarded result.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.picker.loader.select.SelectableItem;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetSensorOff;
import com.brabetra.gmh.application.appactions.tasker.SetSensorsOffInput;
import com.brabetra.gmh.ui.about.OSLActivity;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView;
import dev.oneuiproject.oneui.widget.RadioItemViewGroup;

import actions.OslLoadCoroutine;
import actions.UpdateViewModel;

import helpers.Bundles;
import app.base.BaseBindingActivity;
import app.battery2.SensorManagerHolder;
import app.binding.SensorsOffBinding;
import ib.DialogContents;
import app.dialog.DialogContentFragment;
import app.mirafen.MiraFenStateCallback;
import app.profile.CustomProfile;
import app.profile.CustomProfileF;
import app.profiles2.CustomProfileDao;
import app.rates.ExtraToggleCallback;
import app.scroll.ViewUtils;

import coroutines.DrawerMenuCoroutine;

import download.state.DownloadIdle;
import download.state.DownloadState;
import download.state.DownloadStatus;
import download.state.DownloadUnknown;
import download.state.Downloading;
import app.toolbar.select.Failed;
import download.state.Failure;
import download.state.InProgress;
import download.state.Pending;
import download.state.Success;

import java.util.Iterator;

import androidx.work.WorkInfo;


import kotlin.Unit;


import androidx.appcompat.widget.SearchView;
import ui.widget.s2_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Merged single-argument callbacks; {@link #classId} selects which one runs.
 */
public final class DispatchingLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 28 select a numbered case, and any other value,
     * including negatives, runs the default workSpec write.
     */
    public final int classId;
    /**
     * First object the branch works on. Its type depends on classId and is cast without a check,
     * so a wrong pairing throws ClassCastException only when invoke runs.
     */
    public final Object receiver;
    /**
     * Second value tied to the branch, such as a callback to forward a result to, an entity or
     * array to write, or a row id. Like receiver, it is cast per branch.
     */
    public final Object captured;

    /**
     * Stores the three values as given and validates none of them, so a bad classId and object
     * combination surfaces only at invoke time.
     */
    public DispatchingLambda(int i, Object obj, Object obj2) {
        this.classId = i;
        this.receiver = obj;
        this.captured = obj2;
    }

    /**
     * Runs the branch chosen by classId on obj, whose type differs per branch: Boolean, download
     * state, View, connection, Throwable and so on. Cases 9, 20 and 27 return a computed value.
     * Every other branch breaks out and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Case 0 reacts to a Boolean. False hides the sensors-off radio group. True selects
            // the option that matches the sensors-off value held in the captured input.
            case 0:
                BaseBindingActivity activityConfigSetSensorOff = (ActivityConfigSetSensorOff) this.receiver;
                l9.a_2 taskerInput = (l9.a_2) this.captured;
                boolean booleanValue = (Boolean) obj;
                int i = ActivityConfigSetSensorOff.DEFAULT_STATE;
                // The false path only hides the group. It does not clear the checked option, and
                // the true path never makes the group visible again.
                if (!booleanValue) {
                    RadioItemViewGroup rvgSensorsOff = ((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).rvgSensorsOff;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvgSensorsOff, "rvgSensorsOff");
                    ViewUtils.setVisible(rvgSensorsOff, false);
                } else {
                    // taskerInput.a is cast to SetSensorsOffInput, and its getSensorsOff string
                    // picks the option to check.
                    String sensorsOff = ((SetSensorsOffInput) taskerInput.a).getSensorsOff();
                    // A null value leaves the radio group exactly as it was.
                    if (sensorsOff != null) {
                        // Strings "0" to "3" map to option0 to option3 by passing that option's
                        // view id to rvgSensorsOff.b. For example, "2" checks option2, while "4"
                        // matches no case and checks nothing.
                        switch (sensorsOff) {
                            case "0":
                                ((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).rvgSensorsOff.b(((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).option0.getId());
                                break;
                            case "1":
                                ((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).rvgSensorsOff.b(((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).option1.getId());
                                break;
                            case "2":
                                ((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).rvgSensorsOff.b(((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).option2.getId());
                                break;
                            case "3":
                                ((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).rvgSensorsOff.b(((SensorsOffBinding) activityConfigSetSensorOff.getBinding()).option3.getId());
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            // Case 1 asks the sensors-off panel manager whether it is supported and reports the
            // outcome to the captured DispatchingLambda. The incoming Boolean only has to be
            // non-null.
            case 1:
                ActivityConfigSetSensorOff activityConfigSetSensorOff2 = (ActivityConfigSetSensorOff) this.receiver;
                DispatchingLambda onResult = (DispatchingLambda) this.captured;
                ((Boolean) obj).getClass();
                int i2 = ActivityConfigSetSensorOff.DEFAULT_STATE;
                SensorManagerHolder sensorsOffPanelManager = activityConfigSetSensorOff2.sensorsOffPanelManager;
                // sensorsOffPanelManager must be assigned before this branch runs. Otherwise
                // UninitializedPropertyAccessException is thrown and onResult is never called.
                if (sensorsOffPanelManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sensorsOffPanelManager");
                    throw null;
                }
                // isSupported is a nullable Boolean, so there are three outcomes: TRUE, FALSE and
                // null.
                Boolean isSupported = sensorsOffPanelManager.isSupported();
                // TRUE forwards true to onResult and shows nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(isSupported, Boolean.TRUE)) {
                    onResult.invoke(Boolean.TRUE);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(isSupported, Boolean.FALSE)) {
                    // For FALSE, the anchor view and the so_location_info text go to t8.l_2.g with
                    // -2 and -1. A SensorsOffClickListener in mode 0 is attached through h, j is
                    // called, and false is forwarded.
                    View anchor = ((SensorsOffBinding) activityConfigSetSensorOff2.getBinding()).anchor;
                    int[] snackbarAttrs = t8.l_2.D;
                    t8.l_2 make = t8.l_2.g(anchor, anchor.getResources().getText(R.string.so_location_info), -2, -1);
                    make.h(new SensorsOffClickListener(activityConfigSetSensorOff2, 0));
                    make.j();
                    onResult.invoke(Boolean.FALSE);
                } else {
                    // Any non-null Boolean already matched TRUE or FALSE, so this throw only keeps
                    // the branch exhaustive. The null outcome first unchecks the switch bar, then
                    // builds a setup message.
                    if (isSupported != null) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ((SensorsOffBinding) activityConfigSetSensorOff2.getBinding()).switchBar.getSwitchBar().setChecked(false);
                    // Developer options count as enabled only when the global
                    // development_settings_enabled value is exactly "1". A missing setting reads
                    // as null, counts as disabled, and so adds the extra setup text.
                    boolean devOptionsEnabled = kotlin.jvm.internal.Intrinsics.areEqual(Settings.Global.getString(activityConfigSetSensorOff2.getApplicationContext()
                            .getContentResolver(), "development_settings_enabled"), "1");
                    // Example: with the setting at "0", the message is the sensor_off_setup_info
                    // text followed directly by the dev_opt_setup_info text, with no separator
                    // between them.
                    String message = new StringBuilder().append(activityConfigSetSensorOff2.getString(R.string.sensor_off_setup_info))
                            .append(!devOptionsEnabled ? activityConfigSetSensorOff2.getString(R.string.dev_opt_setup_info) : "").toString();
                    // This message is attached to the activity's content root instead of the
                    // anchor, with -2 and 0, and the listener uses mode 1. As in the FALSE case,
                    // onResult receives false.
                    t8.l_2 make2 = t8.l_2.g(activityConfigSetSensorOff2.findViewById(android.R.id.content), message, -2, 0);
                    make2.h(new SensorsOffClickListener(activityConfigSetSensorOff2, 1));
                    make2.j();
                    onResult.invoke(Boolean.FALSE);
                }
                break;
            // Case 2 passes a permission result through. On false it first calls
            // showPermissionDialog, then forwards the same Boolean to the captured
            // DispatchingLambda either way.
            case 2:
                ActivityConfigSetSensorOff activityConfigSetSensorOff3 = (ActivityConfigSetSensorOff) this.receiver;
                DispatchingLambda onResult2 = (DispatchingLambda) this.captured;
                Boolean bool = (Boolean) obj;
                // Unboxing the argument here means a null result throws NullPointerException
                // before anything is forwarded. The same holds for the other permission branches.
                if (!bool) {
                    ActivityConfigSetSensorOff.showPermissionDialog(activityConfigSetSensorOff3);
                }
                onResult2.invoke(bool);
                break;
            // Case 3 maps a DownloadStatus to a state object for UpdateViewModel. selectState
            // starts as cd.b_2.a, which both Downloading and InProgress keep.
            case 3:
                UpdateViewModel updateViewModel = (UpdateViewModel) this.receiver;
                Context context = (Context) this.captured;
                DownloadStatus downloadStatus = (DownloadStatus) obj;
                // A null status throws at this check, before any state is pushed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadStatus, "it");
                cd.j_2 selectState = cd.b_2.a;
                // DownloadIdle gives cd.i_2.a, and Failure wraps its own error in cd.a_2.
                // DownloadUnknown wraps the failed_to_install text in cd.a_2, and any other
                // subtype throws NoWhenBranchMatchedException.
                if (!(downloadStatus instanceof Downloading)) {
                    if (downloadStatus instanceof DownloadIdle) {
                        selectState = cd.i_2.a;
                    } else if (!(downloadStatus instanceof InProgress)) {
                        if (downloadStatus instanceof Failure) {
                            selectState = new cd.a_2(((Failure) downloadStatus).error);
                        } else if (downloadStatus instanceof DownloadUnknown) {
                            selectState = new cd.a_2(context.getString(R.string.failed_to_install));
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                }
                // setSettings receives a state for every status, including the two that keep the
                // initial value.
                updateViewModel.setSettings(selectState);
                // Only the DownloadUnknown singleton also sets updateRepo to true. A Failure
                // updates the displayed state but leaves that flag alone.
                if (downloadStatus.equals(DownloadUnknown.INSTANCE)) {
                    MutableStateFlow updateRepo = updateViewModel.updateRepo;
                    Boolean installFailed = Boolean.TRUE;
                    updateRepo.getClass();
                    updateRepo.setValue(installFailed);
                }
                break;
            // Case 4 reacts to a DownloadState for OSLActivity. Pending does nothing, Failed
            // launches OslLoadCoroutine mode 0, and Success launches mode 1.
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                OSLActivity listActivity = (OSLActivity) this.captured;
                DownloadState downloadState = (DownloadState) obj;
                if (downloadState instanceof Pending) {
                    Unit unit = Unit.INSTANCE;
                } else if (downloadState instanceof Failed) {
                    // The Failed coroutine runs in the captured scope, so its lifetime follows
                    // that scope and not the activity.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OslLoadCoroutine(listActivity, null, 0));
                } else {
                    // A DownloadState subtype other than Pending, Failed or Success throws
                    // NoWhenBranchMatchedException.
                    if (!(downloadState instanceof Success)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The Success coroutine uses the activity's lifecycleScope, which cancels it
                    // when the activity is destroyed.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(listActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OslLoadCoroutine(listActivity, null, 1));
                }
                break;
            // Case 5 handles a cd.q_2 action. selectToolbar.w() always runs first, then, if a host
            // is present, the drawer menu state is driven by the action's ordinal.
            case 5:
                cd.v_2 selectToolbar = (cd.v_2) this.receiver;
                cd.r_2 selectHost = (cd.r_2) this.captured;
                cd.q_2 selectAction = (cd.q_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectAction, "it");
                selectToolbar.w();
                // A null host skips all drawer work, but w() has already been called.
                if (selectHost != null) {
                    DrawerNavigationView drawerNavigationView = ((ld.e_2) selectHost).a;
                    kd.n_2 drawerMenuHost = drawerNavigationView.j;
                    int i4 = DrawerNavigationView.o;
                    // Ordinal 0 cancels job n and sets the menu state to 1.0, and ordinal 1
                    // cancels it and sets 0.0. Ordinals 2 and 3 start DrawerMenuCoroutine mode 11,
                    // and any other ordinal throws.
                    int ordinal = selectAction.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // drawerNavigationView.n is shared by all three paths. Ordinals 0 and
                            // 1 cancel whatever it holds, and 2 and 3 replace it with a newly
                            // launched job.
                            Job job = drawerNavigationView.n;
                            // Start the coroutine only when none is active
                            if (job == null || !job.isActive()) {
                                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                // The job runs in a fresh main-dispatcher scope that no lifecycle
                                // owns, so it ends only when it finishes or is cancelled through
                                // n.
                                drawerNavigationView.n = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DrawerMenuCoroutine(11, null, drawerNavigationView));
                            }
                        } else {
                            Job job2 = drawerNavigationView.n;
                            if (job2 != null) {
                                job2.cancel(null);
                            }
                            kd.f_2 navMenuState = drawerMenuHost.m;
                            // drawerMenuHost.m must be non-null here. Otherwise checkNotNull
                            // throws before the state value is set.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(navMenuState);
                            navMenuState.x(0.0F);
                        }
                    } else {
                        Job job3 = drawerNavigationView.n;
                        if (job3 != null) {
                            job3.cancel(null);
                        }
                        kd.f_2 navMenuState2 = drawerMenuHost.m;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(navMenuState2);
                        navMenuState2.x(1.0F);
                    }
                }
                break;
            // Case 6 runs with the clicked view and resets toolbar and search state. It hides view
            // T if present, clears j0, calls j(true), removes the query listener, passes the
            // search view to W.c0 if W is set, and empties the query.
            case 6:
                ToolbarLayout toolbarLayout = (ToolbarLayout) this.receiver;
                SearchView searchView = (s2_2) this.captured;
                View clickedView = (View) obj;
                int i5 = ToolbarLayout.u0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedView, "it");
                View view = toolbarLayout.T;
                if (view != null) {
                    // 8 is View.GONE, so the hidden view also gives up its layout space.
                    view.setVisibility(8);
                }
                toolbarLayout.j0 = false;
                toolbarLayout.j(true);
                // Removing the listener before setQuery means clearing the text further down
                // cannot reach the old listener.
                searchView.setOnQueryTextListener(null);
                cd.f0_2 toolbarSearch = toolbarLayout.W;
                if (toolbarSearch != null) {
                    toolbarSearch.c0(searchView, false);
                }
                searchView.setQuery("", false);
                break;
            case 7:
                MiraFenActivity miraFenActivity = (MiraFenActivity) this.receiver;
                MiraFenStateCallback miraFenStateCallback = (MiraFenStateCallback) this.captured;
                Boolean bool2 = (Boolean) obj;
                if (!bool2) {
                    // Case 7 shows the access-required dialog only when the result is false;
                    // miraFenStateCallback receives the result in both cases.
                    int i6 = MiraFenActivity.DEFAULT_FLAG;
                    // The dialog texts come from four string resources. The first three are
                    // null-checked, while the dismiss label is passed on unchecked.
                    String accessReq = miraFenActivity.getString(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq, "getString(...)");
                    String infoText = miraFenActivity.getString(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText, "getString(...)");
                    String mainButtonText = miraFenActivity.getString(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText, "getString(...)");
                    String secondButtonText = miraFenActivity.getString(R.string.dismiss);
                    DialogContents contents = new DialogContents(infoText, accessReq, mainButtonText, secondButtonText);
                    DialogContentFragment dialog = new DialogContentFragment();
                    // Only the second argument to Bundles.create differs between dialog branches:
                    // "access" here, "SoHzActivity" in case 11 and "OAC" in cases 21 and 22. The
                    // remaining arguments name the caller.
                    Bundle bundle = Bundles.create("whichDialog", "access", "0X3", "MiraFenActivity");
                    bundle.putParcelable("dialogContents", contents);
                    // The bundle is given to S before a0 is called with miraFenActivity.s(). Every
                    // dialog-building branch keeps this order.
                    dialog.S(bundle);
                    dialog.a0(miraFenActivity.s(), null);
                }
                miraFenStateCallback.k(bool2);
                break;
            // Case 8 fills an f2.z_2 options builder. It zeroes e and f on its a field, and when
            // destination is an f2.t_2 it walks m6.c_2.A(destination) looking for the k of the
            // controller's current destination.
            case 8:
                f2.s_2 destination = (f2.s_2) this.receiver;
                i2.h_2 controllerImpl = ((f2.v_2) this.captured).b;
                f2.z_2 optionsBuilder = (f2.z_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionsBuilder, "$this$navOptions");
                Unit unit2 = Unit.INSTANCE;
                f2.x_2 settingsBuilder = optionsBuilder.a;
                settingsBuilder.e = 0;
                settingsBuilder.f = 0;
                if (destination instanceof f2.t_2) {
                    int i7 = f2.s_2.n;
                    Iterator it = m6.c_2.A(destination).iterator();
                    f2.s_2 hierarchyEntry;
                    f2.s_2 current;
                    // Each pass re-reads controllerImpl.f(). When f() returns null, the entry is
                    // compared against null, and the loop stops early at the first entry that
                    // matches.
                    do {
                        if (!it.hasNext()) {
                            int i8 = f2.t_2.p;
                            // Reached only when every entry was visited without a match. Then d
                            // takes a value read through m6.d_2.q from controllerImpl.g(), and e
                            // is set to true. A match leaves both unchanged.
                            optionsBuilder.d = m6.d_2.q(controllerImpl.g()).j.b;
                            Unit unit3 = Unit.INSTANCE;
                            optionsBuilder.e = true;
                            break;
                        }
                        hierarchyEntry = (f2.s_2) it.next();
                        current = controllerImpl.f();
                    } while (!kotlin.jvm.internal.Intrinsics.areEqual(hierarchyEntry, current != null ? current.k : null));
                }
                break;
            // Case 9 maps an f2.h_2 entry through navigator.c, using its destination, the state's
            // d() and the captured options. It returns the same entry, a new entry, or null.
            case 9:
                f2.i0_2 navigator = (f2.i0_2) this.receiver;
                f2.y_2 navOptions = (f2.y_2) this.captured;
                f2.h_2 destinationEntry = (f2.h_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destinationEntry, "backStackEntry");
                i2.c_2 destinationState = destinationEntry.p;
                f2.s_2 entryDestination = destinationEntry.j;
                if (entryDestination == null) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    f2.s_2 resolved = navigator.c(entryDestination, destinationState.d(), navOptions);
                    if (resolved != null) {
                        // If c returns a destination equal to the entry's own, the original entry
                        // object is returned. Otherwise navigator.b().b builds an entry for the
                        // resolved destination. A null from c yields null.
                        return resolved.equals(entryDestination) ? destinationEntry : navigator.b().b(resolved, resolved.h(destinationState.d()));
                    }
                }
                return null;
            // Case 10 only null-checks its Boolean argument and, when the loader's k is set, the
            // captured appInfo. No state is changed.
            case 10:
                f3.e_2 selectStateLoader = (f3.e_2) this.receiver;
                g3.c_2 appInfo = (g3.c_2) this.captured;
                ((Boolean) obj).getClass();
                if (selectStateLoader.k != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                }
                break;
            // Cases 11, 18, 21 and 22 follow the shape of case 7. On false they build a
            // DialogContentFragment from the same four strings, then forward the Boolean to the
            // captured callback.
            case 11:
                AodHzActivity aodHzActivity = (AodHzActivity) this.receiver;
                ListSubmitter listSubmitter = (ListSubmitter) this.captured;
                Boolean bool3 = (Boolean) obj;
                if (!bool3) {
                    int i9 = AodHzActivity.DEFAULT_VALUE;
                    String accessReq2 = aodHzActivity.getString(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq2, "getString(...)");
                    String infoText2 = aodHzActivity.getString(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText2, "getString(...)");
                    String mainButtonText2 = aodHzActivity.getString(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText2, "getString(...)");
                    String secondButtonText2 = aodHzActivity.getString(R.string.dismiss);
                    DialogContents contents2 = new DialogContents(infoText2, accessReq2, mainButtonText2, secondButtonText2);
                    DialogContentFragment dialog2 = new DialogContentFragment();
                    Bundle bundle2 = Bundles.create("whichDialog", "SoHzActivity", "0X3", "SoHzActivity");
                    bundle2.putParcelable("dialogContents", contents2);
                    dialog2.S(bundle2);
                    dialog2.a0(aodHzActivity.s(), null);
                }
                listSubmitter.k(bool3);
                break;
            // Cases 12, 13 and 14 hand the dialog to a static helper on the activity, then forward
            // the result. The helper is called before the callback sees false.
            case 12:
                AutoSyncActivity autoSyncActivity = (AutoSyncActivity) this.receiver;
                ListSubmitter listSubmitter2 = (ListSubmitter) this.captured;
                Boolean bool4 = (Boolean) obj;
                if (!bool4) {
                    AutoSyncActivity.showPermissionDialog(autoSyncActivity);
                }
                listSubmitter2.k(bool4);
                break;
            case 13:
                AutoPsmActivity autoPsmActivity = (AutoPsmActivity) this.receiver;
                ListSubmitter listSubmitter3 = (ListSubmitter) this.captured;
                Boolean bool5 = (Boolean) obj;
                if (!bool5) {
                    AutoPsmActivity.showAccessDialog(autoPsmActivity);
                }
                listSubmitter3.k(bool5);
                break;
            case 14:
                AutOSensorsOffActivity autOSensorsOffActivity = (AutOSensorsOffActivity) this.receiver;
                ListSubmitter listSubmitter4 = (ListSubmitter) this.captured;
                Boolean bool6 = (Boolean) obj;
                if (!bool6) {
                    AutOSensorsOffActivity.showAccessDialog(autOSensorsOffActivity);
                }
                listSubmitter4.k(bool6);
                break;
            // Case 15 does not read the Throwable it receives. It calls removeCallbacks(task) on
            // handlerContext.k, so a queued post of that task no longer runs.
            case 15:
                lh.d_2 handlerContext = (lh.d_2) this.receiver;
                f7.d_2 task = (f7.d_2) this.captured;
                Throwable cause = (Throwable) obj;
                handlerContext.k.removeCallbacks(task);
                break;
            // Cases 16 and 17 write profile arrays on the given connection: 16 passes
            // CustomProfileF rows to insertAdapter, and 17 passes CustomProfile rows to
            // updateAdapter. Both reject a null connection first.
            case 16:
                CustomProfileDao customProfileDao = (CustomProfileDao) this.receiver;
                CustomProfileF[] profilesF = (CustomProfileF[]) this.captured;
                o4.a_2 connection16 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection16, "_connection");
                customProfileDao.insertAdapter.C(connection16, profilesF);
                break;
            case 17:
                CustomProfileDao customProfileDao2 = (CustomProfileDao) this.receiver;
                CustomProfile[] profiles = (CustomProfile[]) this.captured;
                o4.a_2 connection17 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection17, "_connection");
                customProfileDao2.updateAdapter.C(connection17, profiles);
                break;
            case 18:
                HzMntrActivity hzMntrActivity = (HzMntrActivity) this.receiver;
                ListSubmitter listSubmitter5 = (ListSubmitter) this.captured;
                Boolean bool7 = (Boolean) obj;
                if (!bool7) {
                    int i10 = HzMntrActivity.DEFAULT_CODE;
                    String accessReq3 = hzMntrActivity.getString(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq3, "getString(...)");
                    String infoText3 = hzMntrActivity.getString(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText3, "getString(...)");
                    String mainButtonText3 = hzMntrActivity.getString(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText3, "getString(...)");
                    String secondButtonText3 = hzMntrActivity.getString(R.string.dismiss);
                    DialogContents contents3 = new DialogContents(infoText3, accessReq3, mainButtonText3, secondButtonText3);
                    DialogContentFragment dialog3 = new DialogContentFragment();
                    Bundle bundle3 = Bundles.create("whichDialog", "", "0X3", "HzMntrActivity");
                    bundle3.putParcelable("dialogContents", contents3);
                    dialog3.S(bundle3);
                    dialog3.a0(hzMntrActivity.s(), null);
                }
                listSubmitter5.k(bool7);
                break;
            // Case 19 cancels the captured job before passing the result to resultSink's h, so the
            // job is already cancelling when the sink receives the value.
            case 19:
                Job jobToCancel = (Job) this.receiver;
                mh.u_2 resultSink = (mh.u_2) this.captured;
                o5.c_2 result = (o5.c_2) obj;
                jobToCancel.cancel(null);
                ((mh.t_2) resultSink).h(result);
                break;
            // Case 20 is a predicate. It returns FALSE when the receiver equals
            // selectedRef.element and TRUE otherwise, and the Boolean argument is only unboxed, so
            // a null throws.
            case 20:
                SelectableItem selectableItem = (SelectableItem) this.receiver;
                kotlin.jvm.internal.Ref.ObjectRef selectedRef = (kotlin.jvm.internal.Ref.ObjectRef) this.captured;
                ((Boolean) obj).booleanValue();
                // Example: when element holds this same item, the result is FALSE. When element is
                // null and the item is not, areEqual is false and the result is TRUE.
                if (kotlin.jvm.internal.Intrinsics.areEqual(selectableItem, selectedRef.element)) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 21:
                w1.x_2 fragmentExtra = (FragmentExtra) this.receiver;
                ExtraToggleCallback extraToggleCallback = (ExtraToggleCallback) this.captured;
                Boolean bool8 = (Boolean) obj;
                if (!bool8) {
                    kotlin.reflect.KProperty[] kPropertyArr = FragmentExtra.bindingProperties;
                    String accessReq4 = fragmentExtra.p(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq4, "getString(...)");
                    String infoText4 = fragmentExtra.p(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText4, "getString(...)");
                    String mainButtonText4 = fragmentExtra.p(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText4, "getString(...)");
                    String secondButtonText4 = fragmentExtra.p(R.string.dismiss);
                    DialogContents contents4 = new DialogContents(infoText4, accessReq4, mainButtonText4, secondButtonText4);
                    DialogContentFragment dialog4 = new DialogContentFragment();
                    Bundle bundle4 = Bundles.create("whichDialog", "OAC", "0X3", "FragmentExtra");
                    bundle4.putParcelable("dialogContents", contents4);
                    dialog4.S(bundle4);
                    // Fragments pass n() to a0, where the activity branches pass s().
                    dialog4.a0(fragmentExtra.n(), null);
                }
                extraToggleCallback.k(bool8);
                break;
            case 22:
                w1.x_2 fragmentScreenOff = (FragmentScreenOff) this.receiver;
                // Case 22 forwards to a plain Function1 rather than a typed callback, so any
                // function taking the Boolean can be captured here.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.captured;
                Boolean bool9 = (Boolean) obj;
                if (!bool9) {
                    kotlin.reflect.KProperty[] kPropertyArr2 = FragmentScreenOff.bindingProperties;
                    String accessReq5 = fragmentScreenOff.p(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq5, "getString(...)");
                    String infoText5 = fragmentScreenOff.p(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText5, "getString(...)");
                    String mainButtonText5 = fragmentScreenOff.p(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText5, "getString(...)");
                    String secondButtonText5 = fragmentScreenOff.p(R.string.dismiss);
                    DialogContents contents5 = new DialogContents(infoText5, accessReq5, mainButtonText5, secondButtonText5);
                    DialogContentFragment dialog5 = new DialogContentFragment();
                    Bundle bundle5 = Bundles.create("whichDialog", "OAC", "0X3", "FragmentScreenOff");
                    bundle5.putParcelable("dialogContents", contents5);
                    dialog5.S(bundle5);
                    dialog5.a0(fragmentScreenOff.n(), null);
                }
                callback.invoke(bool9);
                break;
            // Cases 23 to 26 and the default each pass the connection and the captured row to B on
            // the receiver's b field. They differ only in the receiver and row types.
            case 23:
                s5.b_2 workTagDao = (s5.b_2) this.receiver;
                s5.a_2 workTag = (s5.a_2) this.captured;
                o4.a_2 connection23 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection23, "_connection");
                workTagDao.b.B(connection23, workTag);
                break;
            case 24:
                s5.d_2 workProgressDao = (s5.d_2) this.receiver;
                s5.c_2 workProgress = (s5.c_2) this.captured;
                o4.a_2 connection24 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection24, "_connection");
                workProgressDao.b.B(connection24, workProgress);
                break;
            case 25:
                s5.h_2 prerequisiteDao = (s5.h_2) this.receiver;
                s5.f_2 prerequisite = (s5.f_2) this.captured;
                o4.a_2 connection25 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection25, "_connection");
                prerequisiteDao.b.B(connection25, prerequisite);
                break;
            case 26:
                s5.k systemIdDao = (s5.k) this.receiver;
                s5.j_2 systemIdInfo = (s5.j_2) this.captured;
                o4.a_2 connection26 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection26, "_connection");
                systemIdDao.b.B(connection26, systemIdInfo);
                break;
            case 27:
                // Case 27 updates the state column of the workspec row with the given id, then
                // returns, boxed, the int that m6.b_2.s reads from the connection after execution.
                WorkInfo.State state = (WorkInfo.State) this.receiver;
                String id = (String) this.captured;
                o4.a_2 _connection = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
                // The statement is closed in finally, so it is released even when binding or
                // execution throws.
                o4.c_2 _stmt = _connection.K("UPDATE workspec SET state=? WHERE id=?");
                try {
                    // Parameter indexes start at 1: index 1 takes the int from s5.u_2.u(state),
                    // and index 2 the id. The j call takes the value first and the index second.
                    _stmt.d(1, s5.u_2.u(state));
                    _stmt.j(id, 2);
                    _stmt.H();
                    // Returning from inside try still runs the finally block, closing the
                    // statement before the Integer leaves invoke.
                    return Integer.valueOf(m6.b_2.s(_connection));
                } finally {
                    _stmt.close();
                }
            case 28:
                // Case 28 binds the value from k5.l0_2.T(outputData) to the output column of the
                // row with id2 and executes it. Like the other write branches, it returns Unit.
                k5.j_2 outputData = (k5.j_2) this.receiver;
                String id2 = (String) this.captured;
                o4.a_2 _connection2 = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection2, "_connection");
                o4.c_2 _stmt2 = _connection2.K("UPDATE workspec SET output=? WHERE id=?");
                try {
                    k5.j_2 emptyData = k5.j_2.b;
                    _stmt2.f(1, k5.l0_2.T(outputData));
                    _stmt2.j(id2, 2);
                    _stmt2.H();
                } finally {
                    _stmt2.close();
                }
                break;
            // Any classId outside 0 to 28 reaches this branch, which casts receiver to s5.p_2 and
            // writes workSpec through its b field.
            default:
                s5.p_2 workSpecDao = (s5.p_2) this.receiver;
                s5.n_2 workSpec = (s5.n_2) this.captured;
                o4.a_2 connectionDefault = (o4.a_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionDefault, "_connection");
                workSpecDao.b.B(connectionDefault, workSpec);
                break;
        }
        // Shared exit for every branch that breaks. Cases 9, 20 and 27 return inside the switch
        // and never get here.
        return Unit.INSTANCE;
    }
}
