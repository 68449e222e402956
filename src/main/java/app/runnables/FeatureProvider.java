/*
 * Supplies one value per instance, chosen by the kind fixed at construction: settings URIs, fixed
 * package-name sets, window layout parameters, view-model factories, animation properties,
 * reflective lookups of platform members and feature probes. Each invoke reruns its branch, so
 * branches that build objects return a new object on every call. Most probing branches, for
 * reflection, the window extension and the refresh-rate list, catch failures and return a fallback
 * such as null or a no-op handle. Kinds 24 and 25 rethrow a missing class unchecked, and kind 11
 * needs the service's static instance to be set.
 */
package app.runnables;

import app.worker.ViewModelState;

import app.listeners.ValueMapper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.picker.controller.strategy.SingleSelectStrategy;
import androidx.window.extensions.layout.WindowLayoutComponent;

import com.samsung.android.feature.SemFloatingFeature;
import com.brabetra.gmh.application.service.gmhservice.GmhService;

import dev.oneuiproject.oneui.layout.internal.widget.SemToolbar;
import dev.oneuiproject.oneui.preference.SeekBarPreferencePro;

import app.battery.HzOverlayView;

import app.disposables.SelectStateLoader;

import app.ui.AlphaProperty;

import app.ui.drawer.DrawerDividerView;

import app.work2.ActivityTransitionHelper;

import app.galdavan.FoldingApi;

import app.galdavan.WindowComponentProvider;

import app.galdavan.adapter.ClassLoaderWrapper;
import app.galdavan.adapter.VersionHelper;

import app.galdavan.backend.ExtensionStub;
import app.galdavan.backend.ExtensionV1Impl;
import app.galdavan.backend.ExtensionV2Impl;
import app.galdavan.backend.ExtensionV6Impl;
import app.galdavan.backend.ExtensionV9Impl;

import androidx.lifecycle.SavedStateHandlesVM;

import app.battery2.DeviceFlags;

import app.animation.InterpolatorType;

import app.animation.Interpolators;

import app.arrays.ArrayUtils;

import kotlin.collections.SetsKt;

import app.compat.Api33Helper;
import app.compat.Api34Helper;


import kotlin.Lazy;
import app.lazy.LazyValue;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import app.battery.LazyHolder;

import app.view.ViewHelper;

