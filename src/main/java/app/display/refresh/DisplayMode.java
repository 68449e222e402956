package app.display.refresh;

import f9.p0_2;
import f9.t0_2;
import f9.u_2;
import f9.v_2;

/**
 * 显示模式配置（自动生成类）
 * 存储显示设备ID和刷新率模式配置，继承自Protobuf消息基类
 */
public final class DisplayMode extends v_2 {
    /** 显示设备ID字段编号（1） */
    public static final int DISPLAY_ID_FIELD_NUMBER = 1;
    /** 刷新率模式字段编号（2） */
    public static final int REFRESH_RATE_MODE_FIELD_NUMBER = 2;
    /** 默认实例（不可修改） */
    private static final DisplayMode DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile p0_2 PARSER;

    private int displayId_;

    private int refreshRateMode_;

    // 静态初始化块：初始化默认实例
    static {
        DisplayMode defaultInstance = new DisplayMode();
        DEFAULT_INSTANCE = defaultInstance;

        v_2.j(DisplayMode.class, defaultInstance);
    }

    public static void setDisplayId(DisplayMode instance, int value) {
        instance.displayId_ = value;
    }

    public static void setRefreshRateMode(DisplayMode instance, int value) {
        instance.refreshRateMode_ = value;
    }

    public static DisplayMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DisplayModeBuilder newBuilder() {
        return (DisplayModeBuilder) DEFAULT_INSTANCE.c(5);
    }

    @Override
    public final Object c(int method) {
        switch (f0.e_2.b(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"displayId_", "refreshRateMode_"};
                return new t0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DisplayMode();
            case 4:
                return new DisplayModeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                p0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new u_2();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getDisplayId() {
        return   displayId_;
    }

    public final int getRefreshRateMode() {
        return   refreshRateMode_;
    }
}
