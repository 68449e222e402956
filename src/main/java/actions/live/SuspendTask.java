package actions.live;

import app.backup.DeviceIdleEntry;
import app.battery2.RootShell;
import app.doze2.DozeItem;
import app.doze2.DozeViewModel;
import app.doze2.SeparatorItem;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The two coroutine bodies of the merged actions.SuspendTask that the app builds: 2 reads the
 * device-idle history into a DozeViewModel, 3 runs a captured Function1 (a reset step or a
 * per-app action) with TRUE.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object capturedValue;

    public SuspendTask(int caseIndex, Continuation completion, Object capturedValue) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
    }

    /**
     * A "disable mods" reset of the reset dialog (kinds 10..13, one per option) or a per-app
     * action: step, a Function1, runs as body 3.
     */
    public SuspendTask(Object viewModel, Object step, Continuation completion, int kind) {
        this(3, completion, (Function1) step);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (caseIndex == 2) {
            return new SuspendTask(2, completion, (DozeViewModel) capturedValue);
        }
        return new SuspendTask(3, completion, (Function1) capturedValue);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (caseIndex == 2) {
            loadDozeHistory((DozeViewModel) capturedValue);
        } else {
            ((Function1) capturedValue).invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /** Group i of a matched matcher, with an unmatched optional group read as "". */
    private static String group(Matcher matcher, int i) {
        String value = matcher.group(i);
        return value == null ? "" : value;
    }

    private static void loadDozeHistory(DozeViewModel viewModel) {
        MutableStateFlow itemsFlow = viewModel.items;
        // Read once so every parsed entry is offset from the same base time.
        long currentTimeMillis = System.currentTimeMillis();
        // Needs root. A null result yields an empty list instead of an error.
        String output = RootShell.INSTANCE.runCommandOutput("dumpsys deviceidle | grep -A 200 'Idling history:'");
        List entries;
        if (output != null) {
            // Collect the lines that follow "Idling history:" until the section ends.
            List lines = StringsKt.lines(output);
            ArrayList parsed = new ArrayList<>();
            // Accepts "name: duration" with an optional "(reason)". Lines that do not
            // match are skipped silently, not treated as the end of the section.
            Pattern headerPattern = Pattern.compile("^([a-zA-Z\\-]+):\\s+([-\\dhms]+)(?:\\s+\\(([^)]+)\\))?$");
            // Relative offset such as "-1h2m3s4ms", converted to milliseconds.
            Pattern durationPattern = Pattern.compile("(-)?(?:(\\d+)h)?(?:(\\d+)m)?(?:(\\d+)s)?(?:(\\d+)ms)?");
            boolean inHistory = false;
            for (String line : (List<String>) lines) {
                String trimmed = StringsKt.trim((CharSequence) line).toString();
                if (Intrinsics.areEqual(trimmed, "Idling history:")) {
                    inHistory = true;
                    continue;
                }
                // Lines before the "Idling history:" header are ignored.
                if (!inHistory) {
                    continue;
                }
                // A blank trimmed line, or one ending with ":", ends the section.
                if (trimmed.length() == 0 || StringsKt.endsWith(trimmed, ":", false)) {
                    break;
                }
                Matcher matcher = headerPattern.matcher(trimmed);
                if (!matcher.matches()) {
                    continue;
                }
                String name = group(matcher, 1);
                String durationText = StringsKt.trim((CharSequence) group(matcher, 2)).toString();
                String reasonText = group(matcher, 3);
                Matcher durationMatcher = durationPattern.matcher(durationText);
                long durationMs = 0L;
                // A duration that does not match counts as 0, so the entry is stamped with the
                // current time. Example: "-1h2m3s4ms" gives 3723004, then negated.
                if (durationMatcher.matches()) {
                    String hours = group(durationMatcher, 2);
                    String minutes = group(durationMatcher, 3);
                    String seconds = group(durationMatcher, 4);
                    String millis = group(durationMatcher, 5);
                    if (hours.length() > 0) {
                        durationMs = Long.parseLong(hours) * 60 * 60 * 1000;
                    }
                    if (minutes.length() > 0) {
                        durationMs += Long.parseLong(minutes) * 60 * 1000;
                    }
                    if (seconds.length() > 0) {
                        durationMs += Long.parseLong(seconds) * 1000;
                    }
                    if (millis.length() > 0) {
                        durationMs += Long.parseLong(millis);
                    }
                    if (Intrinsics.areEqual(group(durationMatcher, 1), "-")) {
                        durationMs = -durationMs;
                    }
                }
                // Offsets are relative to now, so a negative one places the entry in the past.
                long time = durationMs + currentTimeMillis;
                String reason = !StringsKt.isBlank(reasonText) ? reasonText : null;
                parsed.add(new DeviceIdleEntry(name, time, reason));
            }
            entries = CollectionsKt.reversed(parsed);
        } else {
            entries = CollectionsKt.emptyList();
        }
        ArrayList rows = new ArrayList<>();
        // Date text is the grouping key. Entries from today get "Today" instead of the date.
        Format format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Format timeInstance = DateFormat.getTimeInstance();
        String today = format.format(Long.valueOf(System.currentTimeMillis()));
        String lastDate = null;
        String lastTime = null;
        // Each row's "from" is the previous row's time, and the first row uses "Now".
        for (Object item : entries) {
            DeviceIdleEntry entry = (DeviceIdleEntry) item;
            String dateText = format.format(Long.valueOf(entry.time));
            if (Intrinsics.areEqual(dateText, today)) {
                dateText = "Today";
            }
            String timeText = timeInstance.format(Long.valueOf(entry.time));
            String fromText = lastTime == null ? "Now" : lastTime;
            // A date change inserts a separator before the row. lastTime is kept across dates,
            // so "from" can point into the previous day.
            if (!Intrinsics.areEqual(dateText, lastDate)) {
                rows.add(new SeparatorItem(dateText));
                rows.add(new DozeItem(dateText, timeText, fromText, entry.mode, entry.reason));
                lastTime = timeText;
                lastDate = dateText;
            } else if (!Intrinsics.areEqual(timeText, lastTime)) {
                rows.add(new DozeItem(dateText, timeText, fromText, entry.mode, entry.reason));
                lastTime = timeText;
            }
        }
        // Publishes the whole list at once; an empty history replaces earlier rows.
        itemsFlow.setValue(rows);
    }
}
