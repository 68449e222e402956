package app.display.refresh;

import app.util.j1_2;

import f9.a0_2;
import f9.a_2;
import f9.b_2;
import f9.i_2;
import f9.j_2;
import f9.n_2;
import f9.p0_2;
import f9.r0_2;
import f9.s0_2;
import f9.t0_2;
import f9.u0_2;
import f9.u_2;
import f9.v_2;
import f9.w0_2;
import f9.x_2;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 刷新率配置根类（自动生成类）
 * 包含多个分辨率配置项，继承自Protobuf消息基类
 */
public final class RefreshRateConfig extends v_2 {
    /** 刷新率配置列表字段编号（1） */
    public static final int REFRESH_RATE_PROFILE_FIELD_NUMBER = 1;
    /** 默认实例（不可修改） */
    private static final RefreshRateConfig DEFAULT_INSTANCE;
    /** 解析器（延迟初始化） */
    private static volatile p0_2 PARSER;

    private x_2 refreshRateProfile_ = s0_2.m;

    // 静态初始化块：初始化默认实例
    static {
        RefreshRateConfig defaultInstance = new RefreshRateConfig();
        DEFAULT_INSTANCE = defaultInstance;
        v_2.j(RefreshRateConfig.class, defaultInstance);
    }

    public static void addAllRefreshRateProfile(RefreshRateConfig instance, Iterable values) {
        x_2 list = instance.refreshRateProfile_;

        // 列表不可修改时先复制为容量翻倍的可修改副本
        if (!((b_2) list).i) {
            instance.refreshRateProfile_ = list.a(list.size() * 2);
        }

        a_2.a(values, instance.refreshRateProfile_);
    }

    public static void addRefreshRateProfile(RefreshRateConfig instance, ResolutionProfile value) {
        instance.getClass();

        x_2 list = instance.refreshRateProfile_;

        if (!((b_2) list).i) {
            instance.refreshRateProfile_ = list.a(list.size() * 2);
        }

        instance.refreshRateProfile_.add(value);
    }

    public static void clearRefreshRateProfile(RefreshRateConfig instance) {
        instance.getClass();

        instance.refreshRateProfile_ = s0_2.m;
    }

    public static RefreshRateConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshRateConfigBuilder newBuilder() {
        return (RefreshRateConfigBuilder) DEFAULT_INSTANCE.c(5);
    }

    public static RefreshRateConfig parseFrom(FileInputStream fileInputStream) {
        try {
            v_2 instance = DEFAULT_INSTANCE;
            j1_2 input = new i_2(fileInputStream);
            n_2 extensionRegistry = n_2.a();

            v_2 prototype = instance;
            v_2 result = prototype.i();
            try {
                j_2 codedInput;
                u0_2 schema = r0_2.c.a(result.getClass());
                codedInput = (j_2) input.b;
                if (codedInput == null) {
                    codedInput = new j_2(input);
                }
                schema.g(result, codedInput, extensionRegistry);

                schema.b(result);
                if (v_2.f(result, true)) {
                    return (RefreshRateConfig) result;
                }
                throw new a0_2(new w0_2().getMessage());
            } catch (a0_2 e) {
                throw e.i ? new a0_2(e.getMessage(), e) : e;
            } catch (w0_2 e2) {
                throw new a0_2(e2.getMessage());
            } catch (IOException e3) {
                if (e3.getCause() instanceof a0_2) {
                    throw ((a0_2) e3.getCause());
                }
                throw new a0_2(e3.getMessage(), e3);
            } catch (RuntimeException e4) {
                if (e4.getCause() instanceof a0_2) {
                    throw ((a0_2) e4.getCause());
                }
                throw e4;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object c(int method) {
        switch (f0.e_2.b(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"refreshRateProfile_", ResolutionProfile.class};
                return new t0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RefreshRateConfig();
            case 4:
                return new RefreshRateConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                p0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshRateConfig.class) {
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

    public final x_2 getRefreshRateProfileList() {
        return   refreshRateProfile_;
    }

    // 不声明受检异常而原样抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
