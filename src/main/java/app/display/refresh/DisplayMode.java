package app.display.refresh;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * 显示模式配置（自动生成类）
 * 存储显示设备ID和刷新率模式配置，继承自Protobuf消息基类
 */
public final class DisplayMode extends GeneratedMessageLite<DisplayMode, DisplayModeBuilder> {
    /** 显示设备ID字段编号（1） */
    public static final int DISPLAY_ID_FIELD_NUMBER = 1;
    /** 刷新率模式字段编号（2） */
    public static final int REFRESH_RATE_MODE_FIELD_NUMBER = 2;
    /** 默认实例（不可修改） */
    private static final DisplayMode DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile Parser<DisplayMode> PARSER;

    private int displayId_;

    private int refreshRateMode_;

    // 静态初始化块：初始化默认实例
    static {
        DisplayMode defaultInstance = new DisplayMode();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(DisplayMode.class, defaultInstance);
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
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"displayId_", "refreshRateMode_"};
                // proto3: int32 display_id = 1; int32 refresh_rate_mode = 2;
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new DisplayMode();
            case NEW_BUILDER:
                return new DisplayModeBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DisplayMode> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DisplayMode>(DEFAULT_INSTANCE);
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

    // Names used by app.rates.SummaryBuilderCoroutine and app.battery.RefreshRateCoroutine.
    public final int getFoldState() {
        return displayId_;
    }

    public final int getRefreshMode() {
        return refreshRateMode_;
    }

    public final int getModeId() {
        return refreshRateMode_;
    }
}
