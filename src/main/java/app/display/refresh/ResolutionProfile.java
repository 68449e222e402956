package app.display.refresh;

import f9.p0_2;
import f9.t0_2;
import f9.u_2;
import f9.v_2;

/**
 * 分辨率配置（自动生成类）
 * 包含显示模式、分辨率参数和刷新率列表，继承自Protobuf消息基类
 */
public final class ResolutionProfile extends v_2 {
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
    private static volatile p0_2 PARSER;

    // 静态初始化块：初始化默认实例
    static {
        ResolutionProfile defaultInstance = new ResolutionProfile();
        DEFAULT_INSTANCE = defaultInstance;

        v_2.j(ResolutionProfile.class, defaultInstance);
    }

    public static void setProfilesKey(ResolutionProfile instance, DisplayMode value) {
        instance.getClass();
        instance.profilesKey_ = value;

        instance.bitField0_ |= 1;
    }

    public static void setRefreshRates(ResolutionProfile instance, RefreshRates value) {
        instance.getClass();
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
        return (ResolutionProfileBuilder) DEFAULT_INSTANCE.c(5);
    }

    @Override
    public final Object c(int method) {
        switch (f0.e_2.b(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "profilesKey_", "resHeight_", "resWidth_", "refreshRates_"};
                return new t0_2(DEFAULT_INSTANCE, "",objects);
            case 3:
                return new ResolutionProfile();
            case 4:
                return new ResolutionProfileBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                p0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ResolutionProfile.class) {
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
