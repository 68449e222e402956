/*
 * Suspend lambda that builds the refresh-rate screen's DeviceInfoUiState from device profiles,
 * scanned resolution profiles, the profile-source status and a power-saving flag. invoke copies
 * these into a new instance sharing the same view model, then runs invokeSuspend at once; the
 * fifth Boolean is only type-checked. invokeSuspend decides whether high refresh is available and
 * builds a one-line device info string. It also makes one styled summary per refresh mode, keeping
 * only profiles that match the fold state read from FoldStateMonitor.
 */
package app.rates;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import app.battery.FoldStateMonitor;
import app.battery2.DeviceFlags;
import app.display.refresh.ResolutionProfile;
import app.listeners.ListSubmitter;
import app.prefs.DeviceProfiles;
import app.prefs.Helpers;
import app.prefs.ProfileSourceStatus;
import app.prefs.ScanSource;
import app.tasks.CoroutineUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.brabetra.gmh.R;

import torbetor.TorbeTor;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import m6.ArrayUtils;
import m6.NumberUtils;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class SummaryBuilderCoroutine extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Only its context is used, for loading localized strings.
     */
    public final RefreshRateViewModel repository;
    public DeviceProfiles state;
    public List scanResults;
    public ProfileSourceStatus psmState;
    public boolean isPowerSaving;

    public SummaryBuilderCoroutine(RefreshRateViewModel repository, Continuation completion) {
        super(6, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        DeviceProfiles profiles = (DeviceProfiles) obj;
        List scanResultsList = (List) obj2;
        ProfileSourceStatus sourceStatus = (ProfileSourceStatus) obj3;
        boolean powerSaving = (Boolean) obj4;
        ((Boolean) obj5).getClass();
        Continuation completion = (Continuation) obj6;
        SummaryBuilderCoroutine coroutine = new SummaryBuilderCoroutine(this.repository, completion);
        coroutine.state = profiles;
        coroutine.scanResults = scanResultsList;
        coroutine.psmState = sourceStatus;
        coroutine.isPowerSaving = powerSaving;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DeviceProfiles profiles = this.state;
        Iterable results = this.scanResults;
        ProfileSourceStatus sourceStatus = this.psmState;
        boolean powerSaving = this.isPowerSaving;
        CoroutineUtils.throwOnFailure(obj);
        boolean isHighRefresh = false;
        List profileGroup = profiles.profilesB;
        // High refresh needs at least two entries in profilesB and a maximum above 68. For
        // example, [60, 120] gives true, while [120] alone gives false because the size check
        // fails first; that check also keeps maxOrThrow away from an empty list.
        if (profileGroup.size() > 1 && CollectionsKt.maxOrThrow((Iterable<Float>) profileGroup) > 68.0f) {
            isHighRefresh = true;
        }
        // The info text is the display property key, then " | ", then the OneUI part when a
        // version is known. After that come "Android" and the release string, with no separator
        // between them.
        StringBuilder sb = new StringBuilder();
        sb.append(TorbeTor.getDisplayPropKey());
        sb.append(" | ");
        String oneUiVersion = DeviceFlags.oneUiVersion;
        String str = "";
        // With no version, or a null result from Helpers.concatStrings, the OneUI part stays
        // empty.
        if (oneUiVersion != null) {
            String oneUiString = Helpers.concatStrings("OneUI", oneUiVersion, " - ");
            if (oneUiString != null) {
                str = oneUiString;
            }
        }

        sb.append(str);
        sb.append("Android");
        sb.append(Build.VERSION.RELEASE);
        String infoText = sb.toString();
        Context context = this.repository.context;

        // Read once as 1 or 0 and compared with each profile's fold state, so only profiles for
        // the current posture are listed.
        int isFolded = ((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()).booleanValue() ? 1 : 0;

        Intrinsics.checkNotNullParameter(results, "<this>");
        Intrinsics.checkNotNullParameter(context, "appContext");
        // Modes 0, 1 and 2 always produce exactly three entries in summaryList, in that order,
        // even when a mode matches nothing.
        Iterable modes = ArrayUtils.listOf(new Integer[]{0, 1, 2});
        ArrayList summaryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modes, 10));

        for (Iterator iterator = modes.iterator(); iterator.hasNext(); ) {
            int mode = ((Number) iterator.next()).intValue();
            ArrayList filteredResults = new ArrayList<>();

            Iterable iterable3 = results;
            for (Object obj2 : iterable3) {
                int m = mode;
                int f = isFolded;
                ResolutionProfile result = (ResolutionProfile) obj2;
                if (result.getProfilesKey().getFoldState() == f && result.getProfilesKey().getRefreshMode() == m) {
                    filteredResults.add(obj2);
                }
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A mode with no matching profiles keeps an empty builder in its slot instead of being
            // dropped.
            if (!filteredResults.isEmpty()) {
                Context localisedContext = context instanceof AppCompatActivity
                        ? (AppCompatActivity) context
                        : null;

                // A context that is not an activity is wrapped with NumberUtils.wrapContext before
                // strings are loaded.
                if (localisedContext == null) {
                    localisedContext = NumberUtils.wrapContext(context);
                }
                Intrinsics.checkNotNull(localisedContext);
                // Mode 1 maps to adp_mode, 2 to high_mode, and 0 to std_mode.
                String modeLabel = mode != 1 ? (mode != 2 ? localisedContext.getString(R.string.std_mode)
                        : localisedContext.getString(R.string.high_mode))
                        : localisedContext.getString(R.string.adp_mode);

                Intrinsics.checkNotNull(modeLabel);
                builder.append(modeLabel);
                // 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE, so the bold covers only the label and not the
                // lines appended after it.
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                        builder.length(), 0x21);

                // Each matching profile becomes one line through ListSubmitter.summary. The limit
                // of -1 means no truncation, so the "..." marker never appears.
                builder.append(
                        "\n" + CollectionsKt.joinToString(filteredResults, "\n", "", "", -1, "...", new ListSubmitter(29, localisedContext)::summary));
            }
            summaryList.add(builder);
        }

        ScanSource sourceObject = sourceStatus.profileSource;
        // The source counts as available only for SCANNED_PSM or NONE; any other ScanSource gives
        // false.
        boolean available = sourceObject == ScanSource.SCANNED_PSM || sourceObject == ScanSource.NONE;
        return new DeviceInfoUiState(isHighRefresh, infoText, summaryList, available, powerSaving);
    }
}