import ui.widget.BackProgressProperty;
import ui.widget.SurfaceHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureProvider implements Function0 {

    /**
     * Selects the branch in invoke; values with no matching case fall to the default interpolator.
     */
    public final int kind;

    public FeatureProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ServiceHandle reflectiveHandle;
        Object extensionBackend = null;
        Object lazyValue = null;
        switch (this.kind) {
            case 0:
                // All three fields have to exist: a missing one skips the reflective handle and
                // returns the no-op handle.
                try {
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    // The constructor takes the handler field first, then the served-view field
                    // and the next-served-view field.
                    reflectiveHandle = new ReflectiveHandle(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException unused) {
                    reflectiveHandle = NoopHandle.INSTANCE;
                }
                return reflectiveHandle;
            case 1:
                return Settings.System.getUriFor("screen_brightness_float");
            case 2:
                return Settings.System.getUriFor("screen_brightness");
            case 3:
                te.a_2 randomSource = te.d_2.i;
                // nextInt returns 0 to 2147418111, so adding 65536 gives a value from 65536 up to
                // 2147483647, Integer.MAX_VALUE, never a smaller one.
                return Integer.valueOf(randomSource.d().nextInt(2147418112) + 65536);
            case 4:
                return Boolean.TRUE;
            case 5:
                try {
                    ClassLoader classLoader = FoldingApi.class.getClassLoader();
                    WindowComponentProvider windowComponentProvider;
                    // With no class loader the provider is never built and the branch returns
                    // null.
                    if (classLoader == null) {
                        windowComponentProvider = null;
                    } else {
                        windowComponentProvider = new WindowComponentProvider(classLoader, new ClassLoaderWrapper(classLoader, 0));
                    }
                    if (windowComponentProvider != null) {
                        WindowLayoutComponent component = windowComponentProvider.getComponent();
                        // A null component leaves the backend null instead of falling back to the
                        // stub.
                        if (component != null) {
                            ClassLoaderWrapper classLoaderWrapper = new ClassLoaderWrapper(classLoader, 0);
                            // The newest threshold that the version reaches wins: version 7 gives
                            // the V6 backend, version 2 to 5 the V2 backend, and 0 or below the
                            // stub.
                            int version = VersionHelper.getVersion();
                            if (version >= 9) {
                                extensionBackend = new ExtensionV9Impl(component, classLoaderWrapper);
                            } else if (version >= 6) {
                                extensionBackend = new ExtensionV6Impl(component, classLoaderWrapper);
                            } else if (version >= 2) {
                                extensionBackend = new ExtensionV2Impl(component, classLoaderWrapper);
                            } else if (version == 1) {
                                extensionBackend = new ExtensionV1Impl(component, classLoaderWrapper);
                            } else {
                                extensionBackend = new ExtensionStub();
                            }
                        }
                    }
                } catch (Throwable unused) {
                }
                return extensionBackend;
            case 6:
                int i10 = Build.VERSION.SDK_INT;
                // API 34 and up share one helper, API 33 has its own, and anything older gets
                // null.
                if (i10 >= 34) {
                    return new Api34Helper();
                }
                if (i10 == 33) {
                    return new Api33Helper();
                }
                return null;
            case 7:
                // Kinds 7, 8 and 9 return fixed package-name sets; the same name can occur in more
                // than one of them, as in kinds 8 and 9.
                return SetsKt.setOf(new String[]{"com.amazon.avod.thirdpartyclient", "com.android.chrome", "com.brave.browser", "com.cisco.webex.meetings", "com.cyberlink.powerdirector", "com.discovery.discoveryplus.mobile", "com.disney.disneyplus", "com.duckduckgo.mobile.android", "com.google.android.apps.photosgo", "com.google.android.youtube", "com.hbo.hbonow", "com.microsoft.emmx", "com.netflix.mediaclient", "com.opera.browser", "com.samsung.android.tvplus", "com.samsung.android.videolist", "com.samsung.android.video", "com.sec.android.app.sbrowser", "com.sec.android.gallery3d", "com.ss.android.ugc.trill", "com.vanced.android.youtube", "com.viki.android", "com.vuclip.viu", "com.zhiliaoapp.musically", "org.mozilla.firefox", "org.xbmc.kodi", "tv.twitch.android.app", "video.player.videoplayer", "com.samsung.android.smartmirroring"});
            case 8:
                return SetsKt.setOf(new String[]{"com.android.vending", "com.google.android.packageinstaller", "com.nbaimd.gametime.nba2011", "com.samsung.android.app.appsedge", "com.samsung.android.app.notes", "com.sec.android.app.myfiles", "com.sec.android.mimage.photoretouching"});
            case 9:
                return SetsKt.setOf(new String[]{"android.app.samsungapps", "android.steam", "com.distractionware", "com.epicgames", "com.gameloft", "com.google.stadia", "com.happyelements", "com.instander", "com.microsoft.xboxone", "com.microsoft.xcloud", "com.samsung.android.app.notes", "org.jjcfbgzs", "steamlink", "supercell"});
            case 10:
                // A fresh LayoutParams is built each call, so a caller can change it without
                // touching params held elsewhere.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.type = 2032;
                layoutParams.flags = -2147221464;
                layoutParams.format = -3;
                layoutParams.width = -2;
                layoutParams.height = -2;
                layoutParams.x = 0;
                layoutParams.y = 0;
                layoutParams.gravity = 8388659;
                return layoutParams;
            case 11:
                GmhService gmhService = GmhService.instance;
                // Fails with a NullPointerException when the service instance has not been set,
                // before any view is created.
                Intrinsics.checkNotNull(gmhService);
                HzOverlayView hzOverlayView = new HzOverlayView(gmhService);
                // The overlay is already shown when it is returned.
                hzOverlayView.show();
                return hzOverlayView;
            case 12:
                int i11 = SemToolbar.o0;
                return new AlphaProperty(Float.TYPE, "backProgress");
            case 13:
                return new ViewModelState();
            case 14:
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                ValueMapper valueMapper = new ValueMapper(26);
                builder.addInitializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class), valueMapper);
                return builder.build();
            case 15:
                return DrawerDividerView.getNavRailSlideRange();
            case 16:
                String TAG = Build.TYPE;
                // A null build type counts as empty, so lowerCase is never null.
                String buildType = TAG == null ? "" : TAG;
                Intrinsics.checkNotNullExpressionValue(Locale.ROOT, "ROOT");
                String lowerCase = buildType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The result is true when the check against "debug" passes or the lower-cased type
                // is exactly "eng".
                return Boolean.valueOf(ih.l_2.d0(lowerCase, "debug", false) || lowerCase.equals("eng"));
            case 17:
                LazyValue lazyValue2 = SeekBarPreferencePro.C0;
                return ArrayUtils.valueOf(41);
            case 18:
                return SingleSelectStrategy.e();
            case 19:
                return new ViewHelper();
            case 20:
                try {
                    // Any lookup or access failure leaves lazyValue null, so callers must handle a
                    // missing method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    lazyValue = declaredMethod;
                } catch (Throwable unused2) {
                }
                return lazyValue;
            case 21:
                try {
                    // The lazy holder supplies the method; when it is null, or its return type has
                    // no matching method, the branch returns null.
                    Method method = (Method) ((Lazy) LazyHolder.lazyMethod).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            // The parameter types have to match exactly: int,
                            // SQLiteTransactionListener, int, CancellationSignal.
                            lazyValue = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused3) {
                }
                return lazyValue;
            case 22:
                return new BackProgressProperty(Float.TYPE, "backProgress");
            case 23:
                // Null is the result on devices where the flag is false or where reading and
                // parsing the feature string fails.
                lazyValue = null;
                if (DeviceFlags.isFoldableDualDisplay) {
                    try {
                        String string = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_LCD_CONFIG_SUB_HFR_SUPPORTED_REFRESH_RATE");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Iterable parts = ih.l_2.s0(string, new String[]{","});
                        // The pieces are counted only to size the list; a piece that fails
                        // Float.parseFloat throws, the catch returns null, and no partial list
                        // escapes.
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10);
                        ArrayList refreshRates = new ArrayList(capacity);
                        Iterator it = parts.iterator();
                        while (it.hasNext()) {
                            // Each piece is parsed on its own, so a string such as "60,120" gives
                            // the list [60.0, 120.0].
                            refreshRates.add(Float.valueOf(Float.parseFloat((String) it.next())));
                        }
                        lazyValue = refreshRates;
                    } catch (Throwable unused4) {
                    }
                }
                return lazyValue;
            case 24:
                try {
                    return Class.forName("android.hardware.SensorPrivacyManager");
                } catch (ClassNotFoundException e) {
                    // sneakyThrow never returns; the throw is there for the compiler and sends the
                    // ClassNotFoundException on unchecked.
                    throw sneakyThrow(e);
                }
            case 25:
                try {
                    return Class.forName("android.app.StatusBarManager");
                } catch (ClassNotFoundException e) {
                    throw sneakyThrow(e);
                }
            case 26:
                return new SelectStateLoader();
            case 27:
                // Both conditions must hold, and comparing from the "TRUE" literal gives false,
                // not an exception, when the feature string is null.
                return Boolean.valueOf(ActivityTransitionHelper.isSupported() && "TRUE".equals(SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_GRAPHICS_SUPPORT_3D_SURFACE_TRANSITION_FLAG")));
            case 28:
                return new SurfaceHelper();
            default:
                ConcurrentHashMap concurrentHashMap = Interpolators.cache;
                // Every kind without its own case ends here and gets the same interpolator type.
                return Interpolators.getInterpolator(InterpolatorType.SINE_IN_OUT_33);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at runtime,
        // so the checked exception is thrown as is without being declared or wrapped.
        throw (T) throwable;
    }
}
