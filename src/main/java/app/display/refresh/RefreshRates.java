package app.display.refresh;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * 可用刷新率列表（自动生成类）
 * 存储刷新率列表，继承自Protobuf消息基类
 */
public final class RefreshRates extends GeneratedMessageLite<RefreshRates, RefreshRatesBuilder> {
    /** 刷新率列表字段编号（1） */
    public static final int REFRESH_RATES_FIELD_NUMBER = 1;
    /** 默认实例（不可修改） */
    private static final RefreshRates DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile Parser<RefreshRates> PARSER;

    private int refreshRatesMemoizedSerializedSize = -1;

    private Internal.FloatList refreshRates_ = emptyFloatList();

    // 静态初始化块：初始化默认实例
    static {
        RefreshRates defaultInstance = new RefreshRates();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(RefreshRates.class, defaultInstance);
    }

    public static void addAllRefreshRates(RefreshRates instance, Iterable<? extends Float> values) {
        Internal.FloatList list = instance.refreshRates_;

        // 列表不可修改时先复制为容量翻倍的可修改副本
        if (!list.isModifiable()) {
            instance.refreshRates_ = GeneratedMessageLite.mutableCopy(list);
        }

        AbstractMessageLite.addAll(values, instance.refreshRates_);
    }

    public static RefreshRates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshRatesBuilder newBuilder() {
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
                Object[] objects = {"refreshRates_"};
                // proto3: repeated float refresh_rates = 1; (packed)
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001$";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new RefreshRates();
            case NEW_BUILDER:
                return new RefreshRatesBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RefreshRates> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshRates.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RefreshRates>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final List<Float> getRefreshRatesList() {
        return   refreshRates_;
    }

    // Name used by app.battery.RefreshRateCoroutine.
    public final List<Float> getRatesList() {
        return refreshRates_;
    }
}
