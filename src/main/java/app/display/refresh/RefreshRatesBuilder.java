/*
 * Builds RefreshRates messages; addAllRefreshRates calls copyOnWrite, then appends each float,
 * first copying the list if it is read-only.
 */
package app.display.refresh;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 刷新率构建器
 *
 */
public final class RefreshRatesBuilder extends GeneratedMessageLite.Builder<RefreshRates, RefreshRatesBuilder> {
    public final RefreshRatesBuilder addAllRefreshRates(Iterable<? extends Float> values) {
        copyOnWrite();
        RefreshRates.addAllRefreshRates(instance, values);
        return this;
    }

    public RefreshRatesBuilder(RefreshRates defaultInstance) {
        super(defaultInstance);
    }
}
