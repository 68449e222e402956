/*
 * A single Function1 whose behaviour is fixed by caseIndex at construction: invoke unboxes the
 * argument, writes it into refresh-rate settings through the owner's content resolver and returns
 * Unit. Cases 2, 6 and the default expect a Float and the rest an Integer, so the wrong box throws
 * ClassCastException. No write is wrapped, so any exception from a settings write reaches the
 * caller.
 */
package app.battery2;

import android.content.ContentResolver;
import android.provider.Settings;

import app.battery.FoldStateMonitor;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RefreshRateWriter implements Function1 {
    public final int caseIndex;
    public final RefreshRateController owner;

    public RefreshRateWriter(final RefreshRateController owner, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                int refreshRate = ((Integer) obj).intValue();
                ContentResolver contentResolver = owner.resolver;
                // Reads the fold state at the moment of the call; when folded the value goes only
                // to the cover key, otherwise only to the main key.
                boolean isFolded = (Boolean) ((StateFlow) FoldStateMonitor.foldedState).getValue();
                if (isFolded) {
                    Settings.Secure.putInt(contentResolver, "refresh_rate_mode_cover", refreshRate);
                } else {
                    Settings.Secure.putInt(contentResolver, "refresh_rate_mode", refreshRate);
                }
                return Unit.INSTANCE;
            case 1:
                int modes = ((Integer) obj).intValue();
                ContentResolver contentResolver2 = owner.resolver;
                Settings.Secure.putInt(contentResolver2, "refresh_rate_mode", modes);
                return Unit.INSTANCE;
            case 2:
                float refreshRate2 = ((Float) obj).floatValue();
                ContentResolver contentResolver3 = owner.resolver;
                Settings.Secure.putFloat(contentResolver3, "miui_refresh_rate", refreshRate2);
                // The same rate goes to a secure key and then to the system peak_refresh_rate; if
                // the first write throws, the second is skipped.
                Settings.System.putFloat(contentResolver3, "peak_refresh_rate", refreshRate2);
                return Unit.INSTANCE;
            case 3:
                int refreshRate3 = ((Integer) obj).intValue();
                ContentResolver contentResolver4 = owner.resolver;
                // Mode 0 maps to 2 in this key and every other mode to 3, then the raw mode is
                // stored under refresh_rate_mode; e.g. 1 writes 3 and then 1.
                Settings.Secure.putInt(contentResolver4, "oplus_customize_screen_refresh_rate", refreshRate3 == 0 ? 2 : 3);
                Settings.Secure.putInt(contentResolver4, "refresh_rate_mode", refreshRate3);
                return Unit.INSTANCE;
            case 4:
                int refreshRate4 = ((Integer) obj).intValue();
                ContentResolver contentResolver5 = owner.resolver;
                // The mapping inverts here: mode 0 writes 1 and any other mode writes 0, followed
                // by the raw mode under refresh_rate_mode.
                Settings.Secure.putInt(contentResolver5, "oneplus_screen_refresh_rate", refreshRate4 == 0 ? 1 : 0);
                Settings.Secure.putInt(contentResolver5, "refresh_rate_mode", refreshRate4);
                return Unit.INSTANCE;
            case 5:
                int refreshRate5 = ((Integer) obj).intValue();
                ContentResolver contentResolver6 = owner.resolver;
                Settings.Secure.putInt(contentResolver6, "refresh_rate_mode", refreshRate5);
                return Unit.INSTANCE;
            case 6:
                float refreshRate6 = ((Float) obj).floatValue();
                ContentResolver contentResolver7 = owner.resolver;
                Settings.System.putFloat(contentResolver7, "peak_refresh_rate", refreshRate6);
                Settings.System.putFloat(contentResolver7, "user_refresh_rate", refreshRate6);
                return Unit.INSTANCE;
            case 7:
                int refreshRate7 = ((Integer) obj).intValue();
                // Same write as case 5, but through the owner's context rather than its resolver
                // field.
                Settings.Secure.putInt(owner.context.getContentResolver(), "refresh_rate_mode", refreshRate7);
                return Unit.INSTANCE;
            // Covers every index outside 0 to 7, negative ones included.
            default:
                float refreshRate8 = ((Float) obj).floatValue();
                ContentResolver contentResolver8 = owner.resolver;
                Settings.System.putFloat(contentResolver8, "peak_refresh_rate", refreshRate8);
                return Unit.INSTANCE;
        }
    }
}
