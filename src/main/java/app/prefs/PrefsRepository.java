package app.prefs;

import android.content.Context;
import app.device.DeviceFlags;
import app.flow.IconFlow;

public final class PrefsRepository implements kh.z_2 {
    public final j1.f_2 dataStorePrefs;
    public final j1.f_2 dataStoreProtoProfiles;
    public final int defaultRefreshRate;
    public final fe.i_2 scope;
    public final nh.k0_2 prefs;

    public PrefsRepository(Context context, j1.f_2 dataStorePrefs, j1.f_2 dataStoreProtoProfiles) {
        this.dataStorePrefs = dataStorePrefs;
        this.dataStoreProtoProfiles = dataStoreProtoProfiles;
        this.defaultRefreshRate = DeviceFlags.hasHighRefreshRate ? 1 : 2;
        kh.q1_2 job = kh.c0_2.d();
        rh.e_2 dispatcher = kh.l0_2.a;
        // Assigned before prefs, because this object is passed into the call below and o() returns
        // scope.
        this.scope = m6.e_2.V(job, rh.d_2.k);
        this.prefs = nh.o0_2.o(new IconFlow(2, dataStorePrefs.b(), this), this, nh.r0_2.a, new PreventStdPrefs(this.defaultRefreshRate, false));
    }

    @Override
    public final fe.i_2 o() {
        return this.scope;
    }
}
