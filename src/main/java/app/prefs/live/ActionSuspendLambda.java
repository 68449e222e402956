package app.prefs.live;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import a0.IconSource;
import app.async.SuspendFlow;
import app.backup.ChangeType;
import app.backup.SystemWhitelistApp;
import app.battery2.RefreshRateController;
import app.battery2.RootShell;
import app.core.IconResolver;
import app.display.refresh.RefreshRateConfig;
import app.display.refresh.RefreshRateConfigBuilder;
import app.display.refresh.ResolutionProfile;
import app.flow.IconFlow;
import app.icon.IconKind;
import app.icon.IconValue;
import app.icons.AppIconManager;
import app.loader.IconLoadTask;
import app.main.MainViewModel;
import app.main.SettingsPermissionTask;
import app.util.NumberUtils;

import com.brabetra.gmh.R;

import data.SettingsSyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend lambda of the kinds the app launches; {@code caseIndex} selects the body: 1 lists the
 * system apps added to or removed from the deviceidle whitelist, 4 starts the main view model's
 * permission and sync tasks, 7 merges imported resolution profiles into the current config, 8
 * reports a missing write-settings permission and cancels its scope.
 */
public final class ActionSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object input;
    /**
     * Kind 1 sets this through the four-argument constructor. The other kinds set it in create
     * from the value passed to invoke.
     */
    public Object captured;

    public ActionSuspendLambda(int caseIndex, kotlin.coroutines.Continuation completion, Object input) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.input = input;
    }

    public ActionSuspendLambda(Object captured, Object input, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.input = input;
    }

    /** Every run works on a fresh instance; kind 1 copies captured and ignores value. */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        if (this.caseIndex == 1) {
            return new ActionSuspendLambda(this.captured, this.input, completion, 1);
        }
        checkKind(this.caseIndex);
        ActionSuspendLambda copy = new ActionSuspendLambda(this.caseIndex, completion, this.input);
        copy.captured = value;
        return copy;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((ActionSuspendLambda) create(arg, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // The constructor's input; the value passed to invoke is read from this.captured.
            Object captured = this.input;
            switch (this.caseIndex) {
                case 1:
                    ResultKt.throwOnFailure(result);
                    ArrayList whitelistApps = new ArrayList<>();
                    String output = RootShell.runCommandOutput("dumpsys deviceidle");
                    Context context = (Context) this.captured;
                    l5.j_2 dependencies = (l5.j_2) captured;
                    // Added entries go into the list before removed ones. Both calls read the same
                    // dump; if it is null, neither adds anything.
                    parseWhitelistDump(context, whitelistApps, dependencies, output, "Whitelist system apps:", ChangeType.ADDED);
                    parseWhitelistDump(context, whitelistApps, dependencies, output, "Removed from whitelist system apps:", ChangeType.REMOVED);
                    return whitelistApps;
                case 4:
                    CoroutineScope coroutineScope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    MainViewModel mainViewModel = (MainViewModel) captured;
                    // Both tasks are launched in the scope passed to invoke, with different context and
                    // start arguments.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsPermissionTask(mainViewModel, null, 0));
                    BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsSyncTask(25, null, mainViewModel));
                    return Unit.INSTANCE;
                case 7:
                    RefreshRateConfig currentConfig = (RefreshRateConfig) this.captured;
                    ResultKt.throwOnFailure(result);
                    // Merge rule: current profiles whose key matches no imported profile are kept,
                    // then all imported ones are added. Imported profiles win on a key clash; e.g.
                    // current {A, B} with imported {B'} gives {A, B'}.
                    Iterable refreshRateProfileList = currentConfig.getRefreshRateProfileList();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshRateProfileList, "getRefreshRateProfileList(...)");
                    java.util.List importedProfiles = (java.util.List) captured;
                    ArrayList keptProfiles = new ArrayList();
                    Iterator profileIterator = refreshRateProfileList.iterator();
                    profiles:
                    while (profileIterator.hasNext()) {
                        Object next = profileIterator.next();
                        ResolutionProfile resolutionProfile = (ResolutionProfile) next;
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
                    // As a set, entries that compare equal are kept only once.
                    Set mutableSet = kotlin.collections.CollectionsKt.toMutableSet(keptProfiles);
                    mutableSet.addAll(importedProfiles);
                    // The builder starts from the current config, then only its profile list is
                    // cleared and refilled. Other fields keep their values.
                    builder.mergeFrom(currentConfig);
                    ((RefreshRateConfigBuilder) builder).clearRefreshRateProfile();
                    ((RefreshRateConfigBuilder) builder).addAllRefreshRateProfile(mutableSet);
                    return builder.build();
                case 8:
                    CoroutineScope errorScope = (CoroutineScope) this.captured;
                    ResultKt.throwOnFailure(result);
                    Context controllerContext = ((RefreshRateController) captured).context;
                    StringBuilder errorBuilder = new StringBuilder("Error! ");
                    // The message string is read from an activity context: the controller's own
                    // context if it already has the checked type, else one found from it. If none
                    // is found, checkNotNull throws.
                    boolean isActivity = controllerContext instanceof androidx.appcompat.app.AppCompatActivity;
                    Context activityContext = isActivity ? (androidx.appcompat.app.AppCompatActivity) controllerContext : null;
                    if (activityContext == null) {
                        activityContext = NumberUtils.findActivity(controllerContext);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activityContext);
                    String errorMessage = errorBuilder.append(activityContext.getString(R.string.enable_write_settings)).toString();
                    Toast.makeText(controllerContext, errorMessage, 0).show();
                    CoroutineScopeKt.cancel(errorScope, null);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("kind " + this.caseIndex);
            }
        } catch (Throwable th) {
            throw coroutineThrowable0(th);
        }
    }

    private static void checkKind(int kind) {
        if (kind != 4 && kind != 7 && kind != 8) {
            throw new IllegalStateException("kind " + kind);
        }
    }

    /** Rethrows any throwable unchanged, checked ones included. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException coroutineThrowable0(Throwable th) throws T {
        throw (T) th;
    }

    /** Adds the apps listed below {@code header} in a deviceidle dump, up to the next blank or header line. */
    public static final void parseWhitelistDump(Context context, ArrayList apps, l5.j_2 dependencies, String dump, String header, ChangeType changeType) {
        // A null dump adds nothing.
        if (dump == null) {
            return;
        }
        boolean inSection = false;
        for (String line : (List<String>) ih.l_2.n0(dump)) {
            String packageName = ih.l_2.A0(line).toString();
            // Only an exact match with header opens the section; lines before it are ignored.
            if (kotlin.jvm.internal.Intrinsics.areEqual(packageName, header)) {
                inSection = true;
            } else if (inSection) {
                // The first empty line, or the first line failing this check, ends the whole
                // method. Nothing after the section is read, even other headers.
                if (packageName.length() != 0 && !ih.s_2.X(packageName, ":")) {
                    String label = packageName;
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        // Flags are 0. A package that is not found keeps its package name as the
                        // label.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                        label = packageManager.getApplicationLabel(applicationInfo).toString();
                    } catch (PackageManager.NameNotFoundException unused) {
                        // the package name serves as label
                    }
                    // Each app starts with a default icon value (no drawable yet), so the icon comes
                    // from a flow built from a load task for its package.
                    IconValue initialIcon = new IconValue(null, IconKind.DEFAULT);
                    IconResolver resolver = (IconResolver) ((kotlin.Lazy) ((AppIconManager) dependencies.k).iconCache).getValue();
                    IconLoadTask loadTask = new IconLoadTask(resolver, packageName, null);
                    Flow iconSource = FlowKt.flowOn(new SuspendFlow(loadTask), Dispatchers.getDefault());
                    // Entries are not deduplicated. A package listed in both sections is added
                    // twice, with different change types.
                    apps.add(new SystemWhitelistApp(packageName, label, changeType, new IconFlow((IconSource) initialIcon::getDrawable, iconSource)));
                } else {
                    return;
                }
            }
        }
    }
}
