package app.display.refresh;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 刷新率配置根类（自动生成类）
 * 包含多个分辨率配置项，继承自Protobuf消息基类
 */
public final class RefreshRateConfig extends GeneratedMessageLite<RefreshRateConfig, RefreshRateConfigBuilder> {
    /** 刷新率配置列表字段编号（1） */
    public static final int REFRESH_RATE_PROFILE_FIELD_NUMBER = 1;
    /** 默认实例（不可修改） */
    private static final RefreshRateConfig DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile Parser<RefreshRateConfig> PARSER;

    private Internal.ProtobufList<ResolutionProfile> refreshRateProfile_ = emptyProtobufList();

    // 静态初始化块：初始化默认实例
    static {
        RefreshRateConfig defaultInstance = new RefreshRateConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RefreshRateConfig.class, defaultInstance);
    }

    // 列表不可修改时先复制为容量翻倍的可修改副本
    private void ensureRefreshRateProfileIsMutable() {
        Internal.ProtobufList<ResolutionProfile> list = refreshRateProfile_;
        if (!list.isModifiable()) {
            refreshRateProfile_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static void addAllRefreshRateProfile(RefreshRateConfig instance, Iterable<? extends ResolutionProfile> values) {
        instance.ensureRefreshRateProfileIsMutable();
        AbstractMessageLite.addAll(values, instance.refreshRateProfile_);
    }

    public static void addRefreshRateProfile(RefreshRateConfig instance, ResolutionProfile value) {
        value.getClass();
        instance.ensureRefreshRateProfileIsMutable();
        instance.refreshRateProfile_.add(value);
    }

    public static void clearRefreshRateProfile(RefreshRateConfig instance) {
        instance.refreshRateProfile_ = emptyProtobufList();
    }

    public static RefreshRateConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshRateConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RefreshRateConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"refreshRateProfile_", ResolutionProfile.class};
                // proto3: repeated ResolutionProfile refresh_rate_profile = 1;
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new RefreshRateConfig();
            case NEW_BUILDER:
                return new RefreshRateConfigBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RefreshRateConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshRateConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RefreshRateConfig>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final List<ResolutionProfile> getRefreshRateProfileList() {
        return   refreshRateProfile_;
    }
}
