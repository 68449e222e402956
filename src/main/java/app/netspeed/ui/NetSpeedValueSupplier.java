package app.netspeed.ui;

import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;

import pe.a_2;

/**
 * index selects the activity accessor that supplies the value: 0 uses f(), 1 uses h(), and any
 * other value uses g().
 */
public final class NetSpeedValueSupplier implements a_2 {

    public final NetSpeedActivity activity;
    public final int index;

    public NetSpeedValueSupplier(NetSpeedActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        Object result;
        switch (index) {
            case 0:
                result = activity.f();
                return result;
            case 1:
                result = activity.h();
                return result;
            default:
                result = activity.g();
                return result;
        }
    }
}
