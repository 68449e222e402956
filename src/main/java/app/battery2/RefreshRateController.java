/*
 * Controls display refresh-rate settings. The constructor picks vendor-specific mode reader, mode
 * writer and rate writer from DeviceFlags. The class caches the last peak and minimum rates it
 * wrote and writes min_refresh_rate to Settings.System directly. applyRefreshRate is the main
 * entry: a positive peak flows through setUserRefreshRate and setMinRefreshRate, while zero or a
 * negative peak clears the settings through resetRefreshRates. Mode reads and writes share one
 * lock. displayInfo must be assigned before getPeakRefreshRate needs its fallback.
 */
package app.battery2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.brabetra.gmh.application.GmhApp;

import java.util.concurrent.CancellationException;

import app.prefs.live.ActionSuspendLambda;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RefreshRateController {

    /**
     * Checks the cached user rate first, then the peak_refresh_rate system setting, then the
     * display's live rate. After resetRefreshRates the cache holds -1.0, so this returns -1.0
     * instead of reading the setting.
     */
    public final float getPeakRefreshRate() {

        Float f;
        Float peakRefreshRate = userRefreshRate;

        if (peakRefreshRate != null) {
            f = peakRefreshRate;
        } else {

            String string = Settings.System.getString(resolver, "peak_refresh_rate");
            Float refreshRate = null;

            if (string != null) {
                try {
                    // toFloatOrNull screens the text before parseFloat. A value like "abc" leaves
                    // refreshRate null and falls through to the display rate.
                    if (kotlin.text.StringsKt.toFloatOrNull(string) != null) {
                        refreshRate = Float.parseFloat(string);
                    }
                } catch (NumberFormatException unused) {
                    refreshRate = null;
                }
            }

            if (refreshRate != null) {
                f = refreshRate;
            } else {
                DisplayInfo displayInfo2 = displayInfo;
                if (displayInfo2 == null) {
                    // Throws if displayInfo was never assigned and both earlier sources were
                    // empty.
                    Intrinsics.throwUninitializedPropertyAccessException("displayInfo");
                    throw null;
                }
                f = displayInfo2.display.getRefreshRate();
            }
        }
        return f;
    }

    /**
     * These are volatile so that a write on one thread is visible to readers on others. They are
     * null before the first write and -1.0 after a reset.
     */
    public volatile Float minRefreshRate;
    public volatile Float userRefreshRate;
    public final Object lock;

    public final Function0 modeReader;

    public final Function1 modeWriter;

    public final Function1 rateWriter;

    public final ContentResolver resolver;

    public DisplayInfo displayInfo;

    public final Context context;

    public RefreshRateController(Context context) {

        this.context = context;
        resolver = context.getContentResolver();

        // Samsung foldables use writer selector 0 with the fold-aware reader 4, and other Samsung
        // devices use 7 and 5. The rate writer is 8 on Samsung, 2 on Xiaomi/Poco, and 6 everywhere
        // else.
        if (DeviceFlags.isSamsungDevice) {
            if (DeviceFlags.isFoldableDualDisplay) {
                modeWriter = new RefreshRateWriter(this, 0);
                modeReader = new RefreshModeReader(this, 4);
            } else {
                modeWriter = new RefreshRateWriter(this, 7);
                modeReader = new RefreshModeReader(this, 5);
            }
            rateWriter = new RefreshRateWriter(this, 8);
        } else if (DeviceFlags.isXiaomiOrPoco) {
            modeWriter = new RefreshRateWriter(this, 1);
            rateWriter = new RefreshRateWriter(this, 2);
            modeReader = new RefreshModeReader(this, 0);
        } else if (DeviceFlags.isOnePlus) {
            if (DeviceFlags.isAndroid12OrLater) {
                modeWriter = new RefreshRateWriter(this, 3);
                modeReader = new RefreshModeReader(this, 1);
            } else {
                modeWriter = new RefreshRateWriter(this, 4);
                modeReader = new RefreshModeReader(this, 2);
            }
            rateWriter = new RefreshRateWriter(this, 6);
        } else {
            modeWriter = new RefreshRateWriter(this, 5);
            rateWriter = new RefreshRateWriter(this, 6);
            modeReader = new RefreshModeReader(this, 3);
        }
        lock = new Object();

    }

    /** applyRefreshRate with a given minimum (RefreshRateManager's reset path). */
    public final void applyHz(float peakRefreshRate, float minRefreshRate) {
        // Boxing the minimum makes applyRefreshRate honour it instead of treating it as absent.
        applyRefreshRate(peakRefreshRate, Float.valueOf(minRefreshRate));
    }

    public final void applyRefreshRate(float peakRefreshRate, Float minRefreshRate) {

        float floatValue = 0.0f;
        if (peakRefreshRate > 0.0f) {
            setUserRefreshRate(peakRefreshRate);
            Float valueOf = Float.valueOf(peakRefreshRate);
            // In mode 2 the minimum is pinned to the peak. Otherwise it uses the given minimum, or
            // 0 when that is null. For example, peak 120 with min 60 sets min 60 in mode 1 but 120
            // in mode 2.
            if (getRefreshRateMode() != 2) {
                if (minRefreshRate != null) {
                    floatValue = minRefreshRate.floatValue();
                }
                valueOf = Float.valueOf(floatValue);
            }
            setMinRefreshRate(valueOf);
        } else {
            resetRefreshRates();
        }
    }

    public final void resetRefreshRates() {

        try {
            // On Samsung user_refresh_rate is not deleted. Each key is removed by a separate call.
            if (DeviceFlags.isSamsungDevice) {
                deleteSettings(new String[]{"peak_refresh_rate"});
                deleteSettings(new String[]{"min_refresh_rate"});
            } else {
                deleteSettings(new String[]{"peak_refresh_rate"});
                deleteSettings(new String[]{"min_refresh_rate"});
                deleteSettings(new String[]{"user_refresh_rate"});
            }
            // Setting the -1.0 sentinel means the next positive rate differs from the cache and
            // gets written. This is skipped if any delete throws, which leaves the old caches in
            // place.
            Float reset = -1.0f;
            minRefreshRate = reset;
            userRefreshRate = reset;
        } catch (Throwable th) {
            if (th instanceof CancellationException) {
                throw th;
            } else {
                th.getMessage();
            }
        }
    }

    public final int getRefreshRateMode() {

        Object lock = this.lock;
        synchronized (lock) {
            Number valueOf = (Number) modeReader.invoke();
            return valueOf.intValue();
        }
    }

    public final void setMinRefreshRate(Float refreshRate) {
        try {
            // Equal values skip the write. The cache is updated only after putFloat succeeds, so a
            // failed write is retried on the next call.
            if (Intrinsics.areEqual(refreshRate, minRefreshRate)) {
                return;
            }
            Settings.System.putFloat(resolver, "min_refresh_rate", refreshRate);
            minRefreshRate = refreshRate;
        } catch (Throwable th) {
            if (th instanceof CancellationException) {
                throw th;
            } else {
                // Any failure other than cancellation is not rethrown. Instead,
                // ActionSuspendLambda with selector 8 is launched on the main dispatcher in the
                // application scope.
                BuildersKt.launch(GmhApp.appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new ActionSuspendLambda(8, null, this));
            }
        }
    }

    public final void setUserRefreshRate(float refreshRate) {
        try {
            Float valueOf = Float.valueOf(refreshRate);
            Float current = userRefreshRate;
            // The cache starts null, so the first call always writes through rateWriter.
            if (current != null && current.floatValue() == refreshRate) {
                return;
            }
            rateWriter.invoke(valueOf);
            userRefreshRate = valueOf;
        } catch (Throwable th) {
            if (th instanceof CancellationException) {
                throw th;
            } else {
                BuildersKt.launch(GmhApp.appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new ActionSuspendLambda(8, null, this));
            }
        }
    }

    public final void setRefreshMode(int mode) {
        Object obj = this.lock;
        synchronized (obj) {

            try {
                // The lock keeps this write from interleaving with getRefreshRateMode. Failures
                // other than cancellation are dropped.
                modeWriter.invoke(Integer.valueOf(mode));
            } catch (Throwable th) {
                if (th instanceof CancellationException) {
                    throw th;
                } else {
                    th.toString();
                }
            }
        }
    }

    public final void deleteSettings(String[] selectionArgs) {

        // Deletes rows from the system settings table whose name matches the single selection
        // argument.
        Uri parse = Uri.parse("content://settings/system");
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");

        this.resolver.delete(parse, "name =?", selectionArgs);
    }
}
