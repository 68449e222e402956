/*
 * Builds BatteryInfo snapshots from the sticky battery-changed intent and the BatteryManager
 * charge counter; the manager is fetched once through a lazy holder created with
 * LazyThreadSafetyMode.NONE, which does not guard concurrent first access. getBatteryInfo also
 * runs a stall detector: while plugged and with tracking true it samples the counter, adds each
 * change to driftSum and sets stalled, and an unplugged reading calls reset. The detector fields
 * are plain mutable state and nothing here synchronizes them.
 */
package app.battery2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import app.work2.ActivityTransitionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryMonitor {
    public final Context context;
    public final Object batteryManager$delegate = ActivityTransitionHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, this::batteryService);


  /**
   * Re-reads the intent on each call; any nonzero "plugged" extra, whatever the power source,
   * counts as plugged.
   */
  public static boolean isPlugged(BatteryMonitor monitor) {
      return monitor.getBatteryIntent().getIntExtra("plugged", 0) != 0;
  }

    public BatteryMonitor(Context context) {
        this.context = context;
    }

    public final Intent getBatteryIntent() {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        // A host that has sent no battery broadcast yet gives no sticky intent: read it as empty.
        return batteryStatus != null ? batteryStatus : new Intent(Intent.ACTION_BATTERY_CHANGED);
    }

    public long driftSum = 0L;
    public long lastSampleTime = -1;

    public int lastCapacity = -1;

    public boolean stalled = false;

    public final BatteryInfo getBatteryInfo() {
        Intent battStatus = getBatteryIntent();

        int currentCapacity = ((BatteryManager) ((kotlin.Lazy) batteryManager$delegate).getValue()).getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);

        boolean charging = battStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

        if (!charging) {
            reset();
        } else {
            if (tracking) {
                long now = System.currentTimeMillis();
                // Sample at most every 9 s; a charge counter that barely moves means charging has stalled
                if (now - lastSampleTime > 9000) {
                    // driftSum keeps adding across samples until reset() clears it. Deltas of
                    // +2000 and +2000 give 4000 (stalled); a third +2000 gives 6000 (not stalled).
                    if (lastCapacity != -1) {
                        int deltaCapacity = currentCapacity - lastCapacity;
                        driftSum += (long) deltaCapacity;

                        // A zero delta marks a stall even when the running total is large: with
                        // driftSum at 6000, a flat sample still sets stalled.
                        this.stalled = (deltaCapacity == 0) || (Math.abs(driftSum) < 4600);
                    }
                    // Moving the baseline after every sample makes the next delta cover only the
                    // last interval; the first sample after a reset only sets the baseline.
                    lastCapacity = currentCapacity;
                    this.lastSampleTime = now;
                }
            }
        }


        // Only BATTERY_STATUS_CHARGING counts, so a plugged battery reported full or not charging
        // gives false here while the plug flag stays true.
        boolean charging2 = battStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING;
        // The float cast avoids integer division: level 45 on scale 100 gives 45.0.
        float levelPercent = (battStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float)battStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)) * 100f;
        // The battery_low extra exists from API 28; older releases use a fixed 20% cutoff, so 19.5
        // reads as low.
        boolean lowBattery = Build.VERSION.SDK_INT >= 28 ? battStatus.getBooleanExtra("battery_low", false) : levelPercent < 20f;
        return new BatteryInfo(
                charging,
                charging2,
                levelPercent,
                lowBattery,
                battStatus.getIntExtra("temperature", 0),
                currentCapacity,
                this.stalled
        );
    }

    public final void reset() {
        // Returns early when not tracking, so repeated unplugged readings change nothing until
        // tracking is set again.
        if (!this.tracking) return;
        this.tracking = false;
        this.lastCapacity = -1;
        this.lastSampleTime = -1;
        this.driftSum = 0L;
        this.stalled = false;
    }


    public boolean tracking = false;

    private BatteryManager batteryService() {
        return (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
    }
}
