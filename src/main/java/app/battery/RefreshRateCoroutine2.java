package app.battery;

import app.model.resolution.Resolution;

import fe.d_2;

import kh.z_2;

import kotlin.Unit;

import app.tasks.v_2;

import pe.c_2;

import he.j_2;

/**
 * switchId selects one of two bodies; o() copies it, so the new instance keeps the same branch.
 */
public final class RefreshRateCoroutine2 extends j_2
        implements c_2 {
    public final int switchId;


    public RefreshRateCoroutine2(HzOverlayController owner, d_2 continuation, int switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.owner = owner;
    }

    public final HzOverlayController owner;


    @Override
    public final Object j(Object obj1, Object obj2) {
        switch (switchId) {
            case 0: {
                // Both branches build a fresh instance with obj2 as the continuation and run it at
                // once.
                return ((RefreshRateCoroutine2) o((d_2) obj2, (z_2) obj1)).r(Unit.INSTANCE);
            }
            default:
                return ((RefreshRateCoroutine2) o((d_2) obj2, (z_2) obj1)).r(Unit.INSTANCE);
        }
    }

    @Override
    public final d_2 o(d_2 continuation, Object obj) {
        switch (switchId) {
            case 0: {
                return new RefreshRateCoroutine2(owner, continuation, 0);
            }
            default:
                return new RefreshRateCoroutine2(owner, continuation, 1);
        }
    }

    @Override
    public final Object r(Object object) {
        switch (switchId) {
            case 0: {
                v_2.V(object);
                // The resolution is set on the overlay content before refresh() so that the
                // refresh uses it.
                Resolution resolution = owner.displayInfo.getResolution();
                OverlayContent content = owner.getOverlayContent();
                content.resolution = resolution;
                content.refresh();
                return Unit.INSTANCE;
            }
            default:
                v_2.V(object);
                // lastRefreshRate is reset to -1 before the current display rate is passed in.
                owner.lastRefreshRate = -1;
                owner.updateRefreshRate((int) owner.displayInfo.display.getRefreshRate());
                return Unit.INSTANCE;
        }
    }
}
