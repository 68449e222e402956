/*
 * Packs thirty coroutine bodies into one SuspendLambda of arity two, and the kind number fixed at
 * construction picks which one runs. A caller builds an instance that holds arg, the activity,
 * controller or value the body acts on. invoke then calls create, which makes a fresh instance of
 * the same kind with the first argument stored in data, and runs invokeSuspend on it at once with
 * Unit as the result. Kinds 0 to 18 mostly copy observed state into views, flows and listeners,
 * while kinds 19 and up edit a DataStore MutablePreferences passed as data. No body suspends, so
 * each runs straight through, and any throwable leaves through rethrow unchanged.
 */
package app.worker;

import android.content.Context;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brabetra.gmh.R;
import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.about.AboutActivity;
import com.brabetra.gmh.ui.animod.AniModActivity;
import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.dozemod.DozeHistoryActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr;
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz;
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed;
import com.brabetra.gmh.ui.qstiles.QSTileProtect;
import com.brabetra.gmh.ui.qstiles.QSTileResSw;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SeekBarPlus;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;

import app.prefs.AodHzPrefs;
import app.prefs.AppStateController;
import app.prefs.AutoSyncPrefs;
import app.prefs.DevSettingsStore;
import app.display.refresh.DisplayMode;
import app.prefs.HzOverlayKeys;
import app.prefs.HzSettingKeys;
import app.prefs.MainController;
import app.prefs.NetworkSpeedUnit;
import app.prefs.PrefKeys2;
import app.prefs.PrefsKeys;
import app.prefs.PrefsRepository;
import app.prefs.PrefsWriter;
import app.prefs.MiraFenKeys;
import app.prefs.MiraFenPrefs;
import app.prefs.QuickSettingsKeys;
import app.prefs.QuickSettingsShortcutAction;
import app.prefs.RefreshRatePrefs;
import app.prefs.ServiceKeys;
import app.prefs.SettingsController;
import app.prefs.ShortcutsRepo;
import app.prefs.StreamKind;

