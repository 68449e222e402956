/*
 * Runs eight unrelated coroutine bodies from one suspend-lambda class, choosing the body by
 * caseIndex and passing each its single captured object. The coroutine machinery calls invoke with
 * a scope and a continuation. invoke uses create to make a fresh copy bound to that continuation
 * and then runs invokeSuspend on the copy once. The bodies show web content from a lazily resolved
 * file in an activity (falling back to a text message), open a release URL, parse device-idle
 * history from a root shell into dated rows, call a step callback with true, list installed apps,
 * reset forced display size and density by reflection, and show a backup-parse error toast. No
 * body suspends: each runs straight through and returns its value.
 */
package actions;

import app.worker.AppStateHolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.about.OSLActivity;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

import dev.oneuiproject.oneui.widget.RoundedFrameLayout;

import app.battery.RefreshRateController;

import app.battery2.RootShell;
import app.battery2.ToastUtils;

import app.prefs.PerAppProfileRepo;

import app.doze2.DozeItem;
import app.doze2.DozeViewModel;
import app.doze2.SeparatorItem;

import app.backup.DeviceIdleEntry;

import app.model.resolution.DisplayModeState;

import app.delegate.resolution.MultiDelegate;

import app.flow.IconFlow;

import app.startup.StartupTaskLambda;

import app.work2.WorkManagerHolder;


import app.tasks.CoroutineUtils;
import app.tasks.DialogBinding;

import bindings.AutoSyncBinding;

import app.util.NumberUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.HomePackageCache;

import downloader.DownloadController;

import app.cache.ProfileCache;

import app.result.Outcome;

import app.policy.Policy;
import app.policy.PolicyType;

import app.state.ContextHolder;


import app.resources.ResourceIds;

import download.state.DownloadStateCollector;

import kotlin.text.StringsKt;

import java.io.File;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;


import v4.UrlOpener;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Arity 2 matches Function2: the first argument is the CoroutineScope and the second is the
 * completion continuation.
 */
