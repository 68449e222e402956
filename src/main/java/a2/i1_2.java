package a2;

import android.content.Context;

import app.battery.RefreshRateController;
import app.battery2.DisplayInfo;
import app.delegate.resolution.MultiDelegate;
import app.http.holders.CompatAdapter;

// Shrunk name the decompiled code calls for the resolution view model's switcher dependencies.
/**
 * What a resolution change needs: the resolution store, the refresh-rate controller that re-applies
 * the rate after a switch, the delegate that writes the resolution and the display it reads.
 */
public final class i1_2 {
    public final Context context;
    public final CompatAdapter resolutionRepo;
    public final RefreshRateController refreshRateController;
    public final MultiDelegate resolutionWriter;
    public final DisplayInfo displayInfo;

    public i1_2(Context context, CompatAdapter resolutionRepo, RefreshRateController refreshRateController,
            MultiDelegate resolutionWriter, DisplayInfo displayInfo) {
        this.context = context;
        this.resolutionRepo = resolutionRepo;
        this.refreshRateController = refreshRateController;
        this.resolutionWriter = resolutionWriter;
        this.displayInfo = displayInfo;
    }
}
