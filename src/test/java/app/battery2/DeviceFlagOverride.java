package app.battery2;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Test helper: DeviceFlags answers for the device once, in static final fields; this gives one of its
 * boolean answers another value for a test (e.g. a Samsung panel with power-saving refresh keys) and
 * hands back the old one so the test can put it back in @After.
 */
public final class DeviceFlagOverride {
    private DeviceFlagOverride() {
    }

    public static boolean set(String name, boolean value) throws ReflectiveOperationException {
        Field flag = DeviceFlags.class.getField(name);
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Object base = unsafe.staticFieldBase(flag);
        long offset = unsafe.staticFieldOffset(flag);
        boolean old = unsafe.getBoolean(base, offset);
        unsafe.putBoolean(base, offset, value);
        return old;
    }
}
