/*
 * Builds ResolutionProfile messages: each setter calls copyOnWrite, then writes through
 * ResolutionProfile's static setters and returns this for chaining.
 */
package app.display.refresh;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 分辨率配置构建器
 *
 */
public final class ResolutionProfileBuilder extends GeneratedMessageLite.Builder<ResolutionProfile, ResolutionProfileBuilder> {
    /**
     * The nested builder is built at call time and its result stored; the static setter also sets
     * the 1 bit of bitField0_ to mark the key as present.
     */
    public final ResolutionProfileBuilder setProfilesKey(DisplayModeBuilder value) {
        copyOnWrite();
        ResolutionProfile.setProfilesKey(instance, value.build());
        return this;
    }

    public final ResolutionProfileBuilder setRefreshRates(RefreshRatesBuilder value) {
        copyOnWrite();
        ResolutionProfile.setRefreshRates(instance, value.build());
        return this;
    }

    /**
     * Height and width are plain ints with no presence bit, so zero reads the same as unset.
     */
    public final ResolutionProfileBuilder setResHeight(int value) {
        copyOnWrite();
        ResolutionProfile.setResHeight(instance, value);
        return this;
    }

    public final ResolutionProfileBuilder setResWidth(int value) {
        copyOnWrite();
        ResolutionProfile.setResWidth(instance, value);
        return this;
    }

    public ResolutionProfileBuilder(ResolutionProfile defaultInstance) {
        super(defaultInstance);
    }
}
