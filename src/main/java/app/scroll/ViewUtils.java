/*
 * Static helpers used from several screens and from descriptor code: clamping, a uniform random
 * pick from an int range, JVM-style signature strings built from callable descriptors, a
 * keyboard-hiding scroll listener attached once per RecyclerView, a Glide image load into an
 * ImageView, reflective pointer-icon setting, and wrapping an InputStream in a buffered source.
 * getJvmDescriptor combines getJvmSignature with ComponentUtils.getQualifiedInternalName to join a
 * class's internal name and a member signature. The keyboard helper keeps its state in view tags,
 * so repeated calls on the same RecyclerView find what is already attached.
 */
package app.scroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.toolbar.select.AttachStateListener;

import app.viewmodel.ComponentUtils;

import builtins.TypePredicates;
import builtins.UnitTypes;

import com.bumptech.glide.Glide;
import com.brabetra.gmh.R;

import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.Descriptor;

import names.FqNameBase;

import mappers.TypeMapper;

import resolve.DescriptorUtils;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Iterator;

import impl.ContainerDescriptor;
import impl.NamedFunction;
import impl.ParameterDescriptor;
import impl.ParameterEntry;
import impl.ReceiverParameter;
import impl.SimpleFunctionDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;
import kotlin.random.Random;

import types.attributes.KotlinType;
import types.attributes.TypeSubstitutionFactory;
import types.attributes.Variance;

import androidx.viewbinding.ViewBindings;

import ui.widget.DefaultOptions;

import contexts.FlowUtil;

import jvmtypes.JvmTypeDescriptor;
import jvmtypes.TypeMappingConfig;

import kotlin.ranges.IntRange;

import projections.ProjectionKind;

import bitmaps.CenterCropTransform;
import bitmaps.CenterInsideTransform;
import bitmaps.DownsampleMode;
import bitmaps.ExtraTransform;
import bitmaps.FitCenterTransform;

import caching.CacheStrategy;

import imageoptions.ImageOptions;
import imageoptions.ImageOptionsBase;

import imaging.ImageContext;
import imaging.ImageRequest;
import imaging.ImageRequestManager;

import imageutil.Checks;
import imageutil.MainThreadChecks;

import targets.ViewImageTarget;

import errors.CoroutineThrowable;

import app.tasks.CoroutineUtils;

import streams.Buffers;
import streams.RealBufferedSource;

