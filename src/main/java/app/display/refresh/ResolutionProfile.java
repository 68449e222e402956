package app.display.refresh;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * 分辨率配置（自动生成类）
 * 包含显示模式、分辨率参数和刷新率列表，继承自Protobuf消息基类
 */
public final class ResolutionProfile extends GeneratedMessageLite<ResolutionProfile, ResolutionProfileBuilder> {
    /** 配置键（显示模式）字段编号（1） */
    public static final int PROFILES_KEY_FIELD_NUMBER = 1;
    /** 分辨率高度字段编号（2） */
    public static final int RES_HEIGHT_FIELD_NUMBER = 2;
    /** 分辨率宽度字段编号（3） */
    public static final int RES_WIDTH_FIELD_NUMBER = 3;
    /** 刷新率列表字段编号（4） */
    public static final int REFRESH_RATES_FIELD_NUMBER = 4;

    private int bitField0_;
    /** 配置键（显示模式） */
    private DisplayMode profilesKey_;
    /** 分辨率高度 */
    private int resHeight_;
    /** 分辨率宽度 */
    private int resWidth_;
    /** 刷新率列表 */
    private RefreshRates refreshRates_;
    /** 默认实例（不可修改） */
    private static final ResolutionProfile DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile Parser<ResolutionProfile> PARSER;

    // 静态初始化块：初始化默认实例
    static {
        ResolutionProfile defaultInstance = new ResolutionProfile();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(ResolutionProfile.class, defaultInstance);
    }

    public static void setProfilesKey(ResolutionProfile instance, DisplayMode value) {
        value.getClass();
        instance.profilesKey_ = value;

        instance.bitField0_ |= 1;
    }

    public static void setRefreshRates(ResolutionProfile instance, RefreshRates value) {
        value.getClass();
        instance.refreshRates_ = value;

        instance.bitField0_ |= 2;
    }

    public static void setResHeight(ResolutionProfile instance, int value) {
        instance.resHeight_ = value;
    }

    public static void setResWidth(ResolutionProfile instance, int value) {
        instance.resWidth_ = value;
    }

    public static ResolutionProfileBuilder newBuilder() {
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
                Object[] objects = {"bitField0_", "profilesKey_", "resHeight_", "resWidth_", "refreshRates_"};
                // proto3: DisplayMode profiles_key = 1; int32 res_height = 2; int32 res_width = 3;
                // RefreshRates refresh_rates = 4;
                String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002"
                        + "\u0004\u0003\u0004\u0004\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new ResolutionProfile();
            case NEW_BUILDER:
                return new ResolutionProfileBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResolutionProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (ResolutionProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ResolutionProfile>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final DisplayMode getProfilesKey() {
        DisplayMode instance = profilesKey_;
        return instance == null ? DisplayMode.getDefaultInstance() : instance;
    }

    public final RefreshRates getRefreshRates() {
        RefreshRates instance = refreshRates_;
        return instance == null ? RefreshRates.getDefaultInstance() : instance;
    }

    public final int getResHeight() {
        return   resHeight_;
    }

    public final int getResWidth() {
        return   resWidth_;
    }
}
