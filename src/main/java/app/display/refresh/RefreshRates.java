package app.display.refresh;

import f9.a_2;
import f9.b_2;
import f9.p0_2;
import f9.r_2;
import f9.t0_2;
import f9.u_2;
import f9.v_2;
import f9.w_2;

import java.util.List;

/**
 * 可用刷新率列表（自动生成类）
 * 存储刷新率列表，继承自Protobuf消息基类
 */
public final class RefreshRates extends v_2 {
    /** 刷新率列表字段编号（1） */
    public static final int REFRESH_RATES_FIELD_NUMBER = 1;
    /** 默认实例（不可修改） */
    private static final RefreshRates DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile p0_2 PARSER;

    private int refreshRatesMemoizedSerializedSize = -1;

    private w_2 refreshRates_ = r_2.m;

    // 静态初始化块：初始化默认实例
    static {
        RefreshRates defaultInstance = new RefreshRates();
        DEFAULT_INSTANCE = defaultInstance;

        v_2.j(RefreshRates.class, defaultInstance);
    }

    public static void setRefreshRates(RefreshRates instance, List values) {
        w_2 list = instance.refreshRates_;

        // 列表不可修改时先复制为容量翻倍的可修改副本
        if (!((b_2) list).i) {
            r_2 current = (r_2) list;
            instance.refreshRates_ = current.a(current.k * 2);
        }

        a_2.a(values, instance.refreshRates_);
    }

    public static RefreshRates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshRatesBuilder newBuilder() {
        return (RefreshRatesBuilder) DEFAULT_INSTANCE.c(5);
    }

    @Override
    public final Object c(int method) {
        switch (f0.e_2.b(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"refreshRates_"};
                return new t0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RefreshRates();
            case 4:
                return new RefreshRatesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                p0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshRates.class) {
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

    public final w_2 getRefreshRates() {
        return   refreshRates_;
    }
}
