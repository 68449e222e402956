package app.display.refresh;

import f9.t_2;
import f9.v_2;

/**
 * 分辨率配置构建器
 *
 */
public final class ResolutionProfileBuilder extends t_2 {
    public final void setProfilesKey(DisplayModeBuilder value) {
        c();
        ResolutionProfile.setProfilesKey((ResolutionProfile) instance, (DisplayMode) value.a());
    }

    public final void setRefreshRates(RefreshRatesBuilder value) {
        c();
        ResolutionProfile.setRefreshRates((ResolutionProfile) instance, (RefreshRates) value.a());
    }

    public final void setResHeight(int value) {
        c();
        ResolutionProfile.setResHeight((ResolutionProfile) instance, value);
    }

    public final void setResWidth(int value) {
        c();
        ResolutionProfile.setResWidth((ResolutionProfile) instance, value);
    }

    public ResolutionProfileBuilder(v_2 defaultInstance) {
        super(defaultInstance);
    }
}