import app.battery.HzOverlayController;
import app.battery2.BatteryProtection;
import app.battery2.BatteryTileHelper;
import app.battery2.DeviceFlags;
import app.battery2.Toasts;
import app.binding.AniModBinding;
import app.binding.MiraFenBinding;
import app.binding.MiraFenContentBinding;
import bindings.AutoSyncBinding;
import app.binding.doze.DozeModeBinding;
import app.callbacks.ActivityCallback;
import app.doze.SettingsObserver;
import app.ui.holder.DozeHistoryAdapter;
import app.doze2.DozeUiState;
import app.doze2.DozeWhiteViewModel;
import app.entries.EntryUpdater;
import app.entries.data.Entry;
import app.entries.data.EntryStore;
import app.entries.data.EntryUpdate;
import app.listeners.ActionCoroutine;
import app.params.ParamKeys;
import app.params.ParamValues;
import app.mirafen.MiraFenIntentClickListener;
import app.mirafen.MiraFenToggleHandler;
import app.mirafen.MiraFenUiState;
import app.mirafen.ScheduleEditClickListener;
import schedule.ProBatSchedule;
import app.mirafen.view.MiraFenFragment;
import app.profiles.DevProfilesViewModel;
import app.profiles.ShortcutUiState;
import strings.Strings;
import app.ui.animod.state.AniModState;
import app.ui.autosync.AutoSyncUiState;
import app.util.Alerts;
import app.util.AppInfo;
import app.util.ContextUtils;
import ambient.tasks.RefreshRateController;
import ambient.tasks.RefreshRateListener;
import ambient.tasks.SensorListener;
import ambient.tasks.SensorStateController;
import v4.Dialogs;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Several suspend lambdas sharing one class; {@link #kind} selects which body runs.
 */
public final class UiCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the body in invokeSuspend, create and invoke. Kinds 0 to 28 each have their own case.
     * Every other value, including the 29 that create produces for the default branch, falls to
     * the default preferences write.
     */
    public final int kind;
    /**
     * Holds the per-run input: the collected value, scope or preferences that invoke passes to
     * create. For kinds 4, 9, 10 and 18 it is instead the object given to the four-argument
     * constructor, which create carries over unchanged. It is not final because create fills it in
     * after constructing.
     */
    public Object data;
    /**
     * The fixed target of the body, such as an activity, controller, view model, callback or value
     * to store. create copies it into every instance it makes, and each case casts it to the type
     * its create branch used.
     */
    public final Object arg;

    /**
     * Used by create for most kinds. data stays null here and create assigns the incoming value
     * right after. The 2 passed to super matches the two-argument Function2 contract that invoke
     * fulfils.
     */
    public UiCoroutine(int kind, kotlin.coroutines.Continuation continuation, Object arg) {
        super(2, continuation);
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Sets data at construction. create uses this form for kinds 4, 9, 10 and 18, so those bodies
     * keep their captured object and ignore the scope that invoke passes in.
     */
    public UiCoroutine(Object data, Object arg, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.data = data;
        this.arg = arg;
    }

    /**
     * Always builds a kind 7 instance that wraps a suspend block. The cast to SuspendLambda throws
     * ClassCastException if block is any other kind of Function2.
     */
    public UiCoroutine(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 7;
        this.arg = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
    }

    /**
     * Runs the body for kind in a single pass. result is handed to V at the start of each case and
     * is otherwise unused. Each case casts data and arg to the types its create branch gave them,
     * so pairing a kind with the wrong arg type fails with ClassCastException.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Anything thrown inside the switch, checked or unchecked, reaches the catch at the bottom
        // and is rethrown unchanged.
        try {
            switch (this.kind) {
                // Ties the observer to the lifecycle only if the lifecycle has reached a usable
                // state. Otherwise it cancels the scope instead of registering.
                case 0: {
                    l5.v_2.V(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.data;
                    LifecycleScopeObserver scopeObserver = (LifecycleScopeObserver) this.arg;
                    StateHolder stateHolder = scopeObserver.lifecycle;
                    // compareTo follows the enum's declaration order, so INITIALIZED and every
                    // state declared after it pass this check.
                    if (stateHolder.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        stateHolder.addObserver(scopeObserver);
                    } else {
                        // Cancelling the job in the scope's context cancels every coroutine
                        // launched in that scope, not just this body.
                        JobKt.cancel(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                // Takes the latest list of shortcut states and derives id collections from it
                // before publishing the list. baseIds keeps every id in list order, and pendingIds
                // and hiddenIds both get one sorted set of the enabled ids.
                case 1: {
                    Iterable iterable = (List) this.data;
                    l5.v_2.V(result);
                    DevProfilesViewModel devProfilesViewModel = (DevProfilesViewModel) this.arg;
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // when the iterable is not a Collection.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ShortcutUiState state : (Iterable<ShortcutUiState>) iterable) {
                        arrayList.add(state.shortcut.id);
                    }
                    // Example: for states (id 3, on), (id 1, off), (id 3, on), baseIds becomes [3,
                    // 1, 3], while the enabled set built below becomes {3}.
                    devProfilesViewModel.baseIds = arrayList;
                    ArrayList enabledStates = new ArrayList();
                    // This filter keeps the original order and repeats. The TreeSet below removes
                    // duplicates and sorts.
                    for (Object item : iterable) {
                        if (((ShortcutUiState) item).enabled) {
                            enabledStates.add(item);
                        }
                    }
                    ArrayList enabledIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enabledStates, 10));
                    for (ShortcutUiState state : (ArrayList<ShortcutUiState>) enabledStates) {
                        enabledIds.add(state.shortcut.id);
                    }
                    // TreeSet sorts the ids by natural order and drops duplicates, so the ids must
                    // be mutually comparable.
                    TreeSet set = new TreeSet();
                    kotlin.collections.CollectionsKt.toCollection(enabledIds, set);
                    // The same set instance is stored in both fields, so a change made through one
                    // field shows in the other.
                    devProfilesViewModel.pendingIds = set;
                    devProfilesViewModel.hiddenIds = set;

                    // Compare-and-set loops: replace the state flows' values atomically
                    MutableStateFlow loadingState = devProfilesViewModel.isLoadingState;
                    Object currentLoading;
                    do {
                        // Each retry rereads the value, so the loop ends on the first compare that
                        // no other writer interrupts. The net effect is the same as assigning
                        // false.
                        currentLoading = loadingState.getValue();
                    } while (!loadingState.compareAndSet(currentLoading, Boolean.FALSE));
                    // Profiles are published only after loading is cleared, so an observer of both
                    // flows may briefly see loading false alongside the previous profile list.
                    MutableStateFlow profilesState = devProfilesViewModel.profilesState;
                    Object currentProfiles;
                    do {
                        currentProfiles = profilesState.getValue();
                    } while (!profilesState.compareAndSet(currentProfiles, iterable));
                    return Unit.INSTANCE;
                }
                // Shows a message string in a dialog. The view model's pending message is cleared
                // first, and the dialog gets an ActivityCallback of kind 0 bound to the activity.
                case 2: {
                    String str = (String) this.data;
                    l5.v_2.V(result);
                    AboutActivity aboutActivity = (AboutActivity) this.arg;
                    // The pending message is reset to null in this flow before the dialog shows.
                    MutableStateFlow pendingMessage = aboutActivity.getViewModel().pendingMessage;
                    Object currentMessage;
                    do {
                        currentMessage = pendingMessage.getValue();
                    } while (!pendingMessage.compareAndSet(currentMessage, null));
                    // checkNotNull throws NullPointerException on a null message, and by then the
                    // pending message has already been cleared.
                    Intrinsics.checkNotNull(str);
                    Dialogs.show(aboutActivity, str, new ActivityCallback(0, aboutActivity));
                    return Unit.INSTANCE;
                }
                // Applies a selection state, made of a count, an enabled flag and a nullable check
                // state, to the toolbar. When k0 is false the three values are only stored in k, l
                // and m. Otherwise the titles, checkbox and select-all view are updated right
                // away.
                case 3: {
                    cd.c0_2 allSelectorState = (cd.c0_2) this.data;
                    l5.v_2.V(result);
                    ToolbarLayout toolbarLayout = (ToolbarLayout) this.arg;
                    // The count comes from field a, the check state from b and the enabled flag
                    // from c, so a null b can only come through the Boolean field.
                    int count = allSelectorState.a;
                    boolean checkEnabled = allSelectorState.c;
                    Boolean checkState = allSelectorState.b;
                    if (!toolbarLayout.k0) {
                        toolbarLayout.k = count;
                        toolbarLayout.l = checkEnabled;
                        toolbarLayout.m = checkState;
                    } else {
                        toolbarLayout.g();
                        // Title text changes only when the incoming count differs from the stored
                        // one. If they match, only the checkbox and select-all view below are
                        // updated.
                        int previousCount = toolbarLayout.k;
                        if (previousCount != count) {
                            // refresh is true when the selection crosses zero or the stored count
                            // is -1. For example, going from 0 to 3 or from 3 to 0 calls s(),
                            // while going from 3 to 4 only rewrites the title.
                            boolean refresh = count == 0 || previousCount == 0 || previousCount == -1;
                            // The new count is stored before s() runs, so s() reads the updated
                            // value.
                            toolbarLayout.k = count;
                            if (refresh) {
                                toolbarLayout.s();
                            }
                            // A positive count formats the n-selected string with the count. Zero
                            // or a negative count uses the select-items string.
                            String string = count > 0 ? toolbarLayout.getResources().getString(R.string.oui_des_action_mode_n_selected, Integer.valueOf(count)) : toolbarLayout.getResources().getString(R.string.oui_des_action_mode_select_items);
                            Intrinsics.checkNotNull(string);
                            CollapsingToolbarLayout collapsingToolbarLayout = toolbarLayout.G;
                            // A null reference here throws UninitializedPropertyAccessException
                            // naming the property, rather than a plain NullPointerException. The
                            // same pattern guards each view field below.
                            if (collapsingToolbarLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("collapsingToolbarLayout");
                                throw null;
                            }
                            collapsingToolbarLayout.setTitle(string);
                            TextView textView = toolbarLayout.P;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("actionModeTitleTextView");
                                throw null;
                            }
                            // The collapsing toolbar title and the action-mode title view always
                            // get the same string.
                            textView.setText(string);
                        }
                        // A null check state leaves the checkbox as it was, but the select-all
                        // view's enabled flag is always applied.
                        if (checkState != null) {
                            CompoundButton compoundButton = toolbarLayout.O;
                            if (compoundButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("actionModeCheckBox");
                                throw null;
                            }
                            compoundButton.setChecked(checkState.booleanValue());
                        }
                        View view = toolbarLayout.N;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("actionModeSelectAll");
                            throw null;
                        }
                        view.setEnabled(checkEnabled);
                    }

                    return Unit.INSTANCE;
                }
                // Posts an alert through the observer's context. The title is the qdm string read
                // from the passed context, and the message puts the app label and that same string
                // into a fixed English sentence.
                case 4: {
                    l5.v_2.V(result);
                    // Two contexts are in play: the observer's context posts the alert and
                    // supplies the label, while the passed context resolves the string resource.
                    Context context = ((SettingsObserver) this.data).context;
                    Context argContext = (Context) this.arg;
                    String title = argContext.getString(R.string.qdm);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    Alerts.post(context, title,
                            "Another app is conflicting " + AppInfo.label(context) + " " + argContext.getString(R.string.qdm)
                            + ". Disable it now.");
                    return Unit.INSTANCE;
                }
                // Renders a MiraFenUiState into the activity. It sets the master switch, the min,
                // charge and max bars, the extra switch and checkbox, two further switches, and a
                // rebuilt list of schedule rows, with an add card while fewer than five schedules
                // exist.
                case 5: {
                    MiraFenActivity miraFenActivity = (MiraFenActivity) this.arg;
                    // The lazy's value is requested only inside the schedule loop, twice per row.
                    Object batteryLazy = miraFenActivity.batteryLazy;
                    MiraFenUiState miraFenUiState = (MiraFenUiState) this.data;
                    l5.v_2.V(result);
                    MiraFenPrefs prefsState = miraFenUiState.state;
                    // A MiraFenUiState without prefs leaves every view untouched.
                    if (prefsState == null) return Unit.INSTANCE;

                    // Controls work only with settings write access and protection turned on
                    boolean controlsEnabled = (Settings.System.canWrite(miraFenActivity.getApplicationContext())
                            || miraFenActivity.checkPermission("android.permission.WRITE_SECURE_SETTINGS",
                                    android.os.Process.myPid(), android.os.Process.myUid()) == 0)
                            && prefsState.enabled;
                    // controlsEnabled accepts either canWrite or a granted WRITE_SECURE_SETTINGS,
                    // where checkPermission returns 0 for granted, and it also needs
                    // prefsState.enabled. Every seek bar, card and row below uses it for its
                    // enabled state.
                    MiraFenBinding binding = miraFenActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SeslSwitchBar switchBar = ((ToolbarLayout) binding.toolbarLayout).getSwitchBar();
                    // The current state is read through the bar's k member, and setChecked is
                    // called only when it differs from controlsEnabled, so an unchanged state
                    // triggers no call.
                    boolean isChecked = switchBar.k.isChecked();
                    if (isChecked != controlsEnabled) {
                        switchBar.setChecked(controlsEnabled);
                    }

                    boolean extrasSupported = prefsState.extrasSupported;
                    List schedules = prefsState.schedules;
                    boolean extraEnabled = prefsState.extraEnabled;
                    int chargePercent = prefsState.chargePercent;
                    int minPercent = prefsState.minPercent;
                    int lowestPercent = prefsState.lowestPercent;
                    boolean showExtras;
                    // showExtras is true whenever the prefs report extras as supported, and
                    // otherwise it falls back to hasSysfsControl. The batterySettings check only
                    // throws when that field is unset, and its value is not used.
                    if (!extrasSupported) {
                        if (miraFenActivity.batterySettings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("batterySettings");
                            throw null;
                        }
                        showExtras = BatteryProtection.hasSysfsControl();
                    } else {
                        showExtras = true;
                    }

                    MiraFenBinding binding2 = miraFenActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MiraFenContentBinding content = (MiraFenContentBinding) binding2.content;
                    SeslSeekBar minSeekBar = (SeslSeekBar) content.minSeekBar;
                    TextView maxTitle = content.maxTitle;
                    // The min and charge bars both span lowestPercent to 100, shifted so they
                    // start at zero. With lowestPercent 50, max is 50 and a minPercent of 60
                    // becomes progress 10.
                    int range = 100 - lowestPercent;
                    minSeekBar.setMax(range);
                    minSeekBar.setProgress(minPercent - lowestPercent);
                    minSeekBar.setEnabled(controlsEnabled);
                    ((CardItemView) content.minCard).setEnabled(controlsEnabled);
                    ((TextView) content.minTitle).setEnabled(controlsEnabled);
                    // The lowest-value label text is built once and reused for the charge bar's
                    // label further down.
                    String lowestText = miraFenActivity.getString(R.string.percent, String.valueOf(lowestPercent));
                    Intrinsics.checkNotNullExpressionValue(lowestText, "getString(...)");
                    content.minLowestLabel.setText(lowestText);
                    // The text updaters take the unshifted percent, not the bar's progress.
                    MiraFenActivity.updateMinPercentText(minPercent, miraFenActivity);

                    SeslSeekBar chargeSeekBar = content.chargeSeekBar;
                    chargeSeekBar.setMax(range);
                    chargeSeekBar.setProgress(chargePercent - lowestPercent);
                    chargeSeekBar.setEnabled(controlsEnabled);
                    ((CardItemView) content.chargeCard).setEnabled(controlsEnabled);
                    ((TextView) content.chargeTitle).setEnabled(controlsEnabled);

                    content.chargeLowestLabel.setText(lowestText);
                    MiraFenActivity.updateChargePercentText(chargePercent, miraFenActivity);

                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, and the switch's visibility
                    // is changed only when it differs from showExtras. Its checked state and badge
                    // are set only while extras show, but its enabled state follows
                    // controlsEnabled either way.
                    SwitchItemView extraSwitch = (SwitchItemView) content.extraSwitch;
                    boolean extraVisible = extraSwitch.getVisibility() == 0;
                    if (showExtras && !extraVisible) {
                        extraSwitch.setVisibility(0);
                    } else if (!showExtras && extraVisible) {
                        extraSwitch.setVisibility(8);
                    }
                    extraSwitch.setEnabled(controlsEnabled);
                    if (showExtras) {
                        extraSwitch.setChecked(extraEnabled);
                        extraSwitch.setShowBadge(prefsState.extraBadge);
                    }

                    // The checkbox's enabled state always follows controlsEnabled, and its checked
                    // state is applied only while extras show.
                    AppCompatCheckBox extraCheckBox = (AppCompatCheckBox) content.extraCheckBox;
                    extraCheckBox.setEnabled(controlsEnabled);
                    if (showExtras) {
                        extraCheckBox.setChecked(prefsState.checkBoxChecked);
                    }

                    if (showExtras) {
                        // Each view's visibility is changed only when it is not already visible.
                        if (maxTitle.getVisibility() != 0) {
                            maxTitle.setVisibility(0);
                        }
                        View maxContainer = (LinearLayout) content.maxContainer;
                        if (maxContainer.getVisibility() != 0) {
                            maxContainer.setVisibility(0);
                        }

                        // The max bar and its title need both usable controls and the extra switch
                        // turned on.
                        boolean maxEnabled = controlsEnabled && extraEnabled;
                        int maxPercent = prefsState.maxPercent;

                        MiraFenActivity.updateMaxPercentText(maxPercent, miraFenActivity);
                        SeslSeekBar maxSeekBar = (SeslSeekBar) content.maxSeekBar;
                        // Unlike the min and charge bars, progress here is offset by a fixed 20,
                        // so a maxPercent of 80 gives progress 60.
                        maxSeekBar.setProgress(maxPercent - 20);
                        maxSeekBar.setEnabled(maxEnabled);
                        maxTitle.setEnabled(maxEnabled);

                    }

                    // The root switch follows miraFenUiState.enabled, not prefsState.enabled. It is
                    // updated only when rootLayout is a SwitchItemView.
                    if (DeviceFlags.isSep) {
                        LinearLayout rootLayout = miraFenActivity.rootLayout;
                        SwitchItemView rootSwitch = rootLayout instanceof SwitchItemView ? (SwitchItemView) rootLayout : null;
                        if (rootSwitch != null) {
                            rootSwitch.setChecked(miraFenUiState.enabled);
                        }
                    }

                    // firstSwitch and secondSwitch take their checked states straight from the
                    // prefs, and their enabled state is not changed here.
                    MiraFenBinding binding3 = miraFenActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchItemView) binding3.firstSwitch).setChecked(prefsState.firstSwitchChecked);
                    MiraFenBinding binding4 = miraFenActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchItemView) binding4.secondSwitch).setChecked(prefsState.secondSwitchChecked);

                    // The container is emptied and refilled on every emission, so rows never pile
                    // up, and listeners are recreated with current indexes each time.
                    int size = schedules.size();
                    MiraFenBinding binding5 = miraFenActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RoundedLinearLayout) binding5.schedulesContainer).removeAllViews();

                    for (int index = 0; index < size; index++) {
                        ProBatSchedule schedule = (ProBatSchedule) schedules.get(index);

                        // Each row is a SwitchItemView built with a null attribute set and 14 as
                        // its last constructor argument. Its layout params are full width with
                        // wrapped height (-1, -2), and every row except the first gets a top
                        // divider.
                        SwitchItemView scheduleView = new SwitchItemView(miraFenActivity, null, 14);
                        scheduleView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        scheduleView.setSeparateSwitch(true);
                        scheduleView.setShowTopDivider(index != 0);

                        MiraFenFragment value = (MiraFenFragment) ((kotlin.Lazy) batteryLazy).getValue();
                        int startMinute = schedule.startMinute;
                        int endMinute = schedule.endMinute;
                        Calendar calendar = Calendar.getInstance();
                        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, and the date and
                        // seconds come from the current time. A startMinute of 1320 gives 22:00,
                        // which the h:mm a pattern shows as 10:00 PM using the default locale's
                        // symbols.
                        calendar.set(11, startMinute / 60);
                        calendar.set(12, startMinute % 60);
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.set(11, endMinute / 60);
                        calendar2.set(12, endMinute % 60);
                        // A new formatter is created for each row. The h:mm a pattern gives
                        // twelve-hour time with an AM/PM marker.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

                        String timeRange = simpleDateFormat.format(calendar.getTime()) + " ~ " + simpleDateFormat.format(calendar2.getTime());
                        // An end earlier than the start wraps past midnight. For example, 1320 to
                        // 420 reads 10:00 PM ~ 7:00 AM and is passed through the fragment's
                        // next-day format. Equal start and end minutes are not wrapped.
                        if (endMinute < startMinute) {
                            timeRange = value.context.getString(R.string.time_next_day_format, timeRange);
                        }

                        Intrinsics.checkNotNullExpressionValue(timeRange, "let(...)");
                        scheduleView.setTitle(timeRange);

                        MiraFenFragment value2 = (MiraFenFragment) ((kotlin.Lazy) batteryLazy).getValue();
                        Context scheduleContext = value2.context;
                        boolean minChargeMarked = schedule.limited;
                        int minCharge = schedule.minimum;
                        int chargeLimit = schedule.maximum;
                        boolean passThru = schedule.passThruOn;
                        // Each summary line starts with a bullet and two spaces. A limited
                        // schedule marks its minimum line with an asterisk, and pass-through
                        // schedules add a third line showing postMax.
                        String summary = passThru ?
                                "\u2022  " +
                                scheduleContext.getString(R.string.charge_limit_percent, String.valueOf(chargeLimit)) +
                                "\n\u2022  " +
                                scheduleContext.getString(R.string.min_charge_percent, String.valueOf(minCharge)) +
                                (minChargeMarked ? "*" : "") +
                                "\n\u2022  " +
                                scheduleContext.getString(R.string.pass_thru_percent, String.valueOf(schedule.postMax)) :
                                "\u2022  " +
                                scheduleContext.getString(R.string.charge_limit_percent, String.valueOf(chargeLimit)) +
                                "\n\u2022  " +
                                scheduleContext.getString(R.string.min_charge_percent, String.valueOf(minCharge)) +
                                (minChargeMarked ? "*" : "");

                        // The summary is tinted with the fragment's enabled or disabled color,
                        // matching controlsEnabled rather than the row's own switch.
                        int color = controlsEnabled ? value2.enabledColor : value2.disabledColor;

                        SpannableString spannableString = new SpannableString(summary);
                        // Flag 17 is SPAN_INCLUSIVE_INCLUSIVE and the span covers the whole
                        // summary. The same spanned text is used for both the on and off
                        // summaries, so the text stays the same when the switch flips.
                        spannableString.setSpan(new ForegroundColorSpan(color), 0,
                                summary.length(), 17);
                        scheduleView.setSummaryOn(spannableString);
                        scheduleView.setSummaryOff(spannableString);
                        scheduleView.setChecked(schedule.enabled);
                        scheduleView.setEnabled(controlsEnabled);
                        // The toggle handler is bound to the row's position in this list, and the
                        // click listener to the schedule object and the current showExtras value.
                        scheduleView.setOnCheckedChangedListener(new MiraFenToggleHandler(index, miraFenActivity));
                        scheduleView.setOnClickListener(new ScheduleEditClickListener(schedule, showExtras, miraFenActivity));
                        MiraFenBinding binding6 = miraFenActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedLinearLayout) binding6.schedulesContainer).addView(scheduleView);
                    }
                    // With zero to four schedules an add card follows the rows, and with five or
                    // more it is left out. Its top divider shows only when at least one row sits
                    // above it.
                    if (size < 5) {
                        CardItemView cardItemView = new CardItemView(miraFenActivity, null);
                        cardItemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        cardItemView.setShowTopDivider(size > 0);
                        cardItemView.setTitle((CharSequence) miraFenActivity.getString(R.string.oui_des_common_add));
                        cardItemView.setFullWidthDivider(true);
                        cardItemView.setIcon(ContextUtils.getDrawable(miraFenActivity, R.drawable.ic_gmh_add));
                        // The add card's click listener gets kind 0, the activity and showExtras.
                        cardItemView.setOnClickListener(new MiraFenIntentClickListener(0, miraFenActivity, showExtras));
                        MiraFenBinding binding7 = miraFenActivity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedLinearLayout) binding7.schedulesContainer).addView(cardItemView);
                    }

                    return Unit.INSTANCE;
                }
                // Renders an AniModState. The binding is reread before each group of views, and
                // any null falls through the nested checks to the single throw at the end of this
                // case.
                case 6: {
                    AniModState aniModState = (AniModState) this.data;
                    l5.v_2.V(result);
                    AniModActivity aniModActivity = (AniModActivity) this.arg;
                    AniModBinding aniModBinding = aniModActivity.binding;
                    if (aniModBinding != null) {
                        SeslSwitchBar seslSwitchBar = ((ToolbarLayout) aniModBinding.toolbarLayout).getSwitchBar();

                        // checkNotNull throws NullPointerException when the collected state is
                        // null, after the switch bar has been looked up but before anything is
                        // changed.
                        Intrinsics.checkNotNull(aniModState);
                        float transitionScale = aniModState.transitionScale;
                        float animatorScale = aniModState.animatorScale;
                        float baseScale = aniModState.baseScale;
                        boolean advanced = aniModState.advanced;
                        boolean enabled = aniModState.enabled;
                        // The switch bar follows enabled before any binding child is touched.
                        seslSwitchBar.setChecked(enabled);
                        AniModBinding aniModBinding2 = aniModActivity.binding;
                        if (aniModBinding2 != null) {
                            TextView summaryView = aniModBinding2.summary;
                            TextView titleView = aniModBinding2.title;
                            SeekBarPlus baseSeekBar = (SeekBarPlus) aniModBinding2.baseSeekBar;
                            // Scales are cast to int, which truncates, so 150.9 becomes 150 for
                            // both the progress and the percent label.
                            baseSeekBar.setProgress((int) baseScale);
                            baseSeekBar.setEnabled(enabled);
                            TextView baseValue = aniModBinding2.baseValue;
                            baseValue.setEnabled(enabled);
                            baseValue.setText(aniModActivity.getString(R.string.percent, String.valueOf((int) baseScale)));
                            titleView.setEnabled(enabled);
                            AniModBinding aniModBinding3 = aniModActivity.binding;
                            if (aniModBinding3 != null) {
                                View noteView = aniModBinding3.tvAnimodNote;
                                Intrinsics.checkNotNullExpressionValue(noteView, "tvAnimodNote");
                                // The note shows only in simple mode and the advanced container
                                // only in advanced mode. Each view is changed only when its
                                // visibility differs.
                                boolean noteVisible = noteView.getVisibility() == 0;
                                if (!advanced && !noteVisible) {
                                    noteView.setVisibility(0);
                                } else if (advanced && noteVisible) {
                                    noteView.setVisibility(8);
                                }

                                AniModBinding aniModBinding4 = aniModActivity.binding;
                                if (aniModBinding4 != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) aniModBinding4.advanceAnimOptionContainer;
                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "advanceAnimOptionContainer");
                                    boolean containerVisible = relativeLayout.getVisibility() == 0;
                                    if (advanced && !containerVisible) {
                                        relativeLayout.setVisibility(0);
                                    } else if (!advanced && containerVisible) {
                                        relativeLayout.setVisibility(8);
                                    }

                                    // Advanced mode fills the animator and transition rows and
                                    // keeps the transition bar visible. Simple mode sets the same
                                    // title text and clears the summary.
                                    if (advanced) {
                                        titleView.setText(aniModActivity.getString(R.string.animator_duration_scale));
                                        summaryView.setText(aniModActivity.getString(R.string.animator_duration_summary));
                                        SeekBarPlus animatorSeekBar = (SeekBarPlus) aniModBinding2.animatorSeekBar;
                                        animatorSeekBar.setProgress((int) animatorScale);
                                        animatorSeekBar.setEnabled(enabled);
                                        TextView animatorValue = (TextView) aniModBinding2.animatorValue;
                                        animatorValue.setEnabled(enabled);
                                        animatorValue.setText(aniModActivity.getString(R.string.percent, String.valueOf((int) animatorScale)));
                                        titleView.setEnabled(enabled);
                                        SeekBarPlus transitionSeekBar = (SeekBarPlus) aniModBinding2.transitionSeekBar;
                                        Intrinsics.checkNotNull(transitionSeekBar);
                                        // The transition bar is switched to visible on every
                                        // advanced render if it is not already visible.
                                        if (transitionSeekBar.getVisibility() != 0) {
                                            transitionSeekBar.setVisibility(0);
                                        }

                                        transitionSeekBar.setProgress((int) transitionScale);
                                        transitionSeekBar.setEnabled(enabled);
                                        TextView transitionValue = aniModBinding2.transitionValue;
                                        transitionValue.setEnabled(enabled);
                                        transitionValue.setText(aniModActivity.getString(R.string.percent, String.valueOf((int) transitionScale)));
                                        aniModBinding2.transitionTitle.setEnabled(enabled);
                                    } else {
                                        titleView.setText(aniModActivity.getString(R.string.animator_duration_scale));
                                        summaryView.setText(null);
                                    }

                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Runs a suspend block to completion from plain code. The block is launched on
                // GlobalScope with the scope's own interceptor and UNDISPATCHED start, so it
                // begins on the calling thread until it first suspends. CoroutineBlock receives
                // the block together with the deferred that the loop below waits on.
                case 7: {
                    l5.v_2.V(result);
                    kotlin.coroutines.CoroutineContext.Element element = ((CoroutineScope) this.data).getCoroutineContext().get(kotlin.coroutines.ContinuationInterceptor.Key);
                    // checkNotNull throws when the scope's context carries no
                    // ContinuationInterceptor.
                    Intrinsics.checkNotNull(element);
                    kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) element;
                    // The deferred is created with a null parent, so it is not tied to any job and
                    // cancelling the caller does not cancel it.
                    CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                    BuildersKt.launch(GlobalScope.INSTANCE, interceptor, CoroutineStart.UNDISPATCHED, new CoroutineBlock(deferred, (kotlin.jvm.functions.Function2) (kotlin.coroutines.jvm.internal.SuspendLambda) this.arg, null));
                    // While the deferred is incomplete, runBlocking on the same interceptor runs
                    // ActionCoroutine kind 14 with the deferred, and its result is returned
                    // directly. An InterruptedException from that call is caught and the loop
                    // checks the deferred again. If it has completed by then, getCompleted returns
                    // its value or throws the exception it completed with.
                    while (!deferred.isCompleted()) {
                        try {
                            // Lets javac accept the catch below; the blocking call does not declare it
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            return BuildersKt.runBlocking(interceptor, new ActionCoroutine(14, null, deferred));
                        } catch (InterruptedException interrupted) {
                        }
                    }
                    return deferred.getCompleted();
                }
                // Renders an AutoSyncUiState. The switch bar follows enabled, the control switch
                // is shown only when showBadge is true, and its checked and enabled states are
                // always applied.
                case 8: {
                    AutoSyncUiState autoSyncUiState = (AutoSyncUiState) this.data;
                    l5.v_2.V(result);
                    AutoSyncActivity autoSyncActivity = (AutoSyncActivity) this.arg;
                    AutoSyncBinding autoSyncBinding = autoSyncActivity.binding;
                    if (autoSyncBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        SeslSwitchBar switchBar2 = ((ToolbarLayout) autoSyncBinding.toolbarLayout).getSwitchBar();

                        boolean enabled = autoSyncUiState.enabled;
                        boolean showBadge = autoSyncUiState.showBadge;
                        switchBar2.setChecked(enabled);
                        AutoSyncBinding autoSyncBinding2 = autoSyncActivity.binding;
                        boolean ctrlVisible = false;
                        if (autoSyncBinding2 != null) {
                            SwitchItemView ctrlSwitch = (SwitchItemView) autoSyncBinding2.ctrlSwitch;
                            Intrinsics.checkNotNull(ctrlSwitch);
                            if (ctrlSwitch.getVisibility() == 0) {
                                ctrlVisible = true;
                            }

                            // Visibility changes only when it differs from showBadge, with 0 for
                            // visible and 8 for gone.
                            if (showBadge && !ctrlVisible) {
                                ctrlSwitch.setVisibility(0);
                            } else if (!showBadge && ctrlVisible) {
                                ctrlSwitch.setVisibility(8);
                            }

                            ctrlSwitch.setChecked(autoSyncUiState.ctrlChecked);
                            ctrlSwitch.setEnabled(autoSyncUiState.ctrlEnabled);
                            AutoSyncBinding autoSyncBinding3 = autoSyncActivity.binding;
                            if (autoSyncBinding3 != null) {
                                ((CardItemView) autoSyncBinding3.nextCard).setShowTopDivider(showBadge);
                                return Unit.INSTANCE;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Saves an EntryUpdate for the entry's id through the store's EntryStore, passing
                // true as the second argument to save.
                case 9: {
                    l5.v_2.V(result);
                    l5.j_2 store = ((EntryUpdater) this.data).store;
                    Entry entry = (Entry) this.arg;
                    try {
                        EntryUpdate entryUpdate = new EntryUpdate(Integer.valueOf(entry.id), 261119);
                        ((EntryStore) store.k).save(entryUpdate, true);
                    } catch (Throwable th) {
                        // A CancellationException is rethrown so cancellation still reaches the
                        // coroutine. Any other failure is dropped and the case returns Unit.
                        if (th instanceof CancellationException) throw th;
                    }
                    return Unit.INSTANCE;
                }
                // Shows the captured message as a toast on the holder's context. The scope passed
                // to invoke plays no part.
                case 10: {
                    l5.v_2.V(result);
                    Context context = (Context) ((AppStateHolder) this.data).context;
                    String message = (String) this.arg;
                    Toasts.make(context, message, 0).show();
                    return Unit.INSTANCE;
                }
                // Passes the prefs to onPlaybackChanged and returns TRUE. invoke drops this value
                // and returns TRUE itself.
                case 11: {
                    RefreshRatePrefs refreshRatePrefs = (RefreshRatePrefs) this.data;
                    l5.v_2.V(result);
                    HzOverlayController.onPlaybackChanged((HzOverlayController) this.arg, refreshRatePrefs);
                    return Boolean.TRUE;
                }
                // Hands the latest prefs to the tile's updateTile together with the tile instance.
                case 12: {
                    MiraFenPrefs prefs = (MiraFenPrefs) this.data;
                    l5.v_2.V(result);
                    QSTileProtect.updateTile((QSTileProtect) this.arg, prefs);
                    return Unit.INSTANCE;
                }
                // Stores the latest prefs, then starts or stops the controller. Enabling registers
                // the lazily built listener with the service once, guarded by active, and
                // disabling calls stop.
                case 13: {
                    AodHzPrefs aodHzPrefs = (AodHzPrefs) this.data;
                    l5.v_2.V(result);
                    RefreshRateController refreshRateController = (RefreshRateController) this.arg;
                    // state is replaced on every emission, whether or not active changes.
                    refreshRateController.state = aodHzPrefs;
                    if (aodHzPrefs.enabled) {
                        if (!refreshRateController.active) {
                            refreshRateController.active = true;
                            // The listener is added only when a service instance exists.
                            GmhService service = GmhService.instance;
                            if (service != null) {
                                service.addListener((RefreshRateListener) refreshRateController.receiverLazy.getValue());
                            }
                        }
                    } else {
                        refreshRateController.stop();
                    }
                    return Unit.INSTANCE;
                }
                // Same pattern as kind 13 for the sensor controller: it stores the prefs, then
                // either registers the sensor listener once, guarded by running, or calls stop.
                case 14: {
                    AutoSyncPrefs autoSyncPrefs = (AutoSyncPrefs) this.data;
                    l5.v_2.V(result);
                    SensorStateController sensorController = (SensorStateController) this.arg;
                    sensorController.state = autoSyncPrefs;
                    if (autoSyncPrefs.enabled) {
                        if (!sensorController.running) {
                            sensorController.running = true;
                            GmhService service = GmhService.instance;
                            if (service != null) {
                                service.addListener((SensorListener) sensorController.receiverLazy.getValue());
                            }
                        }
                    } else {
                        sensorController.stop();
                    }
                    return Unit.INSTANCE;
                }
                // Returns true only when data is a j1.c_2 whose a is not greater than the a of
                // arg. For example, 5 against 7 gives true, 8 against 7 gives false, and any other
                // type gives false.
                case 15: {
                    l5.v_2.V(result);
                    j1.x0_2 current = (j1.x0_2) this.data;
                    if (!(current instanceof j1.c_2) || current.a > ((j1.x0_2) this.arg).a) {
                        return false;
                    }
                    return true;
                }
                // Switches the history screen between its empty view and its list, then hands the
                // items to the adapter.
                case 16: {
                    List items = (List) this.data;
                    l5.v_2.V(result);
                    DozeHistoryActivity dozeHistoryActivity = (DozeHistoryActivity) this.arg;
                    // An empty list shows the empty view and hides the list, and a non-empty one
                    // does the reverse. The adapter gets the items in both cases.
                    boolean isEmpty = items.isEmpty();
                    AppStateHolder historyBinding = dozeHistoryActivity.binding;
                    if (historyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((NestedScrollView) historyBinding.emptyView).setVisibility(isEmpty ? 0 : 8);
                        AppStateHolder historyBinding2 = dozeHistoryActivity.binding;
                        if (historyBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((RecyclerView) historyBinding2.listView).setVisibility(!isEmpty ? 0 : 8);
                            DozeHistoryAdapter dozeHistoryAdapter = dozeHistoryActivity.dozeHistoryAdapter;
                            if (dozeHistoryAdapter != null) {
                                dozeHistoryAdapter.setItems(items);
                                return Unit.INSTANCE;
                            }
                            // Reaching here means the adapter was never assigned, which throws
                            // after both visibilities have already changed.
                            Intrinsics.throwUninitializedPropertyAccessException("dozeHistoryAdapter");
                            throw null;
                        }
                    }
                }
                // Renders a DozeUiState into the doze screen. Every binding read is null-checked,
                // and each null throws UninitializedPropertyAccessException from its own branch.
                case 17: {
                    DozeUiState dozeUiState = (DozeUiState) this.data;
                    l5.v_2.V(result);
                    DozeModeActivity dozeModeActivity = (DozeModeActivity) this.arg;
                    // injected is true only while the switch bar's setChecked call runs, so code
                    // reached from inside that call sees it set.
                    dozeModeActivity.injected = true;
                    DozeModeBinding dozeModeBinding = dozeModeActivity.binding;
                    if (dozeModeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SeslSwitchBar switchBar3 = ((ToolbarLayout) dozeModeBinding.toolbarLayout).getSwitchBar();

                    boolean dozeEnabled = dozeUiState.dozeEnabled;
                    boolean whitelistEmpty = dozeUiState.whitelistEmpty;
                    boolean lockPatternEnabled = dozeUiState.lockPatternEnabled;
                    float dozeDelaySeconds = dozeUiState.dozeDelaySeconds;
                    boolean sensorEnabled = dozeUiState.sensorEnabled;
                    switchBar3.setChecked(dozeEnabled);
                    dozeModeActivity.injected = false;
                    DozeModeBinding dozeModeBinding2 = dozeModeActivity.binding;
                    if (dozeModeBinding2 != null) {
                        ((SwitchItemView) dozeModeBinding2.lockPatternSwitch).setChecked(dozeUiState.lockPattern);
                        DozeModeBinding dozeModeBinding3 = dozeModeActivity.binding;
                        if (dozeModeBinding3 != null) {
                            ((SwitchItemView) dozeModeBinding3.lockPatternSwitch).setEnabled(dozeUiState.dozeEnabled);
                            DozeModeBinding dozeModeBinding4 = dozeModeActivity.binding;
                            if (dozeModeBinding4 != null) {
                                ((SeslSeekBar) dozeModeBinding4.delaySeekBar).setProgress((int) (dozeDelaySeconds / 10));
                                DozeModeBinding dozeModeBinding5 = dozeModeActivity.binding;
                                if (dozeModeBinding5 != null) {
                                    ((SeslSeekBar) dozeModeBinding5.delaySeekBar).setEnabled(sensorEnabled);
                                    DozeModeBinding dozeModeBinding6 = dozeModeActivity.binding;
                                    if (dozeModeBinding6 != null) {
                                        ((TextView) dozeModeBinding6.delayValue).setEnabled(sensorEnabled);
                                        DozeModeBinding dozeModeBinding8 = dozeModeActivity.binding;
                                        if (dozeModeBinding8 != null) {
                                            ((TextView) dozeModeBinding8.delayTitle).setEnabled(sensorEnabled);
                                            DozeModeBinding dozeModeBinding9 = dozeModeActivity.binding;
                                            if (dozeModeBinding9 != null) {
                                                ((TextView) dozeModeBinding9.delayValue).setText(dozeModeActivity.getString(R.string.mwi_label_d, Integer.valueOf((int) dozeDelaySeconds)));
                                                DozeModeBinding dozeModeBinding10 = dozeModeActivity.binding;
                                                if (dozeModeBinding10 != null) {
                                                    ((CardItemView) dozeModeBinding10.lockPatternCard).setVisibility(lockPatternEnabled ? 0 : 8);
                                                    DozeModeBinding dozeModeBinding11 = dozeModeActivity.binding;
                                                    if (dozeModeBinding11 != null) {
                                                        ((CardItemView) dozeModeBinding11.sensorCard).setVisibility(lockPatternEnabled ? 0 : 8);
                                                        DozeModeBinding dozeModeBinding12 = dozeModeActivity.binding;
                                                        if (dozeModeBinding12 != null) {
                                                            ((CardItemView) dozeModeBinding12.sensorCard).setShowBadge(dozeUiState.showSensorBadge);

                                                            DozeModeBinding dozeModeBinding13 = dozeModeActivity.binding;
                                                            if (dozeModeBinding13 != null) {
                                                                // The whitelist switch is shown exactly when
                                                                // whitelistEmpty is true, and its checked state is
                                                                // set only in that case.
                                                                View whitelistView = (SwitchItemView) dozeModeBinding13.whitelistSwitch;
                                                                boolean whitelistVisible = whitelistView.getVisibility() == 0;
                                                                if (whitelistEmpty && !whitelistVisible) {
                                                                    whitelistView.setVisibility(0);
                                                                } else if (!whitelistEmpty && whitelistVisible) {
                                                                    whitelistView.setVisibility(8);
                                                                }

                                                                if (whitelistEmpty) {
                                                                    DozeModeBinding dozeModeBinding14 = dozeModeActivity.binding;
                                                                    if (dozeModeBinding14 != null) {
                                                                        ((SwitchItemView) dozeModeBinding14.whitelistSwitch).setChecked(dozeUiState.whitelistFiltered);
                                                                        return Unit.INSTANCE;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                return Unit.INSTANCE;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reports a failed whitelist update with a toast, then tells the callback the
                // update did not succeed.
                case 18: {
                    l5.v_2.V(result);
                    DozeWhiteViewModel dozeWhiteViewModel = (DozeWhiteViewModel) this.data;
                    Context viewModelContext = dozeWhiteViewModel.context;
                    // Strings come from an activity context. This is the view model's context when
                    // it is a androidx.appcompat.app.AppCompatActivity, otherwise whatever findActivity returns, and checkNotNull
                    // throws if neither gives one.
                    Context activityContext = viewModelContext instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) viewModelContext : null;
                    if (activityContext == null) {
                        // findActivity is tried only when the view model's context is not itself
                        // an AppCompatActivity.
                        activityContext = ContextUtils.findActivity(viewModelContext);
                    }
                    Intrinsics.checkNotNull(activityContext);
                    String message = activityContext.getString(R.string.update_whitelist_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // The toast uses the view model's context, and only the string lookup goes
                    // through the activity. The callback is invoked with FALSE after the toast has
                    // been shown.
                    Toasts.make(viewModelContext, message, 0).show();
                    ((kotlin.jvm.functions.Function1) this.arg).invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                // Keeps a stored state number and a saved install time in step with the package's
                // first install time. With no state yet and settings configured, only the initial
                // state is written. Otherwise the saved time is compared with firstInstallTime and
                // replaced when it is missing or different.
                case 19: {
                    MainController mainController = (MainController) this.arg;
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    androidx.datastore.preferences.core.Preferences.Key stateKey = ParamKeys.stateKey;
                    // A DataStore get returns null for an absent key, and that null is what
                    // selects the first branch.
                    Integer state = (Integer) prefs.get(stateKey);
                    if (state == null && mainController.isSettingsConfigured()) {
                        PrefsWriter.putInt(ParamValues.initialState, prefs, stateKey);
                    } else {
                        androidx.datastore.preferences.core.Preferences.Key installTimeKey = ParamKeys.installTimeKey;
                        Long savedInstallTime = (Long) prefs.get(installTimeKey);
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // and the exception leaves through the outer catch unchanged.
                        long firstInstallTime = mainController.context.getPackageManager()
                                .getPackageInfo(Strings.decode(-119825272726103L), 0).firstInstallTime;
                        if (savedInstallTime == null || savedInstallTime.longValue() != firstInstallTime) {
                            prefs.set(installTimeKey, new Long(firstInstallTime));
                            int pendingState = ParamValues.pendingState;
                            // Example: the saved time is 1000, the package now reports 2000, and
                            // state equals pendingState. The time becomes 2000 and the state
                            // becomes reinstallState. On a first run with no saved time, the time
                            // is stored and the state is kept.
                            if (state != null && state.intValue() == pendingState && savedInstallTime != null) {
                                PrefsWriter.putInt(ParamValues.reinstallState, prefs, stateKey);
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
                // Stores the inverse of the current enabled setting under the disabled key, so
                // enabled true writes false.
                case 20: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    prefs.set(HzSettingKeys.disabledKey, !((SettingsController) this.arg).settings.current().enabled);
                    return Unit.INSTANCE;
                }
                // Stores the enum's ordinal, so reordering DisplayMode constants changes what
                // previously saved values mean.
                case 21: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    androidx.datastore.preferences.core.Preferences.Key modeKey = HzOverlayKeys.modeKey;
                    PrefsWriter.putInt(((DisplayMode) this.arg).ordinal(), prefs, modeKey);
                    return Unit.INSTANCE;
                }
                // Stores the constant's name, so renaming a StreamKind constant changes the text
                // written here.
                case 22: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    prefs.set(ServiceKeys.streamKey, ((StreamKind) this.arg).name());
                    return Unit.INSTANCE;
                }
                // Stores the NetworkSpeedUnit constant's name, with the same rename rule as the
                // stream kind.
                case 23: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    prefs.set(ServiceKeys.speedUnitKey, ((NetworkSpeedUnit) this.arg).name());
                    return Unit.INSTANCE;
                }
                // Resets the MiraFen keys. enabled, toggle and flag are set to false, the upper
                // and lower limits both get defaultLimit, and schedules become an empty set.
                case 24: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    androidx.datastore.preferences.core.Preferences.Key enabledKey = MiraFenKeys.enabledKey;
                    Boolean off = Boolean.FALSE;
                    // The single off value is reused for all three boolean keys.
                    prefs.set(enabledKey, off);
                    androidx.datastore.preferences.core.Preferences.Key upperLimitKey = MiraFenKeys.upperLimitKey;
                    AppStateController appStateController = (AppStateController) this.arg;
                    PrefsWriter.putInt(appStateController.batterySettings.defaultLimit(), prefs, upperLimitKey);
                    prefs.set(MiraFenKeys.toggleKey, off);
                    prefs.set(MiraFenKeys.flagKey, off);
                    androidx.datastore.preferences.core.Preferences.Key lowerLimitKey = MiraFenKeys.lowerLimitKey;
                    PrefsWriter.putInt(appStateController.batterySettings.defaultLimit(), prefs, lowerLimitKey);
                    prefs.set(MiraFenKeys.schedulesKey, kotlin.collections.EmptySet.INSTANCE);
                    return Unit.INSTANCE;
                }
                // Records, for each of five tiles, whether isTileAdded reports it as added on the
                // store's context.
                case 25: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    DevSettingsStore devSettingsStore = (DevSettingsStore) this.arg;
                    prefs.set(QuickSettingsKeys.resSwKey, BatteryTileHelper.isTileAdded(devSettingsStore.context, QSTileResSw.class));
                    Context context = devSettingsStore.context;
                    prefs.set(QuickSettingsKeys.hzMonitorKey, BatteryTileHelper.isTileAdded(context, QSTileHzMntr.class));
                    prefs.set(QuickSettingsKeys.minMaxHzKey, BatteryTileHelper.isTileAdded(context, QSTileMinMaxHz.class));
                    prefs.set(QuickSettingsKeys.protectKey, BatteryTileHelper.isTileAdded(context, QSTileProtect.class));
                    prefs.set(QuickSettingsKeys.netSpeedKey, BatteryTileHelper.isTileAdded(context, QSTileNetSpeed.class));
                    return Unit.INSTANCE;
                }
                // Writes the same value under both the current key and the saved key.
                case 26: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    PrefsRepository prefsRepository = (PrefsRepository) this.arg;
                    PrefsWriter.putInt(prefsRepository.value, prefs, PrefsKeys.currentKey);
                    PrefsWriter.putInt(prefsRepository.value, prefs, PrefsKeys.savedKey);
                    return Unit.INSTANCE;
                }
                // toSet drops duplicate entries, and the resulting set replaces whatever was
                // stored under itemsKey.
                case 27: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    prefs.set(PrefKeys2.itemsKey, kotlin.collections.CollectionsKt.toSet((List) this.arg));
                    return Unit.INSTANCE;
                }
                // Stores the shortcut action's constant name under actionKey.
                case 28: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    prefs.set(PrefKeys2.actionKey, ((QuickSettingsShortcutAction) this.arg).name());
                    return Unit.INSTANCE;
                }
                // Handles kind 29, which create gives the default branch, and any other kind not
                // listed above. It stores the selected set as given.
                default: {
                    androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                    l5.v_2.V(result);
                    prefs.set(ShortcutsRepo.SELECTED_KEY, (Set) this.arg);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, and the throw keyword in front of it only satisfies
            // javac's flow checks.
            throw rethrow(thrown);
        }
    }


    /**
     * Makes a fresh instance with the same kind and arg for each run, leaving this one untouched.
     * Most kinds store obj in data. Kinds 4, 9, 10 and 18 copy this instance's data and ignore
     * obj. The default branch always yields kind 29.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                UiCoroutine uiCoroutine = new UiCoroutine(0, continuation, (LifecycleScopeObserver) this.arg);
                uiCoroutine.data = obj;
                return uiCoroutine;
            case 1:
                UiCoroutine uiCoroutine2 = new UiCoroutine(1, continuation, (DevProfilesViewModel) this.arg);
                uiCoroutine2.data = obj;
                return uiCoroutine2;
            case 2:
                UiCoroutine uiCoroutine3 = new UiCoroutine(2, continuation, (AboutActivity) this.arg);
                uiCoroutine3.data = obj;
                return uiCoroutine3;
            case 3:
                UiCoroutine uiCoroutine4 = new UiCoroutine(3, continuation, (ToolbarLayout) this.arg);
                uiCoroutine4.data = obj;
                return uiCoroutine4;
            case 4:
                // obj, the scope from invoke, is dropped here, and the same holds for kinds 9, 10
                // and 18 below.
                return new UiCoroutine((SettingsObserver) this.data, (Context) this.arg, continuation, 4);
            case 5:
                UiCoroutine uiCoroutine6 = new UiCoroutine(5, continuation, (MiraFenActivity) this.arg);
                uiCoroutine6.data = obj;
                return uiCoroutine6;
            case 6:
                UiCoroutine uiCoroutine7 = new UiCoroutine(6, continuation, (AniModActivity) this.arg);
                uiCoroutine7.data = obj;
                return uiCoroutine7;
            case 7:
                // Kind 7 goes through the block constructor, which sets kind 7 itself.
                UiCoroutine uiCoroutine8 = new UiCoroutine((kotlin.jvm.functions.Function2) (kotlin.coroutines.jvm.internal.SuspendLambda) this.arg, continuation);
                uiCoroutine8.data = obj;
                return uiCoroutine8;
            case 8:
                UiCoroutine uiCoroutine9 = new UiCoroutine(8, continuation, (AutoSyncActivity) this.arg);
                uiCoroutine9.data = obj;
                return uiCoroutine9;
            case 9:
                return new UiCoroutine((EntryUpdater) this.data, (Entry) this.arg, continuation, 9);
            case 10:
                return new UiCoroutine((AppStateHolder) this.data, (String) this.arg, continuation, 10);
            case 11:
                UiCoroutine uiCoroutine10 = new UiCoroutine(11, continuation, (HzOverlayController) this.arg);
                uiCoroutine10.data = obj;
                return uiCoroutine10;
            case 12:
                UiCoroutine uiCoroutine11 = new UiCoroutine(12, continuation, (QSTileProtect) this.arg);
                uiCoroutine11.data = obj;
                return uiCoroutine11;
            case 13:
                UiCoroutine uiCoroutine12 = new UiCoroutine(13, continuation, (RefreshRateController) this.arg);
                uiCoroutine12.data = obj;
                return uiCoroutine12;
            case 14:
                UiCoroutine uiCoroutine13 = new UiCoroutine(14, continuation, (SensorStateController) this.arg);
                uiCoroutine13.data = obj;
                return uiCoroutine13;
            case 15:
                UiCoroutine uiCoroutine14 = new UiCoroutine(15, continuation, (j1.x0_2) this.arg);
                uiCoroutine14.data = obj;
                return uiCoroutine14;
            case 16:
                UiCoroutine uiCoroutine15 = new UiCoroutine(16, continuation, (DozeHistoryActivity) this.arg);
                uiCoroutine15.data = obj;
                return uiCoroutine15;
            case 17:
                UiCoroutine uiCoroutine16 = new UiCoroutine(17, continuation, (DozeModeActivity) this.arg);
                uiCoroutine16.data = obj;
                return uiCoroutine16;
            case 18:
                return new UiCoroutine((DozeWhiteViewModel) this.data, (kotlin.jvm.functions.Function1) this.arg, continuation, 18);
            case 19:
                UiCoroutine uiCoroutine17 = new UiCoroutine(19, continuation, (MainController) this.arg);
                uiCoroutine17.data = obj;
                return uiCoroutine17;
            case 20:
                UiCoroutine uiCoroutine18 = new UiCoroutine(20, continuation, (SettingsController) this.arg);
                uiCoroutine18.data = obj;
                return uiCoroutine18;
            case 21:
                UiCoroutine uiCoroutine19 = new UiCoroutine(21, continuation, (DisplayMode) this.arg);
                uiCoroutine19.data = obj;
                return uiCoroutine19;
            case 22:
                UiCoroutine uiCoroutine20 = new UiCoroutine(22, continuation, (StreamKind) this.arg);
                uiCoroutine20.data = obj;
                return uiCoroutine20;
            case 23:
                UiCoroutine uiCoroutine21 = new UiCoroutine(23, continuation, (NetworkSpeedUnit) this.arg);
                uiCoroutine21.data = obj;
                return uiCoroutine21;
            case 24:
                UiCoroutine uiCoroutine22 = new UiCoroutine(24, continuation, (AppStateController) this.arg);
                uiCoroutine22.data = obj;
                return uiCoroutine22;
            case 25:
                UiCoroutine uiCoroutine23 = new UiCoroutine(25, continuation, (DevSettingsStore) this.arg);
                uiCoroutine23.data = obj;
                return uiCoroutine23;
            case 26:
                UiCoroutine uiCoroutine24 = new UiCoroutine(26, continuation, (PrefsRepository) this.arg);
                uiCoroutine24.data = obj;
                return uiCoroutine24;
            case 27:
                UiCoroutine uiCoroutine25 = new UiCoroutine(27, continuation, (List) this.arg);
                uiCoroutine25.data = obj;
                return uiCoroutine25;
            case 28:
                UiCoroutine uiCoroutine26 = new UiCoroutine(28, continuation, (QuickSettingsShortcutAction) this.arg);
                uiCoroutine26.data = obj;
                return uiCoroutine26;
            default:
                // Any kind without its own branch, including 29, becomes kind 29 here, so it runs
                // the default preferences body.
                UiCoroutine uiCoroutine27 = new UiCoroutine(29, continuation, (Set) this.arg);
                uiCoroutine27.data = obj;
                return uiCoroutine27;
        }
    }

    /**
     * Each call runs the body synchronously on a fresh instance from create, with Unit as the
     * resume value and never on this instance, so one UiCoroutine can be invoked repeatedly. obj2
     * must be the caller's Continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((UiCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                List list = (List) obj;
                return ((UiCoroutine) create(list, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                String str = (String) obj;
                return ((UiCoroutine) create(str, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                cd.c0_2 allSelectorState = (cd.c0_2) obj;
                return ((UiCoroutine) create(allSelectorState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((UiCoroutine) create(coroutineScope2, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                MiraFenUiState miraFenUiState = (MiraFenUiState) obj;
                return ((UiCoroutine) create(miraFenUiState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                AniModState aniModState = (AniModState) obj;
                return ((UiCoroutine) create(aniModState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                return ((UiCoroutine) create(coroutineScope3, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                AutoSyncUiState autoSyncUiState = (AutoSyncUiState) obj;
                return ((UiCoroutine) create(autoSyncUiState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                return ((UiCoroutine) create(coroutineScope4, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                return ((UiCoroutine) create(coroutineScope5, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                RefreshRatePrefs refreshRatePrefs = (RefreshRatePrefs) obj;
                ((UiCoroutine) create(refreshRatePrefs, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                // Kind 11's body result is discarded, and TRUE is returned directly.
                return Boolean.TRUE;
            case 12:
                MiraFenPrefs miraFenPrefs = (MiraFenPrefs) obj;
                return ((UiCoroutine) create(miraFenPrefs, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                AodHzPrefs aodHzPrefs = (AodHzPrefs) obj;
                return ((UiCoroutine) create(aodHzPrefs, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                AutoSyncPrefs autoSyncPrefs = (AutoSyncPrefs) obj;
                return ((UiCoroutine) create(autoSyncPrefs, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                j1.x0_2 storeState = (j1.x0_2) obj;
                return ((UiCoroutine) create(storeState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                List list2 = (List) obj;
                return ((UiCoroutine) create(list2, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                DozeUiState dozeUiState = (DozeUiState) obj;
                return ((UiCoroutine) create(dozeUiState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                return ((UiCoroutine) create(coroutineScope6, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                androidx.datastore.preferences.core.MutablePreferences prefs2 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs2, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                androidx.datastore.preferences.core.MutablePreferences prefs3 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs3, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                androidx.datastore.preferences.core.MutablePreferences prefs4 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs4, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                androidx.datastore.preferences.core.MutablePreferences prefs5 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs5, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                androidx.datastore.preferences.core.MutablePreferences prefs6 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs6, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                androidx.datastore.preferences.core.MutablePreferences prefs7 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs7, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                androidx.datastore.preferences.core.MutablePreferences prefs8 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs8, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                androidx.datastore.preferences.core.MutablePreferences prefs9 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs9, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                androidx.datastore.preferences.core.MutablePreferences prefs10 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs10, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                androidx.datastore.preferences.core.MutablePreferences prefs11 = (androidx.datastore.preferences.core.MutablePreferences) obj;
                return ((UiCoroutine) create(prefs11, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked, so the throwable is thrown exactly as it is. At
        // the call site T is inferred as RuntimeException, so javac needs no throws clause.
        throw (T) thrown;
    }
}
