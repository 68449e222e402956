package app.display.refresh;

import f9.t_2;
import f9.v_2;

import java.util.List;

/**
 * 刷新率构建器
 *
 */
public final class RefreshRatesBuilder extends t_2 {
    public final void setRefreshRates(List values) {
        c();
        RefreshRates.setRefreshRates((RefreshRates) instance, values);
    }

    public RefreshRatesBuilder(v_2 defaultInstance) {
        super(defaultInstance);
    }
}
