/*
 * Zero-argument factory tied to MiraFenActivity and switched by mode. Modes 0 to 3 each build a
 * new object bound to the activity: a MiraFenFragment, or the overlap, min or limit seek listener.
 * Any other mode shows battery info and returns Unit.
 */
package app.mirafen;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.mirafen.live.MiraFenLimitSeekListener;
import app.mirafen.live.MiraFenMinSeekListener;
import app.mirafen.live.MiraFenOverlapSeekListener;
import app.mirafen.view.MiraFenFragment;

public final class MiraFenThunk implements Function0 {
    /**
     * Fixed per instance. Any value outside 0 to 3 selects the side-effect branch instead of
     * returning a new object.
     */
    public final int mode;
    public final MiraFenActivity activity;

    public MiraFenThunk(int mode, MiraFenActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MiraFenActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                // A fresh instance is built on every call, so a caller that needs one shared
                // object must keep the first result.
                return new MiraFenFragment(activity);
            }
            case 1: {
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                return new MiraFenOverlapSeekListener(activity);
            }
            case 2: {
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                return new MiraFenMinSeekListener(activity);
            }
            case 3: {
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                return new MiraFenLimitSeekListener(activity);
            }
            default: {
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                // MiraFenClickListener passes mode 4 so that battery info is shown once permission
                // is granted.
                activity.showBatteryInfo();
                return Unit.INSTANCE;
            }
        }
    }
}