public abstract class ViewUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns min when value is below it, otherwise max when value is above it; for example
     * clamp(5.5f, 0f, 3f) gives 3f. Because min is tested first, a range with min greater than max
     * yields min for any value below min.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Same rule as the float overload with ints: clamp(-2, 0, 10) gives 0 and clamp(7, 0, 10)
     * gives 7.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Picks a uniform int from the inclusive range using Kotlin's default Random, whose
     * nextInt(from, until) excludes until.
     */
    public static final int nextRandomInt(IntRange intRange) {
        Random randomGenerator = Random.Default;
        int i = intRange.getFirst();
        // An empty range, such as 5..4, has no value to return, so it is rejected before any bound
        // arithmetic.
        if (intRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + intRange);
        }
        int last = intRange.getLast();
        // When last is below Integer.MAX_VALUE, last + 1 cannot overflow; for 1..6 this calls
        // nextInt(1, 7).
        if (last < Integer.MAX_VALUE) {
            return randomGenerator.nextInt(i, last + 1);
        }
        // If last is Integer.MAX_VALUE the exclusive bound cannot be raised, so the draw is
        // shifted down by one and the result back up: for 10..MAX_VALUE it draws from [9,
        // MAX_VALUE) and adds 1, giving [10, MAX_VALUE].
        if (i > Integer.MIN_VALUE) {
            return randomGenerator.nextInt(i - 1, last) + 1;
        }
        // Only the full int range reaches here, and the unbounded nextInt() covers exactly that
        // range.
        return randomGenerator.nextInt();
    }

    /**
     * Builds a qualified JVM member string: the containing class's internal name, a dot, then the
     * signature with both name and return type (mask 3). Returns null for local declarations,
     * declarations not directly inside a class, classes with a special name, and when the
     * container is not a ContainerDescriptor.
     */
    public static final String getJvmDescriptor(Descriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (DescriptorUtils.isLocal(descriptor)) {
            return null;
        }
        DeclarationDescriptor containingDeclaration = descriptor.getContainingDeclaration();
        ClassDescriptor classDescriptor = containingDeclaration instanceof ClassDescriptor ? (ClassDescriptor) containingDeclaration : null;
        if (classDescriptor == null || classDescriptor.getName().isSpecial) {
            return null;
        }
        Descriptor container = descriptor.getContainer();
        ContainerDescriptor containerDescriptor = container instanceof ContainerDescriptor ? (ContainerDescriptor) container : null;
        if (containerDescriptor == null) {
            return null;
        }
        return ComponentUtils.getQualifiedInternalName(classDescriptor, getJvmSignature(containerDescriptor, 3));
    }

    // Bit 1 appends the return type, bit 2 prepends the name
    public static String getJvmSignature(CallableDescriptor callableDescriptor, int mask) {
        // The result has the shape name(receiver and parameters)return: with mask 3 a constructor
        // taking two parameters gives <init>( followed by both mapped parameter types and )V,
        // while mask 0 produces only the parenthesised part.
        String asString;
        boolean withReturnType = (mask & 1) != 0;
        boolean withName = (mask & 2) != 0;
        Intrinsics.checkNotNullParameter(callableDescriptor, "<this>");
        StringBuilder sb = new StringBuilder();
        if (withName) {
            // Constructors are written with the JVM constructor name <init>; every other callable
            // must be a NamedFunction for the cast to succeed.
            if (callableDescriptor instanceof ConstructorDescriptor) {
                asString = "<init>";
            } else {
                asString = ((NamedFunction) callableDescriptor).getName().asString();
                Intrinsics.checkNotNullExpressionValue(asString, "asString(...)");
            }
            sb.append(asString);
        }
        sb.append("(");
        ReceiverParameter extensionReceiverParameter = callableDescriptor.getExtensionReceiverParameter();
        TypeMapper typeMapper = TypeMapper.DEFAULT;
        // An extension receiver is written first inside the parentheses, since on the JVM it
        // becomes the leading parameter.
        if (extensionReceiverParameter != null) {
            KotlinType type = extensionReceiverParameter.getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            sb.append((JvmTypeDescriptor) ViewBindings.mapType(type, TypeMappingConfig.GENERIC, typeMapper));
        }
        // Each value parameter is mapped in declaration order with the same generic mapping config
        // and appended with no separators.
        Iterator it = callableDescriptor.getValueParameters().iterator();
        while (it.hasNext()) {
            KotlinType type2 = ((ParameterDescriptor) ((ParameterEntry) it.next())).getType();
            Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
            sb.append((JvmTypeDescriptor) ViewBindings.mapType(type2, TypeMappingConfig.GENERIC, typeMapper));
        }
        sb.append(")");
        if (withReturnType) {
            // Constructors always end in V, whatever their declared return type.
            if (callableDescriptor instanceof ConstructorDescriptor) {
                sb.append("V");
            } else {
                KotlinType returnType = callableDescriptor.getReturnType();
                Intrinsics.checkNotNull(returnType);
                FqNameBase unitName = TypePredicates.UNIT_NAME;
                // Return types that are not the Unit class are mapped directly.
                if (!TypePredicates.isClassOf(returnType, UnitTypes.UNIT)) {
                    KotlinType returnType2 = callableDescriptor.getReturnType();
                    Intrinsics.checkNotNull(returnType2);
                    sb.append((JvmTypeDescriptor) ViewBindings.mapType(returnType2, TypeMappingConfig.GENERIC, typeMapper));
                } else {
                    KotlinType returnType3 = callableDescriptor.getReturnType();
                    Intrinsics.checkNotNull(returnType3);
                    // For a Unit return type, the mapped type is still written when isUnitType
                    // accepts it or the callable is a SimpleFunctionDescriptor; only the remaining
                    // Unit-returning callables get V.
                    if (TypeSubstitutionFactory.isUnitType(returnType3) || (callableDescriptor instanceof SimpleFunctionDescriptor)) {
                        KotlinType returnType4 = callableDescriptor.getReturnType();
                        Intrinsics.checkNotNull(returnType4);
                        sb.append((JvmTypeDescriptor) ViewBindings.mapType(returnType4, TypeMappingConfig.GENERIC, typeMapper));
                    } else {
                        sb.append("V");
                    }
                }
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /** The list set-up of the app-list screens: a scroll hides the soft keyboard. */
    public static void setupList(RecyclerView recyclerView) {
        hideSoftInputOnScroll(recyclerView);
    }

    /**
     * Attaches a HideKeyboardOnScroll bound to the view's Activity, keeping it under the
     * tag_rv_hide_soft_input tag and an AttachStateListener under tag_state_listener_attached.
     */
    public static void hideSoftInputOnScroll(RecyclerView recyclerView) {
        // The tag marks a list that is already set up, so calling this again on the same
        // RecyclerView adds nothing.
        if (recyclerView.getTag(R.id.tag_rv_hide_soft_input) instanceof HideKeyboardOnScroll) {
            return;
        }
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Activity activityFindActivity = FlowUtil.findActivity(context);
        // The context must resolve to an Activity; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(activityFindActivity);
        HideKeyboardOnScroll hideKeyboardOnScroll = new HideKeyboardOnScroll(activityFindActivity);
        // The tag is stored before the listeners are attached, so the early-return check sees it
        // on any later call.
        recyclerView.setTag(R.id.tag_rv_hide_soft_input, hideKeyboardOnScroll);
        if (recyclerView.z1) {
            recyclerView.m(hideKeyboardOnScroll);
        }
        Object tag = recyclerView.getTag(R.id.tag_state_listener_attached);
        if (!(tag instanceof View.OnAttachStateChangeListener)) {
            tag = null;
        }
        View.OnAttachStateChangeListener onAttachStateChangeListener = (View.OnAttachStateChangeListener) tag;
        // An earlier attach listener is removed first so that attach and detach events are not
        // handled twice.
        if (onAttachStateChangeListener != null) {
            recyclerView.removeOnAttachStateChangeListener(onAttachStateChangeListener);
        }
        AttachStateListener attachStateListener = new AttachStateListener(recyclerView, hideKeyboardOnScroll, 2);
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
        // Keeping the new listener in a tag lets a later call find and remove it.
        recyclerView.setTag(R.id.tag_state_listener_attached, attachStateListener);
    }

    /**
     * Maps by ordinal, so it relies on Variance declaring its constants in the order matching INV,
     * IN and OUT for ordinals 0, 1 and 2; any further constant reaches the throw.
     */
    public static final ProjectionKind mapVariance(Variance variance) {
        int iOrdinal = variance.ordinal();
        if (iOrdinal == 0) {
            return ProjectionKind.INV;
        }
        if (iOrdinal == 1) {
            return ProjectionKind.IN;
        }
        if (iOrdinal == 2) {
            return ProjectionKind.OUT;
        }
        throw new CoroutineThrowable(0);
    }

    /**
     * Loads a Drawable into the ImageView through Glide at a fixed width and height, adding a
     * scale transform picked from the view's scale type; it must run on the main thread.
     */
    public static final void loadIntoImageView(ImageView imageView, Drawable drawable, int width, int height) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Context context = imageView.getContext();
        // A view without a context has nothing to bind the request manager to, so the load is
        // refused up front with the explanatory message.
        Checks.notNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        ImageRequestManager requestManager = Glide.get(context).m.b(context);
        // getClass() here and below serves only as a null check: it throws NullPointerException
        // when the value is null.
        requestManager.getClass();
        // The request is built for Drawable output, which later selects the Drawable view target;
        // default disk caching is set both through the applied options and on the request, and
        // override fixes the decode size to width by height.
        ImageOptionsBase sizedRequest = (ImageRequest) ((ImageRequest) new ImageRequest(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(drawable)
                .apply((ImageOptions) new ImageOptions().diskCacheStrategy(CacheStrategy.OPTIONS_DEFAULT)).diskCacheStrategy(CacheStrategy.REQUEST_DEFAULT)).override(width, height);
        sizedRequest.getClass();
        DownsampleMode fitCenter = DownsampleMode.FIT_CENTER;
        // The extra transform is applied to every load, independent of the scale-type transform
        // added below.
        ImageRequest request = (ImageRequest) sizedRequest.transform(new ExtraTransform());
        request.getClass();
        MainThreadChecks.assertMainThread();
        ImageOptionsBase scaledOptions;
        // Scale transforms are added only when bit 2048 is clear in the request's flags and the
        // view has a scale type; the request is cloned so the base request keeps its own options.
        if (!ImageOptionsBase.isSet(request.flags, 2048) && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    scaledOptions = request.clone().scaleTransform(DownsampleMode.CENTER_CROP, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    scaledOptions = request.clone().scaleTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    scaledOptions.scaleOnly = true;
                    break;
                // FIT_START and FIT_END are treated like FIT_CENTER, while FIT_XY below reuses the
                // center-inside transform.
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    scaledOptions = request.clone().scaleTransform(DownsampleMode.FIT_CENTER, new FitCenterTransform());
                    scaledOptions.scaleOnly = true;
                    break;
                case FIT_XY:
                    scaledOptions = request.clone().scaleTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    scaledOptions.scaleOnly = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, load without a scale transform.
                default:
                    scaledOptions = request;
                    break;
            }
        } else {
            scaledOptions = request;
        }
        ImageContext imageContext = request.imageContext;
        Class cls = request.resourceClass;
        imageContext.targetFactory.getClass();
        // The target mode follows the request's resource class: 0 for Bitmap, 1 for any Drawable
        // type; as the request was built for Drawable, the second branch is taken here.
        ViewImageTarget viewTarget = Bitmap.class.equals(cls) ? new ViewImageTarget(imageView, 0) : Drawable.class.isAssignableFrom(cls) ? new ViewImageTarget(imageView, 1) : null;
        if (viewTarget != null) {
            // The target receives the possibly scaled options, while the request itself keeps the
            // unscaled ones.
            request.into(viewTarget, scaledOptions);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }

    /**
     * Sets the system pointer icon through InputManager methods found by reflection; below API
     * level 24, or when any lookup fails, it does nothing.
     */
    public static void setPointerIconType(int iconType) {
        if (Build.VERSION.SDK_INT >= 24) {
            Method method = null;
            Method getInstanceMethod = null;
            try {
                // getInstance is static, so it is invoked with a null receiver; a missing method
                // is swallowed and leaves the call a no-op.
                getInstanceMethod = InputManager.class.getMethod("getInstance", null);
            } catch (NoSuchMethodException e) {
            }
            Object objInvokeMethod = getInstanceMethod != null ? CoroutineUtils.invokeMethod(null, getInstanceMethod) : null;
            if (objInvokeMethod != null) {
                Class<Integer> cls = Integer.TYPE;
                // From API level 29 the setter is looked up through CoroutineUtils.findMethod
                // under the name shown, otherwise with plain getMethod; the else-if repeats the
                // outer API 24 check.
                if (Build.VERSION.SDK_INT >= 29) {
                    method = CoroutineUtils.findMethod(InputManager.class, "hidden_setPointerIconType", cls);
                } else if (Build.VERSION.SDK_INT >= 24) {
                    Class[] clsArr = {cls};
                    try {
                        method = InputManager.class.getMethod("setPointerIconType", clsArr);
                    } catch (NoSuchMethodException e) {
                    }
                }
                // A failed lookup leaves method null and skips the call.
                if (method != null) {
                    CoroutineUtils.invokeMethod(objInvokeMethod, method, Integer.valueOf(iconType));
                }
            }
        }
    }

    /**
     * Wraps the stream in a RealBufferedSource configured with DefaultOptions; the stream must not
     * be null.
     */
    public static final RealBufferedSource wrapStream(InputStream inputStream) {
        int defaultSize = Buffers.DEFAULT_SIZE;
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        return new RealBufferedSource(inputStream, new DefaultOptions());
    }
}
