/*
 * Static Android helpers used across the app. They read typed values from Intent and Bundle
 * extras, turn key/value pairs into a Bundle, and update tint and click state on a
 * CheckableImageButton shown with a TextInputLayout. They also do reflective lookups for tracing
 * and the current user id, map an int to an ImageView scale type, and label a refresh-rate spec.
 * The only shared state is the reflective fields that isTraceTagEnabled fills on first use.
 * getIntentExtra and hasHostCapability both read through getBundleValue, and isTraceTagEnabled
 * passes reflection failures to rethrowInvocationError.
 */
package androidx.core.view;


import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Trace;
import android.os.UserHandle;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.widget.ImageView;


import kotlin.Pair;


import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brabetra.gmh.R;



import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.WeakHashMap;

import app.work2.ActivityTransitionHelper;

import app.tasks.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import app.battery2.BatteryTileHelper;



import app.model.resolution.RefreshRateSpec;

public abstract class AndroidUtils {

    /**
     * A missing key gives null without reading the extras; otherwise getBundleValue returns the
     * value only if its runtime class is exactly type.
     */
    public static Object getIntentExtra(Intent intent, String str, Class<?> type) {
        return intent.hasExtra(str) ? getBundleValue(intent.getExtras(), str, type) : null;
    }

    /**
     * The class test uses ==, so subclasses do not match: an Integer stored under str is returned
     * for Integer.class but gives null for Number.class. A null bundle, a missing key and a stored
     * null all give null.
     */
    public static Object getBundleValue(Bundle bundle, String str, Class<?> type) {
        if (bundle != null && bundle.containsKey(str)) {
            Object obj = bundle.get(str);
            if (obj != null && obj.getClass() == type) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Only InvocationTargetException is handled: a RuntimeException cause is rethrown unchanged,
     * and any other cause is wrapped in a new RuntimeException. Every other exception returns
     * normally, so the caller chooses the fallback.
     */
    public static void rethrowInvocationError(Exception exc) {
        if (exc instanceof InvocationTargetException) {
            Throwable cause = exc.getCause();
            if (cause instanceof RuntimeException ) {
                throw (RuntimeException) cause;
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * True when any bit of capability is also set in the Integer under the fixed key. For example,
     * capability 4 with stored flags 6 gives 4 & 6 = 4, so true, while capability 1 gives 0, so
     * false. A missing or non-Integer value gives false.
     */
    public static boolean hasHostCapability(int capability, Bundle bundle) {
        Integer num = (Integer) getBundleValue(bundle, "net.dinglisch.android.tasker.extras.HOST_CAPABILITIES", Integer.class);
        return num != null && (capability & num.intValue()) > 0;
    }

    public static boolean isTraceTagEnabled() {
        Object obj;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            return Trace.isEnabled();
        }
        try {
            // The field value and the Method are looked up once and kept in static fields.
            // traceTagValue is assigned first, so if getMethod throws, isTagEnabledMethod stays
            // null and the next call retries the lookup.
            if (isTagEnabledMethod == null) {
                traceTagValue = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
            }
            obj = isTagEnabledMethod.invoke((Object) null, new Object[]{Long.valueOf(traceTagValue)});
            return ((Boolean) obj).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled propagates as a RuntimeException; a missing
            // field or method falls through to false.
            rethrowInvocationError(e);
            return false;
        }
    }

    /**
     * Finds a static method on UserHandle, through CoroutineUtils.findMethod on API 29 and newer
     * and plain getMethod before that. It invokes the method with no receiver and returns the
     * result if it is an Integer; a missing method or a non-Integer result gives 0.
     */
    public static int getMyUserId() {
        Method method = null;
        if (Build.VERSION.SDK_INT >= 29) {
            method = CoroutineUtils.findMethod(UserHandle.class, "hidden_myUserId");
        } else {
            try {
                method = UserHandle.class.getMethod("myUserId", new Class[0]);
            } catch (NoSuchMethodException unused) {
            }
        }
        if (method != null) {
            Object userId = CoroutineUtils.invokeMethod((Object) null, method);
            if (userId instanceof Integer) {
                return (Integer) userId;
            }
        }
        return 0;
    }

    /**
     * The drawable is wrapped and mutated so the tint changes only this instance, not a drawable
     * shared with other views. A null or stateless list is set as is, and null clears the tint. A
     * stateful list is resolved now against the combined layout and button state, and that single
     * color becomes a fixed tint, so later state changes need another call such as refreshTint.
     */
    public static void applyTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // Layout states come first, then button states: with 3 and 2 states, copyOf gives
                // length 5 holding the layout states in slots 0-2, and arraycopy fills slots 3-4.
                int[] copyOf = Arrays.copyOf(drawableState, drawableState2.length + length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // The image is replaced only when wrapping gave a different object; with no drawable both
        // sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    // Re-tints the button's drawable for the combined state of the layout and the button
    public static void refreshTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Does nothing unless there is a drawable and a stateful list, so a stateless tint set by
        // applyTint stays in place. The default color is used when no entry matches the merged
        // state.
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int length = layoutState.length;
            int[] mergedState = Arrays.copyOf(layoutState, buttonState.length + length);
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
            int color = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
            Drawable tinted = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
            tinted.setTintList(ColorStateList.valueOf(color));
            checkableImageButton.setImageDrawable(tinted);
        }
    }

    /**
     * Each Pair's second value picks the typed put method by runtime type, and the first value is
     * cast to String. A repeated key keeps the later value, and any unhandled value type throws
     * IllegalArgumentException naming the type and key.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        Bundle bundle = new Bundle(pairs.length);
        for (Pair keyValuePair : pairs) {
            String str = (String) keyValuePair.getFirst();
            Object obj = keyValuePair.getSecond();
            // A null value is stored as a null String, so the key still exists.
            if (obj == null) {
                bundle.putString(str, (String) null);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Number) obj).byteValue());
            } else if (obj instanceof Character) {
                bundle.putChar(str, ((Character) obj).charValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof Short) {
                bundle.putShort(str, ((Number) obj).shortValue());
            } else if (obj instanceof Bundle) {
                bundle.putBundle(str, (Bundle) obj);
            } else if (obj instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) obj);
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof long[]) {
                bundle.putLongArray(str, (long[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof Object[]) {
                Class<?> componentType = obj.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(str, (Parcelable[]) obj);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(str, (String[]) obj);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(str, (Serializable) obj);
                } else {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + '\"');
                }
            } else if (obj instanceof Serializable) {
                bundle.putSerializable(str, (Serializable) obj);
            } else if (obj instanceof IBinder) {
                bundle.putBinder(str, (IBinder) obj);
            } else if (obj instanceof Size) {
                Intrinsics.checkNotNullParameter(str, "key");
                bundle.putSize(str, (Size) obj);
            } else if (obj instanceof SizeF) {
                Intrinsics.checkNotNullParameter(str, "key");
                bundle.putSizeF(str, (SizeF) obj);
            } else {
                String canonicalName2 = obj.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + str + '\"');
            }
        }
        return bundle;
    }

    /**
     * Values 0-6 map in the order shown; 4 and any unlisted value, such as -1 or 7, give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    /**
     * The button is focusable with a click listener or a non-null long-click listener, but
     * clickable and pressable only with a click listener. Accessibility importance is 1 (yes) when
     * focusable and 2 (no) otherwise. For example, only a long-click listener gives focusable
     * true, clickable false, long-clickable true and importance 1.
     */
    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean focusable = false;
        boolean longClickable = onLongClickListener != null;
        if (hasOnClickListeners || longClickable) {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(longClickable);
        int importance = 2;
        if (focusable) {
            importance = 1;
        }
        checkableImageButton.setImportantForAccessibility(importance);
    }

    /**
     * Filled by isTraceTagEnabled below API 29; a null isTagEnabledMethod means the lookup has not
     * yet succeeded.
     */
    public static long traceTagValue;
    public static Method isTagEnabledMethod;

    public static Method setTagMethod;
    public static Method getTagMethod;

    /**
     * A 200-character name becomes its first 127 characters; names of 127 or fewer are returned
     * unchanged.
     */
    public static String truncateTagName(String str) {
        return str.length() <= 127 ? str : str.substring(0, 127);
    }

    /**
     * A null spec, or a count other than 1 or 2, gives use_default. Count 1 shows the adp label
     * over scale and offset as a range; count 2 shows the non_adp label over the offset alone. The
     * int casts truncate, so count 1 with scale 60.0 and offset 120.9 shows 60-120.
     */
    public static final String describeRefreshRate(RefreshRateSpec refreshRateSpec, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");

        if (refreshRateSpec == null) {
            str = context.getString(R.string.use_default);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            return str;
        }

        float offset = refreshRateSpec.offset;
        int count = refreshRateSpec.count;

        if (count != 1) {
            if (count != 2) {
                str = context.getString(R.string.use_default);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                return str;
            }

            // Non-ADP Format
            return context.getString(R.string.non_adp) + "\n" +
                    context.getString(R.string.val_hz_s, String.valueOf((int) offset));
        } else {
            // ADP Format
            return context.getString(R.string.adp) + "\n" +
                    context.getString(R.string.val_hz_s, (int) refreshRateSpec.scale + "-" + (int) offset);
        }
    }

    public abstract String describe();

}
