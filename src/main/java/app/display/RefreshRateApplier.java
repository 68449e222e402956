package app.display;

import android.content.Context;

import app.battery2.DisplayInfo;
import app.battery2.PerformanceModeWriter;
import app.battery2.RefreshRateController;
import app.config2.HzStateStore;
import app.util.MultiKindHolder;
import data.ScopedProducer;

/** What the profile uploader needs to apply a received profile's rates to this device. */
public final class RefreshRateApplier {
    public final Context context;
    public final ScopedProducer scope;
    public final RefreshRateController refreshRateController;
    public final MultiKindHolder notifier;
    public final DisplayInfo displayInfo;
    public final HzStateStore hzStateStore;
    public final PerformanceModeWriter performanceModeWriter;

    public RefreshRateApplier(Context context, ScopedProducer scope, RefreshRateController refreshRateController,
            MultiKindHolder notifier, DisplayInfo displayInfo, HzStateStore hzStateStore,
            PerformanceModeWriter performanceModeWriter) {
        this.context = context;
        this.scope = scope;
        this.refreshRateController = refreshRateController;
        this.notifier = notifier;
        this.displayInfo = displayInfo;
        this.hzStateStore = hzStateStore;
        this.performanceModeWriter = performanceModeWriter;
    }
}
