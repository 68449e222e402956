package com.brabetra.gmh.xposed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import app.battery2.DeviceFlagOverride;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;
import de.robv.android.xposed.XposedBridge;

import strings.Strings;

/**
 * The module entry hooks a SystemUI method (nothing runs) and the app's own version getter (356).
 * HooksEntry names its packages, classes and methods with hidden strings, which stay encoded: the host's
 * process therefore offers its class under that encoded name (made here with ASM), as it would under the
 * real one.
 */
@RunWith(RobolectricTestRunner.class)
public class HooksEntryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Method> hooked = new ArrayList<>();
    private Boolean samsung;

    /** A process whose class [className] has one method [methodName]: ()I returning -1, or ()V that throws. */
    private static final class ProcessClasses extends ClassLoader {
        private final String className;
        private final String methodName;
        private final boolean getter;

        ProcessClasses(ClassLoader parent, String className, String methodName, boolean getter) {
            super(parent);
            this.className = className;
            this.methodName = methodName;
            this.getter = getter;
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            if (!name.equals(className)) throw new ClassNotFoundException(name);
            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
            MethodVisitor init = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
            init.visitCode();
            init.visitVarInsn(Opcodes.ALOAD, 0);
            init.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
            init.visitInsn(Opcodes.RETURN);
            init.visitMaxs(0, 0);
            init.visitEnd();
            MethodVisitor m = cw.visitMethod(Opcodes.ACC_PUBLIC, methodName, getter ? "()I" : "()V", null, null);
            m.visitCode();
            if (getter) {
                m.visitInsn(Opcodes.ICONST_M1);
                m.visitInsn(Opcodes.IRETURN);
            } else {
                m.visitTypeInsn(Opcodes.NEW, "java/lang/IllegalStateException");
                m.visitInsn(Opcodes.DUP);
                m.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/IllegalStateException", "<init>", "()V", false);
                m.visitInsn(Opcodes.ATHROW);
            }
            m.visitMaxs(0, 0);
            m.visitEnd();
            cw.visitEnd();
            byte[] bytes = cw.toByteArray();
            return defineClass(name, bytes, 0, bytes.length);
        }

        Method target() throws ClassNotFoundException, NoSuchMethodException {
            return Class.forName(className, false, this).getDeclaredMethod(methodName);
        }
    }

    private ProcessClasses systemUi(String className) {
        return new ProcessClasses(app.getClassLoader(), className, Strings.decode(-107631860572759L), false);
    }

    private String systemUiClass() {
        return Strings.decode(Build.VERSION.SDK_INT >= 34 ? -107129349399127L : -106807226851927L);
    }

    @After
    public void tearDown() throws Exception {
        for (Method method : hooked) {
            for (XC_MethodHook hook : XposedBridge.getHooks(method)) XposedBridge.unhookMethod(method, hook);
        }
        if (samsung != null) DeviceFlagOverride.set("isSamsungDevice", samsung);
        ShadowLog.clear();
    }

    @Test
    public void systemUiMethodDoesNothingAndTheVersionGetterAnswers356() throws Throwable {
        ProcessClasses sysui = systemUi(systemUiClass());
        XposedHost.loadPackage(app, Strings.decode(-107163709137495L), sysui);
        Method sysuiMethod = sysui.target();
        hooked.add(sysuiMethod);
        assertEquals(List.of(XC_MethodReplacement.DO_NOTHING), XposedBridge.getHooks(sysuiMethod));
        Object sysuiObject = sysuiMethod.getDeclaringClass().getDeclaredConstructor().newInstance();
        assertNull(XposedBridge.invokeHooked(sysuiMethod, sysuiObject));

        ProcessClasses own = new ProcessClasses(app.getClassLoader(), Strings.decode(-105909578687063L),
                Strings.decode(-105767844766295L), true);
        XposedHost.loadPackage(app, Strings.decode(-105974003196503L), own);
        Method version = own.target();
        hooked.add(version);
        Object status = version.getDeclaringClass().getDeclaredConstructor().newInstance();
        assertEquals(356, XposedBridge.invokeHooked(version, status));
        assertEquals(List.of(Strings.decode(-107494421619287L)), XposedHost.logged());
    }

    @Test
    public void samsungGetsNoHookAndAMissingSystemUiClassIsOnlyLogged() throws Throwable {
        samsung = DeviceFlagOverride.set("isSamsungDevice", true);
        ProcessClasses sysui = systemUi(systemUiClass());
        XposedHost.loadPackage(app, Strings.decode(-107163709137495L), sysui);
        hooked.add(sysui.target());
        assertTrue(XposedBridge.getHooks(sysui.target()).isEmpty());
        DeviceFlagOverride.set("isSamsungDevice", samsung);

        // This process has only the other release's class, not the one HooksEntry asks for: the failure is
        // logged and nothing is thrown.
        ProcessClasses olderSysui = systemUi(Strings.decode(Build.VERSION.SDK_INT >= 34 ? -106807226851927L : -107129349399127L));
        XposedHost.loadPackage(app, Strings.decode(-107163709137495L), olderSysui);
        assertEquals(List.of(Strings.decode(-107262493385303L)), XposedHost.logged());
    }
}
