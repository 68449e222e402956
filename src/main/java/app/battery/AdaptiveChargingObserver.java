/*
 * Watches a settings URI on the main looper and, when the system setting adaptive_fast_charging
 * reads exactly "1", starts a TileServiceCoroutine of kind 0 in the BatteryProtectManager's
 * coroutine scope.
 */
package app.battery;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.battery.live.TileServiceCoroutine;

public final class AdaptiveChargingObserver extends ContentObserver {
    public boolean enabled;
    public final BatteryProtectManager controller;

    public AdaptiveChargingObserver(BatteryProtectManager controller) {
        // Binding the Handler to the main looper makes onChange run on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.controller = controller;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        BatteryProtectManager batteryProtectManager = this.controller;
        String string = Settings.System.getString(batteryProtectManager.appContext.getContentResolver(), "adaptive_fast_charging");
        // Any other value, including a missing setting that reads as null, does nothing.
        if ("1".equals(string)) {
            BuildersKt.launch(batteryProtectManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileServiceCoroutine(batteryProtectManager, null, 0));
        }
    }
}