public final class SuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend. Values 0 to 6 pick their own case, and
     * any other value falls to the default body.
     */
    public final int caseIndex;
    /**
     * The one object the body works on. Its expected type depends on caseIndex (for example an
     * OSLActivity for 0 or a Function1 for 3), and create casts it to that type.
     */
    public final Object capturedValue;

    /**
     * Passes arity 2 to the superclass so the lambda is invoked with (scope, continuation). The
     * captured value is stored as given, and its type is only checked when create casts it.
     */
    public SuspendTask(int caseIndex, Continuation completion, Object capturedValue) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
    }

    /**
     * A "disable mods" reset of the reset dialog (kinds 10..13, one per option): step, a
     * ResetStep and so a Function1, runs as body 3 on the view model's scope.
     */
    public SuspendTask(Object viewModel, Object step, Continuation completion, int kind) {
        // Only the step is kept. Body 3 later invokes it with Boolean.TRUE and returns Unit.
        this(3, completion, (Function1) step);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Every branch does the same thing: it casts the first argument to CoroutineScope, builds
        // a fresh instance through create and runs its body with Unit as the resumed result, so
        // the running copy never shares a continuation with this template.
        switch (caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CoroutineScope actionScope = (CoroutineScope) value;
                return ((SuspendTask) create(actionScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Re-casts capturedValue to the type the body expects, so a mismatched value fails here
        // with ClassCastException rather than inside invokeSuspend.
        switch (caseIndex) {
            case 0:
                return new SuspendTask(0, completion, (OSLActivity) capturedValue);
            case 1:
                return new SuspendTask(1, completion, (DownloadController) capturedValue);
            case 2:
                return new SuspendTask(2, completion, (DozeViewModel) capturedValue);
            case 3:
                return new SuspendTask(3, completion, (Function1) capturedValue);
            case 4:
                return new SuspendTask(4, completion, (PerAppProfileRepo) capturedValue);
            case 5:
                return new SuspendTask(5, completion, (ResolutionSwitcherActivity) capturedValue);
            case 6:
                return new SuspendTask(6, completion, (DialogBinding) capturedValue);
            default:
                // Any index outside 0 to 6, including negatives, is normalised to 7 in the copy,
                // so it still reaches the default body.
                return new SuspendTask(7, completion, (ContextHolder) capturedValue);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Object capturedValue = this.capturedValue;
        // Only body 5 uses this flag. It becomes 1 once the reflective reset calls have all
        // returned without throwing.
        int cleared = 0;
        switch (caseIndex) {
            case 0: {
                // Rethrows if the resumed result carries a failure. Every body starts this way, so
                // a failed resume never runs body code.
                CoroutineUtils.throwOnFailure(result);
                OSLActivity activity = (OSLActivity) capturedValue;
                Object fileLazy = activity.lazyHelper;
                Unit unit;
                // Nothing is touched once the activity is finishing or destroyed. Both branches
                // then return Unit.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    WebView view = activity.webView;
                    // An existing view is reloaded from the file path at once, before a new
                    // WebView replaces it below. The Lazy resolves the File on first access and
                    // reuses it afterwards.
                    if (view != null) {
                        view.loadUrl("file://" + ((File) ((kotlin.Lazy) fileLazy).getValue()).getPath());
                    }
                    try {
                        // Creating the WebView is the step most likely to throw. Any Throwable
                        // from here to the end of the try block falls into the text fallback.
                        WebView view1 = new WebView(activity);
                        view1.getSettings().setAllowFileAccess(true);
                        WebSettings settings = view1.getSettings();
                        settings.setDefaultFontSize(9);
                        settings.setDefaultFixedFontSize(9);
                        view1.setNestedScrollingEnabled(true);
                        Resources resources = activity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // Converts 10 dp to pixels and truncates the result. For example, a
                        // density of 2.75 gives 27 px, applied only to the left and right of the
                        // container.
                        int padding = (int) (10 * resources.getDisplayMetrics().density);
                        AutoSyncBinding binding = activity.viewBinding;
                        // A null viewBinding throws UninitializedPropertyAccessException named
                        // "binding". The activity must therefore have set its binding before this
                        // body runs.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedFrameLayout) binding.container).setPadding(padding, 0, padding, 0);
                        AutoSyncBinding binding1 = activity.viewBinding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedFrameLayout) binding1.container).addView(view1);
                        // The new view is added to the container before it loads. It is stored in
                        // activity.webView only after both steps succeed, so a failure leaves the
                        // field at its earlier value.
                        view1.loadUrl("file://" + ((File) ((kotlin.Lazy) fileLazy).getValue()).getPath());
                        activity.webView = view1;
                    } catch (Throwable e) {
                        // The fallback clears the container first, so a half-added WebView is not
                        // left beside the message.
                        e.printStackTrace();
                        AutoSyncBinding binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedFrameLayout) binding.container).removeAllViews();
                        TextView view1 = new TextView(activity);
                        view1.setText("Could not display content because the Android WebView component is missing or disabled on your device. Please install or enable it from the Play Store.");
                        Resources resources = view1.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // Pads the message by 16 dp on all sides, for example 48 px at a density
                        // of 3.
                        int padding = (int) (16 * resources.getDisplayMetrics().density);
                        view1.setPadding(padding, padding, padding, padding);
                        view1.setGravity(17);
                        AutoSyncBinding binding1 = activity.viewBinding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RoundedFrameLayout) binding1.container).addView(view1);
                        // Only this fallback path turns the loading state off.
                        activity.setLoading(false);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                CoroutineUtils.throwOnFailure(result);
                DownloadController holder = (DownloadController) capturedValue;
                // Opens a fixed release URL in the holder's context, with a DownloadStateCollector
                // built from the holder and 1 passed as the third argument.
                UrlOpener.openUrl((Context) holder.context, "https://downloads.example/releases", new DownloadStateCollector(holder, 1));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineUtils.throwOnFailure(result);
                MutableStateFlow itemsFlow = ((DozeViewModel) capturedValue).items;
                // Captured once before the shell command runs, so every parsed offset is measured
                // from the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                // Runs through the root shell and keeps up to 200 lines after the history header.
                // A null output yields an empty list instead of parsing.
                String output = RootShell.runCommandOutput("dumpsys deviceidle | grep -A 200 'Idling history:'");
                List entries;
                if (output != null) {
                    // Collect the lines that follow "Idling history:" until the section ends.
                    List lines = StringsKt.lines(output);
                    ArrayList parsed = new ArrayList<>();
                    // Matches lines such as "name: offset (reason)". Group 1 is letters and
                    // hyphens, group 2 is digits, '-', 'h', 'm' and 's', and group 3 is the
                    // optional text inside parentheses.
                    Pattern headerPattern = Pattern.compile("^([a-zA-Z\\-]+):\\s+([-\\dhms]+)(?:\\s+\\(([^)]+)\\))?$");
                    Intrinsics.checkNotNullExpressionValue(headerPattern, "compile(...)");
                    int inHistory = 0;
                    for (String line : (List<String>) lines) {
                        // Parsing starts only after a line whose trimmed text is exactly "Idling
                        // history:". Lines before it are skipped.
                        if (Intrinsics.areEqual(StringsKt.trim((CharSequence) line).toString(), "Idling history:")) {
                            inHistory = 1;
                            continue;
                        }
                        if (inHistory == 0) {
                            continue;
                        }
                        // Inside the section, a blank line or any line ending in ':' (the next
                        // header) stops the loop. If the header itself is never seen, the loop
                        // ends with nothing parsed.
                        if (StringsKt.trim((CharSequence) line).toString().length() == 0 || StringsKt.endsWith(StringsKt.trim((CharSequence) line).toString(), ":", false)) {
                            break;
                        }
                        String trimmed = StringsKt.trim((CharSequence) line).toString();
                        Intrinsics.checkNotNullParameter(trimmed, "input");
                        Matcher matcher = headerPattern.matcher(trimmed);
                        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                        AutoSyncBinding header;
                        // Lines that do not match the whole pattern are skipped silently rather
                        // than ending the section.
                        if (!matcher.matches()) {
                            header = null;
                        } else {
                            header = new AutoSyncBinding(matcher, trimmed);
                        }
                        if (header != null) {
                            String name = (String) ((java.util.List) header.groupValues()).get(1);
                            String durationText0 = (String) ((java.util.List) header.groupValues()).get(2);
                            String reasonText = (String) ((java.util.List) header.groupValues()).get(3);
                            // Relative offset such as "-1h2m3s4ms", converted to milliseconds.
                            Pattern durationPattern = Pattern.compile("(-)?(?:(\\d+)h)?(?:(\\d+)m)?(?:(\\d+)s)?(?:(\\d+)ms)?");
                            Intrinsics.checkNotNullExpressionValue(durationPattern, "compile(...)");
                            String durationText = StringsKt.trim((CharSequence) durationText0).toString();
                            Intrinsics.checkNotNullParameter(durationText, "input");
                            Matcher durationMatcher = durationPattern.matcher(durationText);
                            Intrinsics.checkNotNullExpressionValue(durationMatcher, "matcher(...)");
                            AutoSyncBinding durationGroups;
                            if (!durationMatcher.matches()) {
                                durationGroups = null;
                            } else {
                                durationGroups = new AutoSyncBinding(durationMatcher, durationText);
                            }
                            long durationMs;
                            // For example, "-1h2m3s4ms" gives 3,600,000 + 120,000 + 3,000 + 4 =
                            // 3,723,004 ms. The leading '-' then makes it -3,723,004, so the entry
                            // lands about 62 minutes before now.
                            if (durationGroups != null) {
                                String sign = (String) ((java.util.List) durationGroups.groupValues()).get(1);
                                String hours = (String) ((java.util.List) durationGroups.groupValues()).get(2);
                                String minutes = (String) ((java.util.List) durationGroups.groupValues()).get(3);
                                String seconds = (String) ((java.util.List) durationGroups.groupValues()).get(4);
                                String millis = (String) ((java.util.List) durationGroups.groupValues()).get(5);
                                // Each unit counts only when its group captured digits. An offset
                                // with no units, such as "-", gives 0.
                                if (hours.length() > 0) {
                                    long hoursValue = Long.parseLong(hours);
                                    long sixty = 60;
                                    durationMs = 1000 * (hoursValue * sixty * sixty);
                                } else {
                                    durationMs = 0L;
                                }
                                if (minutes.length() > 0) {
                                    durationMs = Long.parseLong(minutes) * 60 * 1000 + durationMs;
                                }
                                if (seconds.length() > 0) {
                                    durationMs = Long.parseLong(seconds) * 1000 + durationMs;
                                }
                                if (millis.length() > 0) {
                                    durationMs = Long.parseLong(millis) + durationMs;
                                }
                                if (Intrinsics.areEqual(sign, "-")) {
                                    durationMs = -durationMs;
                                }
                            } else {
                                // An offset that fails the duration pattern as a whole is treated
                                // as 0, which places the entry at the current time.
                                durationMs = 0L;
                            }
                            // Turns the relative offset into an absolute epoch-millisecond time.
                            long time = durationMs + currentTimeMillis;
                            // A blank reason is stored as null, so rows show no empty reason.
                            String reason = !StringsKt.isBlank(reasonText) ? reasonText : null;
                            parsed.add(new DeviceIdleEntry(name, time, reason));
                        }
                    }
                    // The list is reversed relative to the order in the dump. Rows below are
                    // therefore built from the last listed entry to the first.
                    entries = CollectionsKt.reversed(parsed);
                } else {
                    entries = EmptyList.INSTANCE;
                }
                ArrayList rows = new ArrayList<>();
                Locale locale = Locale.getDefault();
                // Dates use a fixed "dd MMM yyyy" pattern in the default locale, while times use
                // the system default time format. today is formatted the same way so it can be
                // compared as a string.
                Format format = new SimpleDateFormat("dd MMM yyyy", locale);
                Format timeInstance = DateFormat.getTimeInstance();
                String today = format.format(Long.valueOf(System.currentTimeMillis()));
                int size = entries.size();
                String lastDate = null;
                String lastTime = null;
                for (int index = 0; index < size; index++) {
                    DeviceIdleEntry entry = (DeviceIdleEntry) entries.get(index);
                    String dateText = format.format(Long.valueOf(entry.time));
                    // The comparison is on formatted text, so any entry on the current calendar
                    // date shows as "Today".
                    if (Intrinsics.areEqual(dateText, today)) {
                        dateText = "Today";
                    }
                    String timeText = timeInstance.format(Long.valueOf(entry.time));
                    // A new date text starts a group: a SeparatorItem, then the entry's DozeItem.
                    // For example, entries at 10:05, 10:05 and 09:00 today give "Today", 10:05
                    // from "Now", then 09:00 from 10:05.
                    if (!Intrinsics.areEqual(dateText, lastDate)) {
                        Intrinsics.checkNotNull(dateText);
                        rows.add(new SeparatorItem(dateText));
                        Intrinsics.checkNotNull(timeText);
                        // fromText is the time of the previous row added, across date groups too,
                        // or "Now" for the first row.
                        String fromText = lastTime == null ? "Now" : lastTime;
                        String mode = entry.mode;
                        String reason = entry.reason;
                        rows.add(new DozeItem(dateText, timeText, fromText, mode, reason));
                        lastTime = timeText;
                        lastDate = dateText;
                    } else if (!Intrinsics.areEqual(timeText, lastTime)) {
                        Intrinsics.checkNotNull(dateText);
                        Intrinsics.checkNotNull(timeText);
                        String fromText = lastTime == null ? "Now" : lastTime;
                        String mode = entry.mode;
                        String reason = entry.reason;
                        rows.add(new DozeItem(dateText, timeText, fromText, mode, reason));
                        lastTime = timeText;
                    }
                }
                itemsFlow.getClass();
                // Replaces the whole list in one assignment, so collectors see only the finished
                // row list.
                itemsFlow.setValue(rows);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineUtils.throwOnFailure(result);
                ((Function1) capturedValue).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineUtils.throwOnFailure(result);
                PerAppProfileRepo repo = (PerAppProfileRepo) capturedValue;
                PackageManager pm = repo.packageManager;
                Intrinsics.checkNotNullExpressionValue(pm, "access$getPackageManager$p(...)");
                Iterable installedPackages;
                // API 33 and above need the PackageInfoFlags overload. Older releases take the int
                // flags, and both pass 1.
                if (Build.VERSION.SDK_INT >= 33) {
                    installedPackages = pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(1));
                    Intrinsics.checkNotNull(installedPackages);
                } else {
                    installedPackages = pm.getInstalledPackages(1);
                    Intrinsics.checkNotNull(installedPackages);
                }
                // Pre-sizes the result to the package count when it is known, otherwise to 10.
                int capacity = CollectionsKt.collectionSizeOrDefault(installedPackages, 10);
                ArrayList apps = new ArrayList<>(capacity);
                for (PackageInfo info : (Iterable<PackageInfo>) installedPackages) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    String packageName = info.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    CharSequence labelSeq;
                    String label;
                    // The label falls back to the package name when there is no ApplicationInfo or
                    // loadLabel yields null.
                    if (applicationInfo == null || (labelSeq = applicationInfo.loadLabel(pm)) == null
                            || (label = labelSeq.toString()) == null) {
                        label = packageName;
                    }
                    // On API 26 and above the platform category is used. Older releases map the
                    // 0x2000000 flag bit to 0 and anything else to -1, and a missing
                    // ApplicationInfo always gives -1.
                    int category = applicationInfo != null
                            ? Build.VERSION.SDK_INT >= 26 ? applicationInfo.category
                            : (applicationInfo.flags & 0x2000000) == 33554432 ? 0 : -1 : -1;
                    // Bit 1 of the flags marks the app as system, and a missing ApplicationInfo
                    // counts as not system.
                    boolean isSystem = applicationInfo != null && (applicationInfo.flags & 1) != 0;
                    // Launchable apps and the current home app count as launcher entries.
                    boolean isLauncher;
                    if (pm.getLaunchIntentForPackage(packageName) == null) {
                        Intrinsics.checkNotNullExpressionValue(pm, "access$getPackageManager$p(...)");
                        // The home package is resolved at most once and kept in a static cache
                        // shared by later calls. It is only looked up when some package has no
                        // launch intent.
                        if (HomePackageCache.homePackage == null) {
                            Intent intent = new Intent("android.intent.action.MAIN");
                            intent.addCategory("android.intent.category.HOME");
                            ResolveInfo homeInfo = pm.resolveActivity(intent, 65536);
                            // If no home activity resolves, this throws and ends the whole
                            // listing.
                            Intrinsics.checkNotNull(homeInfo);
                            String homePkg = homeInfo.activityInfo.packageName;
                            Intrinsics.checkNotNullExpressionValue(homePkg, "packageName");
                            HomePackageCache.homePackage = homePkg;
                        }
                        String home = HomePackageCache.homePackage;
                        Intrinsics.checkNotNull(home);
                        if (!packageName.equals(home)) {
                            isLauncher = false;
                        } else {
                            isLauncher = true;
                        }
                    } else {
                        isLauncher = true;
                    }
                    PolicyType policy = PolicyType.DEFAULT;
                    Policy policyState = new Policy(null, policy);
                    // Reads the profile cache from a Lazy, so it is created on first use and
                    // shared by every app's icon task.
                    ProfileCache cache = (ProfileCache) ((kotlin.Lazy) repo.appIconManager.profileCacheLazy).getValue();
                    cache.getClass();
                    StartupTaskLambda task = new StartupTaskLambda(cache, packageName, null);
                    // Icon loading is deferred: the flow only runs the StartupTaskLambda when
                    // collected, and then on the default dispatcher rather than the caller's
                    // thread.
                    Flow flow = FlowKt.flowOn(new Outcome(task), Dispatchers.getDefault());
                    IconFlow iconFlow = new IconFlow(policyState, flow);
                    apps.add(new DisplayModeState(packageName, label, null, category, isSystem, isLauncher, iconFlow));
                }
                // Wraps the finished list, one DisplayModeState per installed package, in an
                // Outcome built with 5.
                return new Outcome(5, apps);
            }
            case 5: {
                CoroutineUtils.throwOnFailure(result);
                AppStateHolder appState = ResolutionSwitcherActivity.getViewModel((ResolutionSwitcherActivity) capturedValue).appState;
                MultiDelegate delegate = (MultiDelegate) appState.extra;
                Integer zero = 0;
                delegate.getClass();
                Class<Integer> intType = int.class;
                // Reset forced display size and density through IWindowManager by reflection.
                try {
                    // These hidden framework calls are reached through reflection. Any missing
                    // class or method, or any call that throws, lands in the outer catch with
                    // cleared still 0.
                    Object windowManager = Class.forName("android.view.WindowManagerGlobal")
                            .getDeclaredMethod("getWindowManagerService", null).invoke(null, null);
                    // A null window manager skips the reset and leaves cleared at 0, which leads
                    // to the failure message.
                    if (windowManager != null) {
                        Class<?> wmClass = Class.forName("android.view.IWindowManager");
                        wmClass.getDeclaredMethod("clearForcedDisplaySize", intType).invoke(windowManager, zero);
                        try {
                            // The per-user density reset with 0 and -3 is tried first. If it
                            // throws for any reason, the single-argument form is used instead.
                            wmClass.getDeclaredMethod("clearForcedDisplayDensityForUser", intType, intType).invoke(windowManager, zero, -3);
                        } catch (Throwable ignored) {
                            wmClass.getDeclaredMethod("clearForcedDisplayDensity", intType).invoke(windowManager, zero);
                        }
                        // Set only after the size reset and one of the density resets both
                        // returned. If the fallback also throws, the outer catch leaves the flag
                        // at 0.
                        cleared = 1;
                    }
                } catch (Throwable ignored) {
                }
                Context host = (Context) appState.host;
                Context context;
                // Uses the host directly when it is an AppCompatActivity, otherwise searches for
                // an activity with NumberUtils.findActivity.
                if (host instanceof AppCompatActivity) {
                    context = (AppCompatActivity) host;
                } else {
                    context = null;
                }
                if (context == null) {
                    context = NumberUtils.findActivity(host);
                }
                // A host with no reachable activity throws here, before any message is shown.
                Intrinsics.checkNotNull(context);
                if (cleared != 0) {
                    try {
                        ((RefreshRateController) appState.holder).applyStoredRate(null, true);
                        String message = context.getString(R.string.reso_resetted);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        appState.showMessage(message);
                    } catch (Throwable e) {
                        // Cancellation is rethrown so the coroutine still cancels. Any other
                        // failure in this block is swallowed.
                        if (e instanceof CancellationException) {
                            throw e;
                        }
                    }
                } else {
                    // Reached when the window manager was null or a reflective call failed.
                    String message = context.getString(R.string.switch_reso_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    appState.showMessage(message);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineUtils.throwOnFailure(result);
                Context host = (Context) ((DialogBinding) capturedValue).context;
                // Shows the fixed error text in the binding's context, passing 0 as the duration
                // argument.
                ToastUtils.makeText(host, "Error parsing the backup file.", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineUtils.throwOnFailure(result);
                int resId = ResourceIds.ID;
                ContextHolder contextHolder = (ContextHolder) capturedValue;
                WorkManagerHolder manager = WorkManagerHolder.getInstance();
                Objects.toString(contextHolder);
                manager.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
