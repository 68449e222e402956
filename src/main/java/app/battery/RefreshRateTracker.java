package app.battery;

import app.battery2.DeviceFlags;
import app.model.resolution.MinMaxRefreshRates;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

/**
 * The refresh-rate range in force, as RefreshRateManager reads it: userRate is the range's peak
 * and maxRate its optional floor (null when only a peak is set); defaultMinRate is the floor
 * restored when nothing holds the rate. MirafenManager computes the range (currentRange and
 * RefreshRateManager.defaultRefreshRate) and publishes it here.
 */
public final class RefreshRateTracker {

    public static final class Range {
        public final float userRate;
        public final Float maxRate;

        public Range(float userRate, Float maxRate) {
            this.userRate = userRate;
            this.maxRate = maxRate;
        }
    }

    public static volatile Range current = new Range(120.0F, DeviceFlags.maxRefreshRate);

    public static volatile float defaultMinRate = 60.0F;

    private RefreshRateTracker() {
    }

    /**
     * Publishes the range and default floor MirafenManager has just computed. The running service's
     * RefreshRateManager copied userRate when it was made; it takes the new peak here, so its next
     * update (the window scan an adaptive range starts) writes this range and not an older one.
     */
    public static void publish(MinMaxRefreshRates range, float defaultRate) {
        current = new Range(range.maxRefreshRate, range.minRefreshRate);
        defaultMinRate = defaultRate;
        GmhService service = GmhService.instance;
        if (service != null) {
            service.getRefreshRateManager().userRate = range.maxRefreshRate;
        }
    }
}
