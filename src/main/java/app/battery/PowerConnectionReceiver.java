/*
 * Reacts to the power cable being connected or disconnected on behalf of BatteryProtectManager.
 * Disconnect cancels the monitor job, resets the manager and starts a TileServiceCoroutine of kind
 * 1; connect may pulse pass-through and starts a BatteryStateCoroutine of kind 0 as the monitor
 * job when none is active.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.battery2.BatteryProtection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.battery.live.TileServiceCoroutine;

public final class PowerConnectionReceiver extends BroadcastReceiver {
    public final BatteryProtectManager service;

    public PowerConnectionReceiver(BatteryProtectManager service) {
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            // Each hash check is followed by an equals check, so only the exact action string
            // leads to any work.
            if (hashCode == -1886648615) {
                if (!action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                    return;
                }
                // The monitor job is cancelled before reset(); a null job means none had been
                // started.
                Job job2 = this.service.monitorJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                this.service.reset();
                BuildersKt.launch(this.service, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileServiceCoroutine(this.service, null, 1));
                return;
            }
            if (hashCode != 1019184907 || !action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                return;
            }
            BatteryProtection settings = this.service.getBatterySettings();
            // When pass-through is supported but off, it is switched on and straight back off,
            // ending in the off state.
            if (!settings.isPassThroughEnabled() && settings.passThroughSupported) {
                settings.setPassThrough(true);
                settings.setPassThrough(false);
            }
            Job job22 = this.service.monitorJob;
            // An active monitor job is kept, so repeated connect broadcasts run at most one
            // monitor.
            if (job22 != null && job22.isActive()) {
                return;
            }
            this.service.monitorJob = BuildersKt.launch(this.service, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryStateCoroutine(this.service, null, 0));
        }
    }
}
