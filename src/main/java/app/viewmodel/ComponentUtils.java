/*
 * Static helpers for several features: bounds checks and byte-range comparison for buffer code,
 * JVM descriptor strings for reflected methods and qualified member names, access to Hilt
 * components through the application or an entry point, ViewModel factory creation for activities
 * and fragments, fragment result delivery, picking the charge settings active at the current time,
 * and building CallableOptions from a bit mask. createFactory and createFactoryForFragment both
 * obtain a registry and wrap its providers and key registry in a DelegatingViewModelFactory. The
 * static deviceFlags field is mutable state shared by all callers.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Lifecycle;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.work2.ActivityTransitionHelper;

import app.prefs.MiraFenPrefs;

import app.tasks.CoroutineUtils;
import app.tasks.DialogBinding;

import reflection.TypeDescriptors;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.battery2.DeviceFlags;

import kotlin.collections.ArraysKt;

import transforms.TypeNameTransform;

import typeinfo.ExtraTypes;

import fragments.ExtraFragmentHost;
import fragments.FragmentEntry;
import fragments.FragmentManagerImpl;

import stdlib.SetUtils;

import types.attributes.Annotations;

import components.ComponentManagerProvider;

import app.di.ProviderMap;

import app.viewmodel.KeyRegistry;

import app.startup.AppComponent;
import app.startup.ModuleComponent;

import charging.ChargeSample;

import schedule.ProBatSchedule;

import descriptors.ClassDescriptor;

import names.ClassId;
import names.UnsafeFqName;

import platform.JvmNames;

import lookup.DescriptorRefs;

import app.delegate.InternalNames;

import jvmtypes.TypeMappingMode;

import callables.CallableOptions;

public abstract class ComponentUtils {
    public static DeviceFlags deviceFlags;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Throws when offset x or count y is negative, or when x plus y exceeds size. (x | y) < 0
     * catches either negative in one test because the sign bit survives the OR, and size - x < y
     * avoids computing x + y, which could overflow; for size 10, offset 8, count 3, 10 - 8 = 2 < 3
     * throws.
     */
    public static final void checkOffsetAndCount(long size, long x, long y) {
        if ((x | y) < 0 || x > size || size - x < y) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + x + " byteCount=" + y);
        }
    }

    /**
     * Compares length bytes of a from thisOffset with b from otherOffset; no bounds are checked,
     * so callers must keep both ranges inside their arrays or get ArrayIndexOutOfBoundsException.
     * A length of 0 or less returns true.
     */
    public static final boolean regionMatches(int thisOffset, int otherOffset, int length, byte[] a, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int i = 0; i < length; i++) {
            if (a[i + thisOffset] != b[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Produces name(params)return, joining parameter descriptors with no separator; a limit of -1
     * means the list is never truncated, so the ... marker never appears. A method foo with two
     * parameters gives foo, the two parameter descriptors in parentheses, then the return
     * descriptor.
     */
    public static final String getMethodSignature(Method method) {
        String name = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
        String strJoin = ArraysKt.joinToString(parameterTypes, "", "(", ")", -1, "...", TypeNameTransform.TO_DESCRIPTOR);
        Class<?> returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
        return name + strJoin + TypeDescriptors.getDescriptor(returnType);
    }

    public static Object getHiltEntryPoint(Context context) {
        // The application behind the context is unwrapped and must implement
        // ComponentManagerProvider; otherwise the call fails with an error naming the class found.
        Application applicationUnwrapApplication = ActivityTransitionHelper.unwrapApplication(context.getApplicationContext());
        boolean z = applicationUnwrapApplication instanceof ComponentManagerProvider;
        Class<?> cls = applicationUnwrapApplication.getClass();
        if (!z) {
            throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + cls);
        }
        return ((ComponentManagerProvider) applicationUnwrapApplication).getComponentManager();
    }

    public static DelegatingViewModelFactory createFactory(Activity activityCallback, ViewModelProvider.Factory creationExtras) {
        // The activity's entry point supplies a registry whose providers decide which ViewModel
        // classes go to the injected factory; the passed factory must not be null and handles the
        // rest.
        DialogBinding dialogBinding = ((AppComponent) (EntryPointAccessors) CoroutineUtils.getEntryPoint(activityCallback, EntryPointAccessors.class)).createRegistry();
        return new DelegatingViewModelFactory((ProviderMap) dialogBinding.providers, Objects.requireNonNull(creationExtras), (KeyRegistry) dialogBinding.keyRegistry);
    }

    public static final ChargeSample getCurrentMiraFenSettings(MiraFenPrefs miraFenPrefs) {
        Intrinsics.checkNotNullParameter(miraFenPrefs, "miraFenPrefs");
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so nowMinutes counts minutes since
        // midnight, 0 to 1439; 14:30 gives 870.
        Calendar calendar = Calendar.getInstance();
        int hourMinutes = calendar.get(11) * 60;
        int nowMinutes = calendar.get(12) + hourMinutes;
        // Schedules are checked in list order and the first enabled one containing the current
        // minute wins; if none does, the global values from the prefs are returned.
        for (ProBatSchedule miraFenSchedule : (List<ProBatSchedule>) miraFenPrefs.schedules) {
            int start = miraFenSchedule.startMinute;
            int end = miraFenSchedule.endMinute;
            // Active now, also for ranges that wrap past midnight
            if (((nowMinutes <= end && start <= nowMinutes) || ((end + 1 <= start && start <= nowMinutes) || (nowMinutes <= end && end <= start))) && miraFenSchedule.enabled) {
                return new ChargeSample(miraFenSchedule.maximum, miraFenSchedule.postMax, miraFenSchedule.passThruOn, miraFenSchedule.limited, miraFenSchedule.minimum);
            }
        }
        return new ChargeSample(miraFenPrefs.maximum, miraFenPrefs.postMax, miraFenPrefs.passThruOn, miraFenPrefs.limited, miraFenPrefs.minimum);
    }

    public static DelegatingViewModelFactory createFactoryForFragment(ExtraFragmentHost extraFragmentHost, ViewModelProvider.Factory creationExtras) {
        // Same as createFactory, except that the fragment's entry point reaches the registry
        // through the component's parent.
        DialogBinding dialogBinding = ((ModuleComponent) (FragmentEntryPoint) CoroutineUtils.getEntryPoint(extraFragmentHost, FragmentEntryPoint.class)).parent.createRegistry();
        return new DelegatingViewModelFactory((ProviderMap) dialogBinding.providers, Objects.requireNonNull(creationExtras), (KeyRegistry) dialogBinding.keyRegistry);
    }

    public static final void setFragmentResult(ExtraFragmentHost extraFragmentHost, String str, Bundle bundle) {
        FragmentManagerImpl fragmentManager = extraFragmentHost.getFragmentManager();
        FragmentEntry fragmentEntry = (FragmentEntry) fragmentManager.resultListeners.get(str);
        // A result is delivered at once only when a listener exists for the key and its lifecycle
        // is at least STARTED; otherwise it is kept in pendingResults under that key.
        if (fragmentEntry == null || fragmentEntry.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) < 0) {
            fragmentManager.pendingResults.put(str, bundle);
        } else {
            fragmentEntry.onResult(str, bundle);
        }
        if (FragmentManagerImpl.isLoggable(2)) {
            Objects.toString(bundle);
        }
    }

    public static final String getQualifiedInternalName(ClassDescriptor classDescriptor, String str) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        String prefix = JvmNames.PREFIX;
        UnsafeFqName unsafe = DescriptorRefs.getFqNameSafe(classDescriptor).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(unsafe, "toUnsafe(...)");
        ClassId classIdMapToClassId = JvmNames.mapToClassId(unsafe);
        // A class known to JvmNames.mapToClassId uses that class id's internal name; any other
        // class falls back to computing it from the descriptor. The member part follows a dot, so
        // an internal name with signature foo()V gives internalName.foo()V.
        String internalName = classIdMapToClassId != null ? InternalNames.getInternalName(classIdMapToClassId) : ViewBindings.getInternalName(classDescriptor, TypeMappingMode.DEFAULT);
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        return internalName + "." + str;
    }

    // Bits of mask select the default value of the matching argument
    public static CallableOptions createWithDefaults(Annotations annotations, boolean flag, ExtraTypes extraTypes, int mask) {
        // secondFlag is true unless bit 2 is set. With mask 5, flag becomes false, secondFlag
        // stays true and the set is null; with mask 0, flag is kept and extraTypes becomes a set
        // when non-null.
        if ((mask & 1) != 0) {
            flag = false;
        }
        boolean secondFlag = (mask & 2) == 0;
        Set set = null;
        if ((mask & 4) != 0) {
            extraTypes = null;
        }
        if (extraTypes != null) {
            set = SetUtils.toSet(extraTypes);
        }
        return new CallableOptions(annotations, secondFlag, flag, set, 34);
    }
}
