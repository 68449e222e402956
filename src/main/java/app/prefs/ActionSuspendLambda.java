/*
 * Runs one of fifteen short coroutine actions chosen by an integer index, for settings screens:
 * toasts, a deviceidle whitelist scan, refresh-rate slider and toggle state, binding saved values
 * to switches, radio buttons, sliders and tabs, a comma-separated database backup, merging
 * imported refresh-rate profiles, launching child tasks, and updating a summary, image or language
 * list. invoke casts its argument. create then builds a fresh instance with the same index and
 * input, which usually stores that argument in captured, and invokeSuspend runs the matching
 * branch. No branch suspends, so callers get Unit, a list, a backup result or a built config back
 * directly.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;

import app.async.SuspendFlow;
import app.backup.ChangeType;
import app.backup.SystemWhitelistApp;
import app.battery2.DeviceFlags;
import app.battery2.RefreshRateController;
import app.battery2.RootShell;
import android.widget.Toast;
import app.binding.BrimeNoNormBinding;
import app.binding.KmsBinding;
import app.icons.AppIconManager;
import app.core.ErrorKind;
import app.core.ErrorMessage;
import download.state.Failure;
import app.core.IconResolver;
import download.state.DownloadState;
import download.state.Success;
import app.display.refresh.RefreshRateConfig;
import app.display.refresh.RefreshRateConfigBuilder;
import app.display.refresh.ResolutionProfile;
import app.export.KeyRegistry;
import app.flow.IconFlow;
import app.brimeno.DisplayProfilesViewModel;
import app.brimeno.HzControlData;
import app.brimeno.BrimeNoUiState;
import app.brimeno.HzSettingsUiState;
import app.brimeno.SliderInitUiState;
import app.icon.IconKind;
import app.icon.IconValue;
import app.lang.LanguageState;
import app.loader.IconLoadTask;
import app.main.MainViewModel;
import app.main.SettingsPermissionTask;
import app.model.resolution.DisplayModeState;
import app.netspeed.ui.NetSpeedUiState;
import app.perapp.PerAppFragment;
import app.tasks.DialogBinding;
import app.ui.fragment.BetaChannelFragment;
import app.ui.fragment.BetaChannelTask;
import app.uistate.AppSettingsUiState;
import app.util.NumberUtils;
import app.util3.live.AppHelpers;

import com.brabetra.gmh.R;
import com.brabetra.gmh.data.sources.local.custom_profiles_db.AppDatabase;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.brabetra.gmh.ui.kms.KeepModeActivity;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity;

import data.SettingsSyncTask;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RoundedTabLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;

import v4.ViewBinder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.DisposableHandle;

/** Suspend lambda shared by several screens; {@code caseIndex} selects the body that runs. */
public final class ActionSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 13 have their own
     * branches. Any other value, negative ones included, runs the language-list branch, and create
     * gives the new instance index 14.
     */
    public final int caseIndex;
    /**
     * Fixed per lambda at construction and carried unchanged into every instance that create
     * makes. invokeSuspend copies it into a local that is also named captured, so inside that
     * method the local and this.captured are two different values.
     */
    public final Object input;
    /**
     * Per-run value. For cases 0, 1, 5 and 13 it is passed to the four-argument constructor and
     * copied by create. For every other case, create fills it after construction with the argument
     * given to invoke.
     */
    public Object captured;

    /**
     * Leaves captured null, and create assigns it right after construction for the cases that use
     * this constructor. The 2 passed to the super constructor is the lambda's arity, matching the
     * two parameters of Function2.
     */
    public ActionSuspendLambda(int caseIndex, kotlin.coroutines.Continuation completion, Object input) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.input = input;
    }

    /**
     * Shortcut for the beta-channel action. The index is always 12, and captured stays null until
     * create stores the launching scope in it.
     */
    public ActionSuspendLambda(kotlin.coroutines.Continuation completion, BetaChannelFragment fragment) {
        super(2, completion);
        this.caseIndex = 12;
        this.input = fragment;
    }

    /**
     * Each call returns a new instance, so a run never shares captured with another run of the
     * same lambda. For cases 0, 1, 5 and 13 the value argument is ignored and the new instance
     * reuses this instance's captured. For the rest, value becomes captured. The input is cast to
     * the type its branch expects, so a wrong type fails here with ClassCastException.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new ActionSuspendLambda((DialogBinding) this.captured, (String) this.input, completion, 0);
            case 1:
                return new ActionSuspendLambda((Context) this.captured, (l5.j_2) this.input, completion, 1);
            case 2:
                // For example, invoking a case-2 lambda with an HzControlData yields a case-2
                // instance whose input is the view model and whose captured is that data.
                ActionSuspendLambda profilesLambda = new ActionSuspendLambda(2, completion, (DisplayProfilesViewModel) this.input);
                profilesLambda.captured = value;
                return profilesLambda;
            case 3:
                ActionSuspendLambda keepModeLambda = new ActionSuspendLambda(3, completion, (KeepModeActivity) this.input);
                keepModeLambda.captured = value;
                return keepModeLambda;
            case 4:
                ActionSuspendLambda mainLambda = new ActionSuspendLambda(4, completion, (MainViewModel) this.input);
                mainLambda.captured = value;
                return mainLambda;
            case 5:
                return new ActionSuspendLambda((l5.j_2) this.captured, (Uri) this.input, completion, 5);
            case 6:
                ActionSuspendLambda builderLambda = new ActionSuspendLambda(6, completion, (RefreshRateConfigBuilder) this.input);
                builderLambda.captured = value;
                return builderLambda;
            case 7:
                ActionSuspendLambda mergeLambda = new ActionSuspendLambda(7, completion, (java.util.List) this.input);
                mergeLambda.captured = value;
                return mergeLambda;
            case 8:
                ActionSuspendLambda controllerLambda = new ActionSuspendLambda(8, completion, (RefreshRateController) this.input);
                controllerLambda.captured = value;
                return controllerLambda;
            case 9:
                ActionSuspendLambda netSpeedLambda = new ActionSuspendLambda(9, completion, (NetSpeedActivity) this.input);
                netSpeedLambda.captured = value;
                return netSpeedLambda;
            case 10:
                ActionSuspendLambda perAppLambda = new ActionSuspendLambda(10, completion, (PerAppFragment) this.input);
                perAppLambda.captured = value;
                return perAppLambda;
            case 11:
                ActionSuspendLambda preferenceLambda = new ActionSuspendLambda(11, completion, (Preference) this.input);
                preferenceLambda.captured = value;
                return preferenceLambda;
            case 12:
                // Goes through the beta-specific constructor, which sets index 12 itself.
                ActionSuspendLambda betaLambda = new ActionSuspendLambda(completion, (BetaChannelFragment) this.input);
                betaLambda.captured = value;
                return betaLambda;
            case 13:
                return new ActionSuspendLambda((ImageView) this.captured, (Drawable) this.input, completion, 13);
            default:
                // Any index outside 0 to 13 lands here and is normalized to 14 in the copy, so the
                // copy also runs the language branch.
                ActionSuspendLambda languageLambda = new ActionSuspendLambda(14, completion, (LanguageActivity) this.input);
                languageLambda.captured = value;
                return languageLambda;
        }
    }

    /**
     * Casts the argument to the type its branch reads, builds a fresh instance through create and
     * resumes it with Unit as a successful result. That makes throwOnFailure in every branch a
     * no-op on this path. For cases 0, 1, 5 and 13 the cast argument is not stored, because create
     * keeps the existing captured value instead.
     */
    @Override
    public final Object invoke(Object arg, Object completion) {
        switch (this.caseIndex) {
            case 0:
                CoroutineScope toastScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(toastScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope whitelistScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(whitelistScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                HzControlData hzControlData = (HzControlData) arg;
                return ((ActionSuspendLambda) create(hzControlData, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                // Case 3 takes the saved keep-mode values rather than a scope.
                SmoothnessPrefs keepModeState = (SmoothnessPrefs) arg;
                return ((ActionSuspendLambda) create(keepModeState, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope launchScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(launchScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineScope backupScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(backupScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                RefreshRateConfig baseConfig = (RefreshRateConfig) arg;
                return ((ActionSuspendLambda) create(baseConfig, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                RefreshRateConfig currentConfig = (RefreshRateConfig) arg;
                return ((ActionSuspendLambda) create(currentConfig, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                CoroutineScope errorScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(errorScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                NetSpeedUiState netSpeedUiState = (NetSpeedUiState) arg;
                return ((ActionSuspendLambda) create(netSpeedUiState, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                AppSettingsUiState appSettingsUiState = (AppSettingsUiState) arg;
                return ((ActionSuspendLambda) create(appSettingsUiState, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                String summary = (String) arg;
                return ((ActionSuspendLambda) create(summary, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                CoroutineScope betaScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(betaScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13:
                CoroutineScope imageScope = (CoroutineScope) arg;
                return ((ActionSuspendLambda) create(imageScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                LanguageState languageState = (LanguageState) arg;
                return ((ActionSuspendLambda) create(languageState, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the branch selected by caseIndex using input and captured. throwOnFailure at the start
     * of each branch rethrows if the resumed result carries a failure. Every branch finishes in
     * one pass and returns its value. The outer catch passes any Throwable on unchanged, including
     * checked I/O exceptions from the file work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int index = this.caseIndex;
            // Only the per-app branch reads this flag. It starts true and can only be cleared,
            // never set again, within a run.
            boolean applyEnabled = true;
            // Holds this.input, not this.captured, despite its name; branches read both values
            // under different names.
            Object captured = this.input;
            switch (index) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    Context toastContext = (Context) ((DialogBinding) this.captured).context;
                    String message = (String) captured;
                    // Duration 0 is Toast.LENGTH_SHORT. The context comes from the DialogBinding
                    // kept in captured, and the message comes from input.
                    Toast.makeText(toastContext, message, 0).show();
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(result);
                    ArrayList whitelistApps = new ArrayList<>();
                    // Runs the command through the root shell and parses its text twice, once per
                    // section header. A null output makes both parse calls return at once, so the
                    // result is an empty list.
                    String output = RootShell.runCommandOutput("dumpsys deviceidle");
                    Context context = (Context) this.captured;
                    l5.j_2 dependencies = (l5.j_2) captured;
                    // Added entries are appended before removed ones, because both calls share one
                    // list and each scan starts from the top of the dump. An app listed in both
                    // sections therefore appears twice, once with each change type.
                    parseWhitelistDump(context, whitelistApps, dependencies, output, "Whitelist system apps:", ChangeType.ADDED);
                    parseWhitelistDump(context, whitelistApps, dependencies, output, "Removed from whitelist system apps:", ChangeType.REMOVED);
                    // The list goes back to the caller as the branch's result and may be empty.
                    return whitelistApps;
                case 2:
                    HzControlData hzControlData = (HzControlData) this.captured;
                    ResultKt.throwOnFailure(result);
                    DisplayProfilesViewModel profilesViewModel = (DisplayProfilesViewModel) captured;
                    // Three state flows of the view model are replaced in turn: slider, toggle,
                    // then mode settings. Each new value is built only from hzControlData and its
                    // prefs.
                    MutableStateFlow modeStateFlow = profilesViewModel.modeState;
                    boolean showDetails = hzControlData.showDetails;
                    boolean highRefresh = hzControlData.highRefresh;
                    HzControlPrefs prefs = hzControlData.controlSettings;
                    DeviceProfiles availableProfiles = hzControlData.deviceProfiles;
                    // The profile list is chosen this way: details shown gives profilesD;
                    // otherwise maxHz equal to 2 gives profilesB; any other maxHz gives profilesC.
                    // The slider bounds and several availability flags below all depend on this
                    // list's size and contents.
                    List profiles = showDetails ? availableProfiles.profilesD : hzControlData.maxHz == 2 ? availableProfiles.profilesB : availableProfiles.profilesC;
                    MutableStateFlow renderState = profilesViewModel.sliderState;
                    SliderInitUiState sliderUiState = (SliderInitUiState) renderState.getValue();
                    // Auto mode gives a step of 0; otherwise the step is
                    // DeviceFlags.maxRefreshRate.
                    float stepSize = hzControlData.autoMode ? 0.0f : DeviceFlags.maxRefreshRate;
                    Float min = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) profiles);
                    // An empty list gives 60 for both bounds. For a list of 60, 90 and 120, the
                    // slider runs from 60 to 120.
                    float minRate = min != null ? min.floatValue() : 60.0f;
                    Float max = kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>) profiles);
                    float maxRate = max != null ? max.floatValue() : 60.0f;
                    boolean autoMode = hzControlData.autoMode;
                    boolean detailsShown = hzControlData.showDetails;
                    // The current value is read and null-checked through getClass but not
                    // otherwise used; the new state replaces it whole.
                    sliderUiState.getClass();
                    renderState.setValue(new SliderInitUiState(minRate, maxRate, profiles, stepSize, detailsShown, autoMode));
                    MutableStateFlow toggleStateFlow = profilesViewModel.toggleState;
                    BrimeNoUiState toggleUiState = (BrimeNoUiState) toggleStateFlow.getValue();
                    boolean supported = hzControlData.supported;
                    boolean autoModeToggle = hzControlData.autoMode;
                    // Range and high-refresh options need at least two profiles. With a single
                    // profile, both are false even if their flags are set.
                    boolean rangeAvailable = hzControlData.rangeMode && profiles.size() > 1;
                    boolean rangeMode = hzControlData.rangeMode;
                    // Peak is available only when the rate is not limited, high refresh is on and
                    // there are at least two profiles. For example, two profiles with high refresh
                    // on and no limit give true; if any one condition fails, the result is false.
                    boolean peakAvailable = (DeviceFlags.isRefreshRateLimited || !highRefresh || profiles.size() <= 1) ? false : true;
                    boolean highRefreshAvailable = highRefresh && profiles.size() > 1;
                    boolean autoReset = prefs.autoReset;
                    // On API level 30 the stored lag is used as is. On every other level it is
                    // divided by 2.55, so a stored 51 becomes 20.
                    float lag = prefs.lag / (Build.VERSION.SDK_INT == 30 ? 1.0f : 2.55f);
                    boolean lockAxis = prefs.lockAxis;
                    // Before the call, the timeout is turned from milliseconds into seconds and
                    // then into half-second steps; after the call it is multiplied by 0.5. For
                    // instance, 1500 ms goes in as 3.0.
                    float timeoutSteps = se.a_2.k((prefs.timeoutMs / 1000.0f) / 0.5f) * 0.5f;
                    boolean showLabels = hzControlData.showLabels;
                    boolean showHints = hzControlData.showHints;
                    toggleUiState.getClass();
                    // autoModeToggle fills two constructor slots, so both take the same auto-mode
                    // value.
                    toggleStateFlow.setValue(new BrimeNoUiState(supported, autoModeToggle, autoModeToggle, rangeAvailable, rangeMode, lockAxis, timeoutSteps, peakAvailable, highRefreshAvailable, autoReset, lag, showLabels, showHints));
                    // Details mode fills the ten-slot settings state from one group of prefs
                    // fields, and normal mode fills it from another. Both start with maxHz, so
                    // only the nine following slots differ.
                    if (hzControlData.showDetails) {
                        HzSettingsUiState detailState = (HzSettingsUiState) modeStateFlow.getValue();
                        int maxHz = hzControlData.maxHz;
                        float rangeEnd = prefs.rangeEnd;
                        float pivot = prefs.pivot;
                        float tilt = prefs.tilt;
                        float bias = prefs.bias;
                        float scale = prefs.scale;
                        float pitch = prefs.pitch;
                        float roll = prefs.roll;
                        float yaw = prefs.yaw;
                        float drift = prefs.drift;
                        detailState.getClass();
                        modeStateFlow.setValue(new HzSettingsUiState(maxHz, rangeEnd, pivot, tilt, bias, scale, pitch, roll, yaw, drift));
                    } else {
                        HzSettingsUiState normalState = (HzSettingsUiState) modeStateFlow.getValue();
                        int maxHz = hzControlData.maxHz;
                        float gainX = prefs.gainX;
                        float gainY = prefs.gainY;
                        float deadZone = prefs.deadZone;
                        float smoothing = prefs.smoothing;
                        float sensitivity = prefs.sensitivity;
                        float threshold = prefs.threshold;
                        float minLevel = prefs.minLevel;
                        float maxLevel = prefs.maxLevel;
                        float rangeStart = prefs.rangeStart;
                        normalState.getClass();
                        modeStateFlow.setValue(new HzSettingsUiState(maxHz, gainX, gainY, deadZone, smoothing, sensitivity, threshold, minLevel, maxLevel, rangeStart));
                    }
                    return Unit.INSTANCE;
                case 3:
                    SmoothnessPrefs keepModeState = (SmoothnessPrefs) this.captured;
                    ResultKt.throwOnFailure(result);
                    KeepModeActivity keepModeActivity = (KeepModeActivity) captured;
                    // binding is read again before each use and, when null, throws the
                    // uninitialized-property exception for binding. The views update in order: the
                    // toolbar switch from keepEnabled, the limit switch from keepOnCharge, then
                    // its badge from keepOnLowBattery.
                    KmsBinding kmsBinding = keepModeActivity.binding;
                    if (kmsBinding != null) {
                        kmsBinding.toolbar.getSwitchBar().setChecked(keepModeState.keepEnabled);
                        KmsBinding limitBinding = keepModeActivity.binding;
                        if (limitBinding != null) {
                            limitBinding.kmsLimitCpuSwitch.setChecked(keepModeState.keepOnCharge);
                            KmsBinding badgeBinding = keepModeActivity.binding;
                            if (badgeBinding != null) {
                                badgeBinding.kmsLimitCpuSwitch.setShowBadge(keepModeState.keepOnLowBattery);
                                boolean samsungDevice = DeviceFlags.isSamsungDevice;
                                // The limit switch's enabled state follows keepEnabled only when
                                // this DeviceFlags check passes; otherwise its enabled state is
                                // left as it was.
                                if (DeviceFlags.isOneUi6OrLater) {
                                    KmsBinding enabledBinding = keepModeActivity.binding;
                                    if (enabledBinding != null) {
                                        enabledBinding.kmsLimitCpuSwitch.setEnabled(keepModeState.keepEnabled);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 4:
                    CoroutineScope coroutineScope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    MainViewModel mainViewModel = (MainViewModel) captured;
                    // Both children start in the captured scope and run concurrently. launch
                    // returns at once, so this branch ends before either child finishes. The
                    // permission task keeps the scope's own context, while the sync task runs on
                    // the IO dispatcher.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsPermissionTask(mainViewModel, null, 0));
                    BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsSyncTask(25, null, mainViewModel));
                    return Unit.INSTANCE;
                case 5:
                    Uri uri = (Uri) captured;
                    ResultKt.throwOnFailure(result);
                    l5.j_2 backupSource = (l5.j_2) this.captured;
                    Context backupContext = (Context) backupSource.j;
                    // The export is staged in a fixed folder under the app's external files
                    // directory, which is created with any missing parents when absent.
                    File backupDir = new File(backupContext.getExternalFilesDir(null), "backup/perapp_sec_backup");
                    if (!backupDir.exists()) {
                        backupDir.mkdirs();
                    }
                    // The file name is fixed, so each export replaces the previous staged file.
                    File backupFile = new File(backupDir, "gmh_perapp_");
                    DownloadState failure;
                    try {
                        // Deleting and recreating the file leaves it empty for the writer to fill.
                        if (backupFile.exists()) {
                            backupFile.delete();
                        }
                        backupFile.createNewFile();
                        FileWriter fileWriter = new FileWriter(backupFile);
                        KeyRegistry keyRegistry = new KeyRegistry(fileWriter);
                        PrintWriter printWriter = (PrintWriter) keyRegistry.writer;
                        e4.x_2 tmDatabase = (AppDatabase) backupSource.k;
                        tmDatabase.getClass();
                        tmDatabase.a();
                        tmDatabase.b();
                        Cursor cursor = tmDatabase.i().J().w(new AppHelpers());
                        // Column names are passed to writeHeader before any row is written.
                        keyRegistry.writeHeader(cursor.getColumnNames());
                        StringBuilder rowBuilder = new StringBuilder();
                        // Each row is rebuilt in the reused builder and written with the
                        // registry's newline. A row with three columns a, b and c becomes a,b,c
                        // with no trailing comma.
                        while (cursor.moveToNext()) {
                            rowBuilder.setLength(0);
                            int columnCount = cursor.getColumnCount();
                            for (int column = 0; column < columnCount; column++) {
                                rowBuilder.append(cursor.getString(column));
                                if (column < cursor.getColumnCount() - 1) {
                                    rowBuilder.append(",");
                                }
                            }
                            String row = rowBuilder.toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(row, "toString(...)");
                            printWriter.write(row + ((String) keyRegistry.newline));
                        }
                        // The writer is flushed and closed before the file is read back, so the
                        // copy below sees every row. The cursor is closed afterwards.
                        printWriter.flush();
                        printWriter.close();
                        cursor.close();
                        // With a target URI, the staged file is copied there through a write-mode
                        // descriptor, then deleted, and the URI path is reported. With no URI, the
                        // staged file stays and its own path is reported.
                        if (uri != null) {
                            ParcelFileDescriptor openFileDescriptor = backupContext.getContentResolver().openFileDescriptor(uri, "w");
                            if (openFileDescriptor != null) {
                                FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor.getFileDescriptor());
                                fileOutputStream.write(NumberUtils.readBytes(backupFile));
                                fileOutputStream.close();
                                openFileDescriptor.close();
                                backupFile.delete();
                                String path = uri.getPath();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(path);
                                failure = new Success(path);
                            } else {
                                // When the resolver gives no descriptor, nothing is copied, the
                                // staged file is kept and the result is a Failure of kind UNKNOWN.
                                failure = new Failure(ErrorKind.UNKNOWN);
                            }
                        } else {
                            String localPath = backupFile.getPath();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localPath, "getPath(...)");
                            failure = new Success(localPath);
                        }
                    } catch (Throwable exception) {
                        // Cancellation is rethrown so the coroutine still ends as cancelled. Any
                        // other error, including an I/O failure, becomes a Failure whose message
                        // is the exception message, or the text null when it has none.
                        if (exception instanceof CancellationException) {
                            throw exception;
                        }
                        failure = new Failure(new ErrorMessage(String.valueOf(exception.getMessage())));
                    }
                    return failure;
                case 6:
                    RefreshRateConfigBuilder configBuilder = (RefreshRateConfigBuilder) captured;
                    RefreshRateConfig baseConfig = (RefreshRateConfig) this.captured;
                    ResultKt.throwOnFailure(result);
                    // Returns the config built by the builder held in input.
                    return configBuilder.build();
                case 7:
                    RefreshRateConfig currentConfig = (RefreshRateConfig) this.captured;
                    ResultKt.throwOnFailure(result);
                    // Merges imported profiles into the current config: a current profile is kept
                    // only if no imported one has the same profiles key. With current keys A, B
                    // and C and imported keys B and D, A and C are kept and the list becomes A, C,
                    // B, D.
                    Iterable refreshRateProfileList = currentConfig.getRefreshRateProfileList();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshRateProfileList, "getRefreshRateProfileList(...)");
                    java.util.List importedProfiles = (java.util.List) captured;
                    ArrayList keptProfiles = new ArrayList();
                    Iterator profileIterator = refreshRateProfileList.iterator();
                    profiles:
                    while (profileIterator.hasNext()) {
                        Object next = profileIterator.next();
                        ResolutionProfile resolutionProfile = (ResolutionProfile) next;
                        // An empty import list skips the inner search, so every current profile is
                        // kept and the config is rebuilt with the same profiles, equal duplicates
                        // merged.
                        if (!importedProfiles.isEmpty()) {
                            Iterator importedIterator = importedProfiles.iterator();
                            while (importedIterator.hasNext()) {
                                // a profile replaced by an imported one with the same key is dropped
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((ResolutionProfile) importedIterator.next()).getProfilesKey(), resolutionProfile.getProfilesKey())) {
                                    continue profiles;
                                }
                            }
                        }
                        keptProfiles.add(next);
                    }
                    RefreshRateConfigBuilder builder = currentConfig.newBuilderForType();
                    // toMutableSet keeps insertion order and drops equal duplicates, so kept
                    // profiles come first, then imported ones, with each equal profile present
                    // once.
                    Set mutableSet = kotlin.collections.CollectionsKt.toMutableSet(keptProfiles);
                    mutableSet.addAll(importedProfiles);
                    // mergeFrom copies every field of the current config, profiles included. The
                    // profile list therefore has to be cleared after it and before the merged set
                    // is added; in the other order, the old profiles would stay alongside the new
                    // ones.
                    builder.mergeFrom(currentConfig);
                    ((RefreshRateConfigBuilder) builder).clearRefreshRateProfile();
                    ((RefreshRateConfigBuilder) builder).addAllRefreshRateProfile(mutableSet);
                    return builder.build();
                case 8:
                    CoroutineScope errorScope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    Context controllerContext = ((RefreshRateController) captured).context;
                    StringBuilder errorBuilder = new StringBuilder("Error! ");
                    // The message text is loaded through an activity. The controller's context is
                    // used directly when it is an AppCompatActivity; otherwise
                    // NumberUtils.findActivity looks one up, and checkNotNull throws if none is
                    // found.
                    boolean isActivity = controllerContext instanceof androidx.appcompat.app.AppCompatActivity;
                    Context activityContext = isActivity ? (androidx.appcompat.app.AppCompatActivity) controllerContext : null;
                    if (activityContext == null) {
                        activityContext = NumberUtils.findActivity(controllerContext);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activityContext);
                    String errorMessage = errorBuilder.append(activityContext.getString(R.string.enable_write_settings)).toString();
                    Toast.makeText(controllerContext, errorMessage, 0).show();
                    // After the toast, the captured scope is cancelled with no cause, which stops
                    // every coroutine still running in it.
                    CoroutineScopeKt.cancel(errorScope, null);
                    return Unit.INSTANCE;
                case 9:
                    NetSpeedActivity netSpeedActivity = (NetSpeedActivity) captured;
                    NetSpeedUiState netSpeedUiState = (NetSpeedUiState) this.captured;
                    ResultKt.throwOnFailure(result);
                    NetSpeedPrefs netSpeedPrefs = netSpeedUiState.content;
                    // Nothing is bound until the state carries content.
                    if (netSpeedPrefs == null) {
                        return Unit.INSTANCE;
                    }
                    // Each view access re-reads binding and throws the uninitialized-property
                    // exception for binding when it is null. The toolbar switch follows visible
                    // first, then one radio button is checked per enum.
                    BrimeNoNormBinding brimeNoNormBinding = netSpeedActivity.binding;
                    if (brimeNoNormBinding != null) {
                        ((ToolbarLayout) brimeNoNormBinding.rsHzPsm).getSwitchBar().setChecked(netSpeedPrefs.visible);
                        // speedMeasure ordinal 0 checks psmBrimeNoContainer and 1 checks
                        // lbBrimeNoContainer; any other ordinal throws.
                        int measureOrdinal = netSpeedPrefs.speedMeasure.ordinal();
                        if (measureOrdinal != 0) {
                            if (measureOrdinal != 1) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            BrimeNoNormBinding radioBinding = netSpeedActivity.binding;
                            if (radioBinding != null) {
                                ((GmhRadioButton) radioBinding.lbBrimeNoContainer).setChecked(true);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            BrimeNoNormBinding radioBinding = netSpeedActivity.binding;
                            if (radioBinding != null) {
                                ((GmhRadioButton) radioBinding.psmBrimeNoContainer).setChecked(true);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // speedScope ordinal 0 checks tvNpmHz, 1 checks tvLowbatHz and 2 checks
                        // lblSbPeakHz; any other ordinal throws NoWhenBranchMatchedException.
                        int scopeOrdinal = netSpeedPrefs.speedScope.ordinal();
                        if (scopeOrdinal != 0) {
                            if (scopeOrdinal != 1) {
                                if (scopeOrdinal != 2) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                BrimeNoNormBinding radioBinding = netSpeedActivity.binding;
                                if (radioBinding != null) {
                                    ((GmhRadioButton) radioBinding.lblSbPeakHz).setChecked(true);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                BrimeNoNormBinding radioBinding = netSpeedActivity.binding;
                                if (radioBinding != null) {
                                    ((GmhRadioButton) radioBinding.tvLowbatHz).setChecked(true);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            BrimeNoNormBinding radioBinding = netSpeedActivity.binding;
                            if (radioBinding != null) {
                                ((GmhRadioButton) radioBinding.tvNpmHz).setChecked(true);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // An empty state inflates the status item, makes it visible and, when it
                        // is a SwitchItemView, sets its checked state from isLoading. Otherwise
                        // the item, if present, is hidden. Visibility 0 is View.VISIBLE and 8 is
                        // View.GONE. The item is shown only if not already visible, and hidden
                        // only if currently visible.
                        if (netSpeedUiState.isEmpty) {
                            NetSpeedActivity.inflateStatusItem(netSpeedActivity);
                            View statusView = netSpeedActivity.statusItem;
                            if (statusView != null && statusView.getVisibility() != 0) {
                                statusView.setVisibility(0);
                            }
                            View statusLayout = netSpeedActivity.statusItem;
                            SwitchItemView switchItemView = statusLayout instanceof SwitchItemView ? (SwitchItemView) statusLayout : null;
                            if (switchItemView != null) {
                                switchItemView.setChecked(netSpeedUiState.isLoading);
                            }
                        } else {
                            View hiddenView = netSpeedActivity.statusItem;
                            if (hiddenView != null && hiddenView.getVisibility() == 0) {
                                hiddenView.setVisibility(8);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 10:
                    AppSettingsUiState appSettingsUiState = (AppSettingsUiState) this.captured;
                    ResultKt.throwOnFailure(result);
                    PerAppFragment perAppFragment = (PerAppFragment) captured;
                    // checkNotNull throws when the emitted state is null. selectedTab is 1 when
                    // forceHighRate is true and 0 when it is false.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(appSettingsUiState);
                    Float overrideRate = appSettingsUiState.overrideRate;
                    List supportedRates = appSettingsUiState.supportedHzAdapters;
                    int priority = appSettingsUiState.priority;
                    float selectedRate = appSettingsUiState.scale;
                    int selectedTab = appSettingsUiState.forceHighRate ? 1 : 0;
                    ArrayList disposables = perAppFragment.disposables;
                    // One-time setup, guarded by initialized: previous view bindings are disposed,
                    // the title is set from packageName, up to three app icons are bound and a +N
                    // label shows the rest. Later emissions skip straight to the tab and slider
                    // updates.
                    if (!perAppFragment.initialized) {
                        Iterator disposableIterator = disposables.iterator();
                        while (disposableIterator.hasNext()) {
                            ((DisposableHandle) disposableIterator.next()).dispose();
                        }
                        disposables.clear();
                        perAppFragment.binding().title.setText(appSettingsUiState.packageName);
                        List apps = appSettingsUiState.apps;
                        int appCount = apps.size();
                        // The loop stops at index 2, so at most three icons are bound. Each
                        // binding's handle goes into disposables so the next setup can dispose it.
                        // The middle and high icons are also made visible; the low icon's
                        // visibility is not touched.
                        for (int position = 0; position < appCount && position <= 2; position++) {
                            if (position != 0) {
                                if (position != 1) {
                                    if (position != 2) {
                                        throw new IllegalArgumentException();
                                    }
                                    ImageView iconHigh = perAppFragment.binding().iconHigh;
                                    disposables.add(ViewBinder.bind(iconHigh, ((DisplayModeState) apps.get(2)).refreshRates));
                                    if (iconHigh.getVisibility() != 0) {
                                        iconHigh.setVisibility(0);
                                    }
                                } else {
                                    ImageView iconMid = perAppFragment.binding().iconMid;
                                    disposables.add(ViewBinder.bind(iconMid, ((DisplayModeState) apps.get(1)).refreshRates));
                                    if (iconMid.getVisibility() != 0) {
                                        iconMid.setVisibility(0);
                                    }
                                }
                            } else {
                                disposables.add(ViewBinder.bind(perAppFragment.binding().iconLow, ((DisplayModeState) apps.get(0)).refreshRates));
                            }
                        }
                        // Five apps give hiddenCount 2 and the label +2. With three or fewer apps,
                        // the label is left as it was.
                        int hiddenCount = apps.size() - 3;
                        if (hiddenCount > 0) {
                            TextView countLabel = perAppFragment.binding().countLabel;
                            countLabel.setText("+" + hiddenCount);
                            if (countLabel.getVisibility() != 0) {
                                countLabel.setVisibility(0);
                            }
                        }
                        perAppFragment.initialized = true;
                    }
                    RoundedTabLayout tabs = perAppFragment.binding().tabs;
                    // A tab is selected only when it differs from the current one and getTabAt
                    // finds it; otherwise the selection does not change.
                    if (selectedTab != tabs.getSelectedTabPosition()) {
                        com.google.android.material.tabs.TabLayout.Tab tab = tabs.getTabAt(selectedTab);
                        if (tab != null) {
                            tabs.selectTab(tab, true);
                        } else {
                            Class<?> tabsClass = tabs.getClass();
                            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(tabsClass).getSimpleName();
                        }
                    }
                    // All five controls are enabled only on tab 1 and disabled on tab 0.
                    perAppFragment.binding().slider.setEnabled(selectedTab != 0);
                    perAppFragment.binding().sliderMid.setEnabled(selectedTab != 0);
                    perAppFragment.binding().sliderHigh.setEnabled(selectedTab != 0);
                    perAppFragment.binding().radioRange.setEnabled(selectedTab != 0);
                    perAppFragment.binding().checkboxFixed.setEnabled(selectedTab != 0);
                    // Priority 1 puts the slider in range mode with both overrideRate and
                    // selectedRate. Priority 2 puts it in single-value mode with only selectedRate
                    // and checks the fixed checkbox. Any other priority leaves labels, mode and
                    // values as they were.
                    if (priority != 1) {
                        if (priority == 2) {
                            perAppFragment.binding().slider.setLabelValues(supportedRates);
                            perAppFragment.binding().checkboxFixed.setChecked(true);
                            GmhRangeSlider fixedSlider = perAppFragment.binding().slider;
                            fixedSlider.setRangeMode(false);
                            fixedSlider.setSelectedValues(null, selectedRate);
                        }
                    } else {
                        GmhRangeSlider labelSlider = perAppFragment.binding().slider;
                        ArrayList visibleRates = new ArrayList();
                        for (Object rate : supportedRates) {
                            float rateValue = ((Number) rate).floatValue();
                            // A 96.0 rate is dropped from the labels only when autoEnable is true
                            // and showHighRate is false. In that case, for example, 60, 96 and 120
                            // become 60 and 120; in every other case all rates stay.
                            if (!appSettingsUiState.autoEnable || perAppFragment.showHighRate || rateValue != 96.0f) {
                                visibleRates.add(rate);
                            }
                        }
                        labelSlider.setLabelValues(visibleRates);
                        perAppFragment.binding().radioRange.setChecked(true);
                        GmhRangeSlider rangeSlider = perAppFragment.binding().slider;
                        rangeSlider.setRangeMode(true);
                        rangeSlider.setSelectedValues(overrideRate, selectedRate);
                    }
                    View applyButton = perAppFragment.binding().applyButton;
                    // apply stays enabled unless the shown values equal the saved ones
                    if (appSettingsUiState.enabled.equals(selectedTab != 0) && appSettingsUiState.modeId.intValue() == priority && kotlin.jvm.internal.Intrinsics.areEqual(appSettingsUiState.refreshRate, overrideRate)) {
                        Float savedMaxRate = appSettingsUiState.maxRate;
                        if (savedMaxRate != null && savedMaxRate.floatValue() == selectedRate) {
                            applyEnabled = false;
                        }
                    }
                    applyButton.setEnabled(applyEnabled);
                    return Unit.INSTANCE;
                case 11:
                    String summary = (String) this.captured;
                    ResultKt.throwOnFailure(result);
                    ((Preference) input).setSummary(summary);
                    return Unit.INSTANCE;
                case 12:
                    CoroutineScope betaScope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    BetaChannelFragment betaFragment = (BetaChannelFragment) captured;
                    // Two beta-channel tasks, with indices 0 and 1, are launched in the captured
                    // scope on its own context and run concurrently. This branch returns before
                    // either finishes.
                    BuildersKt.launch(betaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BetaChannelTask(betaFragment, null, 0));
                    BuildersKt.launch(betaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BetaChannelTask(betaFragment, null, 1));
                    return Unit.INSTANCE;
                case 13:
                    ResultKt.throwOnFailure(result);
                    ImageView imageView = (ImageView) this.captured;
                    // The image view comes from captured and the drawable from input. Both are
                    // fixed when the lambda is built, since create copies captured for this case.
                    imageView.setImageDrawable((Drawable) captured);
                    return Unit.INSTANCE;
                default:
                    LanguageActivity languageActivity = (LanguageActivity) captured;
                    LanguageState languageState = (LanguageState) this.captured;
                    ResultKt.throwOnFailure(result);
                    List languageItems = languageState.items;
                    String selectedTag = languageState.selectedTag;
                    // An empty item list leaves the activity and adapter untouched, so the tag is
                    // not stored either.
                    if (languageItems.isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    // The selected tag is stored on the activity and the adapter before the items
                    // are submitted, so it is already in place when the new list arrives.
                    languageActivity.languageTag = selectedTag;
                    languageActivity.getRecyclerAdapter().selectedTag = selectedTag;
                    languageActivity.getRecyclerAdapter().submitItems(languageState.items);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Rethrows the caught throwable as is, without wrapping.
            throw coroutineThrowable0(th);
        }
    }

    /**
     * Used by create for cases 0, 1, 5 and 13, where captured must be known before the run starts.
     * Unlike the three-argument constructor, captured comes first and the index is the last
     * parameter.
     */
    public ActionSuspendLambda(Object captured, Object input, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.input = input;
    }

    /**
     * Throws its argument through an unchecked generic cast; since T is erased, a checked
     * exception passes as if unchecked. It never returns normally, and the RuntimeException return
     * type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException coroutineThrowable0(Throwable th) throws T {
        throw (T) th;
    }

    /** Adds the apps listed below {@code header} in a deviceidle dump, up to the next blank or header line. */
    public static final void parseWhitelistDump(Context context, ArrayList apps, l5.j_2 dependencies, String dump, String header, ChangeType changeType) {
        // A null dump adds nothing and returns at once.
        if (dump == null) {
            return;
        }
        // inSection turns on at the entry equal to header and never turns off. After that, the
        // first entry that is empty or fails the ':' check returns from the whole method, so
        // nothing later, another section included, is read in this call. That is why the caller
        // scans the same dump once per header. A missing header adds nothing.
        boolean inSection = false;
        for (String line : (List<String>) ih.l_2.n0(dump)) {
            String packageName = ih.l_2.A0(line).toString();
            if (kotlin.jvm.internal.Intrinsics.areEqual(packageName, header)) {
                inSection = true;
            } else if (inSection) {
                // For entries header, com.a, com.b and an empty entry, com.a and com.b are added
                // with the given change type, and the empty entry ends the scan.
                if (packageName.length() != 0 && !ih.s_2.X(packageName, ":")) {
                    String label = packageName;
                    try {
                        // The visible label is looked up per package with flags 0. Only
                        // NameNotFoundException is caught, so any other exception leaves the
                        // method.
                        PackageManager packageManager = context.getPackageManager();
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                        label = packageManager.getApplicationLabel(applicationInfo).toString();
                    } catch (PackageManager.NameNotFoundException unused) {
                        // the package name serves as label
                    }
                    // Each app starts with a default icon value holding no image, while a flow
                    // supplies the loaded icon. The resolver comes from a kotlin.Lazy, so it is
                    // created on first use and shared afterwards. flowOn runs the loading on
                    // Dispatchers.Default instead of the collector's dispatcher.
                    IconValue initialIcon = new IconValue(null, IconKind.DEFAULT);
                    IconResolver resolver = (IconResolver) ((kotlin.Lazy) ((AppIconManager) dependencies.k).iconCache).getValue();
                    IconLoadTask loadTask = new IconLoadTask(resolver, packageName, null);
                    Flow iconSource = FlowKt.flowOn(new SuspendFlow(loadTask), Dispatchers.getDefault());
                    // Every app in one scan gets its own load task for its package name.
                    apps.add(new SystemWhitelistApp(packageName, label, changeType, new IconFlow(initialIcon, iconSource)));
                } else {
                    return;
                }
            }
        }
    }
}
