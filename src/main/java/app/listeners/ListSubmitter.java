package app.listeners;

import ambient.tasks.SensorKeyController;

import app.main.MainViewModel;
import app.mirafen.live.MiraFenTimePickerDialog;
import app.qstile.reorder.ReorderController;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks for several owners, selected by kind: 5 accessibility re-enable result,
 * 6 minutes-to-time formatter, 9 all-apps item update, 15 tile settings refresh, 23 secure-settings
 * grant result, 30 shortcut order of a ReorderController; kind 29 formats a scanned profile's line of
 * the refresh-rate tab's summaries ({@link #summary}).
 */
public final class ListSubmitter implements Function1<Object, Unit> {
    public static final int KIND_SHORTCUT_ORDER = 30;

    public final int kind;
    public final Object target;

    public ListSubmitter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Tile list or developer setting changed; force refreshes even while locked. */
    public final void submit(boolean force) {
        invoke((Object) force);
    }

    /** Passes a new order of shortcut ids. */
    public final void k(List<?> ids) {
        invoke((Object) ids);
    }

    /** Kind 6: minutes since midnight as the dialog's 12- or 24-hour time. */
    public final String invoke(int minutes) {
        boolean is24Hour = ((MiraFenTimePickerDialog) target).is24Hour;
        int hour = (minutes / 60) % 24;
        int minute = minutes % 60;
        if (is24Hour) {
            return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.getDefault(), "%d:%02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
    }

    /** Kind 29: a scanned profile as "width × height: rates Hz", in the strings of the context held. */
    public final CharSequence summary(Object profile) {
        app.display.refresh.ResolutionProfile p = (app.display.refresh.ResolutionProfile) profile;
        StringBuilder rates = new StringBuilder();
        for (Float rate : p.getRefreshRates().getRefreshRatesList()) {
            if (rates.length() > 0) rates.append(", ");
            rates.append(rate.intValue());
        }
        return p.getResWidth() + " \u00d7 " + p.getResHeight() + ": "
                + ((android.content.Context) target).getString(com.brabetra.gmh.R.string.val_hz_s, rates.toString());
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 15:
                ((SensorKeyController) target).requestRefresh((Boolean) value);
                return Unit.INSTANCE;
            case 23:
                ((MainViewModel) target).getPermissionState().setValue((Boolean) value);
                return Unit.INSTANCE;
            case KIND_SHORTCUT_ORDER: {
                Function1<Object, ?> submit = (Function1) ((ReorderController) target).getSubmitList();
                if (submit != null) {
                    submit.invoke(value);
                }
                return Unit.INSTANCE;
            }
            default:
                // 5 and 9: the result needs no follow-up.
                return Unit.INSTANCE;
        }
    }
}
