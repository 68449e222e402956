package app.display.refresh;

import f9.t_2;
import f9.v_2;

/**
 * 显示模式构建器
 */
public final class DisplayModeBuilder extends t_2 {
    public final void setDisplayId(int value) {
        c();
        DisplayMode.setDisplayId((DisplayMode) instance, value);
    }

    public final void setRefreshRateMode(int value) {
        c();
        DisplayMode.setRefreshRateMode((DisplayMode) instance, value);
    }

    public DisplayModeBuilder(v_2 defaultInstance) {
        super(defaultInstance);
    }
}
