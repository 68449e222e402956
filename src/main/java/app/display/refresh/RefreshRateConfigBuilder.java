/*
 * Builds RefreshRateConfig messages by appending or clearing ResolutionProfile entries; every
 * mutator calls copyOnWrite, then delegates to RefreshRateConfig's static helpers, which copy a
 * read-only list before adding, and returns this for chaining.
 */
package app.display.refresh;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 刷新率配置构建器
 */
public final class RefreshRateConfigBuilder extends GeneratedMessageLite.Builder<RefreshRateConfig, RefreshRateConfigBuilder> {
    public final RefreshRateConfigBuilder addAllRefreshRateProfile(Iterable<? extends ResolutionProfile> values) {
        copyOnWrite();
        RefreshRateConfig.addAllRefreshRateProfile(instance, values);
        return this;
    }

    public final RefreshRateConfigBuilder addRefreshRateProfile(ResolutionProfileBuilder value) {
        copyOnWrite();
        RefreshRateConfig.addRefreshRateProfile(instance, value.build());
        return this;
    }

    public final RefreshRateConfigBuilder addRefreshRateProfile(ResolutionProfile value) {
        copyOnWrite();
        RefreshRateConfig.addRefreshRateProfile(instance, value);
        return this;
    }

    /**
     * Clearing swaps in the shared empty list rather than emptying the current one, so a list
     * still held by an earlier built message stays intact.
     */
    public final RefreshRateConfigBuilder clearRefreshRateProfile() {
        copyOnWrite();
        RefreshRateConfig.clearRefreshRateProfile(instance);
        return this;
    }


    public RefreshRateConfigBuilder(RefreshRateConfig defaultInstance) {
        super(defaultInstance);
    }
}
