package app.display.refresh;

import f9.t_2;
import f9.v_2;

import java.util.Collection;

/**
 * 刷新率配置构建器
 */
public final class RefreshRateConfigBuilder extends t_2 {
    public final void addAllRefreshRateProfile(Collection values) {
        c();
        RefreshRateConfig.addAllRefreshRateProfile((RefreshRateConfig) instance, values);
    }

    public final void addRefreshRateProfile(ResolutionProfileBuilder value) {
        c();
        RefreshRateConfig.addRefreshRateProfile((RefreshRateConfig) instance, (ResolutionProfile) value.a());
    }

    public final void addRefreshRateProfile(ResolutionProfile value) {
        c();
        RefreshRateConfig.addRefreshRateProfile((RefreshRateConfig) instance, value);
    }

    public final void clearRefreshRateProfile() {
        c();
        RefreshRateConfig.clearRefreshRateProfile((RefreshRateConfig) instance);
    }


    public RefreshRateConfigBuilder(v_2 defaultInstance) {
        super(defaultInstance);
    }
}
