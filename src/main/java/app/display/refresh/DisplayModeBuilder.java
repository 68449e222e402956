/*
 * Builds DisplayMode messages: each setter first calls copyOnWrite so the builder holds its own
 * instance, then writes through DisplayMode's static setter and returns this for chaining.
 */
package app.display.refresh;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 显示模式构建器
 */
public final class DisplayModeBuilder extends GeneratedMessageLite.Builder<DisplayMode, DisplayModeBuilder> {
    public final DisplayModeBuilder setDisplayId(int value) {
        copyOnWrite();
        DisplayMode.setDisplayId(instance, value);
        return this;
    }

    public final DisplayModeBuilder setRefreshRateMode(int value) {
        copyOnWrite();
        DisplayMode.setRefreshRateMode(instance, value);
        return this;
    }

    public DisplayModeBuilder(DisplayMode defaultInstance) {
        super(defaultInstance);
    }
}
