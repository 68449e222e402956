/*
 * Stateless display helpers: light system-bar appearance from theme attributes, inclusive range
 * clamping, a reflective lookup of a settings key name, erasure of Kotlin types to classes, naming
 * and labelling of screen resolutions, and density rescaling. getResolutionDescription and
 * createResolutionLabel both build on getResolutionName. KType.jvmErasure hands its classifier to
 * KClassifier.jvmErasure, which recurses through type-parameter bounds.
 */
@file:JvmName("DisplayUtilsKt") package app.util2

import android.content.res.Resources
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import app.device.isAvailable
import app.model.resolution.Resolution
import app.reflection.findMethod
import app.reflection.getFieldValue
import app.reflection.invokeMethod
import app.text.span.ExtraDescentSpan
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

const val DEFAULT_FLAG = 0

/**
 * typedValue is scratch output that both lookups overwrite. The mask covers both light flags, so a
 * bar whose attribute is missing or zero has its light appearance cleared, not left as it was.
 */
fun setLightSystemBars(theme: Resources.Theme, view: View, typedValue: TypedValue) {
    var flag: Int = DEFAULT_FLAG
    if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true)
        && (typedValue.data != 0)
    ) flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, typedValue, true)
        && (typedValue.data != 0)
    ) flag = flag or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    view.windowInsetsController!!.setSystemBarsAppearance(flag, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
}

/**
 * An empty range throws; bounds are inclusive, so 5f gives 3f for 0f..3f. A NaN receiver fails
 * both comparisons and comes back unchanged.
 */
fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Falls back to "pen_hovering" whenever isAvailable is false, the member is missing, or its value
 * is not a String. From Q on, a static method is found and invoked; below Q, a static field is
 * read, and its name depends on whether the SDK is at least N.
 */
fun getPenHoveringSettingName(): String {
    if (!isAvailable()) {
        return "pen_hovering"
    }
    val method: Method?
    if (SDK_INT >= Build.VERSION_CODES.Q) {
        method = findMethod(Settings.System::class.java, "hidden_SEM_PEN_HOVERING")
        if (method != null) {
            val result = invokeMethod(null, method)
            return if (result is String) {
                result
            } else {
                "pen_hovering"
            }
        }
    } else {
        val nameOfConst = if (SDK_INT >= Build.VERSION_CODES.N) {
            "SEM_PEN_HOVERING"
        } else {
            "PEN_HOVERING"
        }
        val field: Field? = try {
            Settings.System::class.java.getField(nameOfConst)
        } catch (e: NoSuchFieldException) {
            null
        }
        if (field != null) {
            val result = getFieldValue(null, field)
            return if (result is String) {
                result
            } else {
                "pen_hovering"
            }
        }
    }
    return "pen_hovering"
}

fun KType.jvmErasure(): KClass<*> {
    val classifier =
        classifier ?: throw IllegalStateException("Cannot calculate JVM erasure for type: $this")
    return classifier.jvmErasure()
}

/**
 * A type parameter erases to its first bound whose class is not an interface, or else to its first
 * bound; no bounds gives Any. For example, T : Comparable<T> with only that bound erases to
 * Comparable.
 */
fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> {
        this
    }
    is KTypeParameter -> {
        val upperBounds = upperBounds
        (upperBounds.find { (it.classifier as? KClass<*>)?.java?.isInterface == false }
            ?: upperBounds.firstOrNull())?.jvmErasure() ?: Any::class
    }
    else -> {
        throw IllegalStateException("Cannot calculate JVM erasure for type: $this")
    }
}

/**
 * The shorter side picks the tier, so orientation does not matter. A '+' is added when the
 * long/short ratio is 2.0555556 or more: 2400x1080 gives FHD+ (ratio 2.22), while 1920x1080 stays
 * FHD (ratio 1.78).
 */
fun Resolution.getResolutionName(): String {
    val height = this.height
    val width = this.width
    val minimum = min(height, width)
    val maximum = max(height, width)
    val ratio = maximum / minimum.toFloat()
    var name = when {
        minimum >= 4320 -> when {
            maximum >= 17280 -> "STK"
            maximum >= 7680 -> "8KUHD"
            else -> "FUHD"
        }
        minimum >= 2880 -> when {
            maximum >= 5200 -> "W5K"
            maximum >= 5120 -> "5K"
            else -> "UHD+"
        }
        minimum >= 2400 -> "QUXGA"
        minimum >= 2160 -> when {
            maximum >= 4632 -> "WUHD"
            maximum >= 4096 -> "DCI4K"
            maximum >= 3840 -> "4KUHD"
            else -> "UHD"
        }
        minimum >= 2048 -> "QSXGA"
        minimum >= 1536 -> if (maximum > 2048) "QXGA+" else "QXGA"
        minimum >= 1440 -> "QHD"
        minimum >= 1400 -> "CQHD"
        minimum >= 1200 -> "WUXGA"
        minimum >= 1080 -> "FHD"
        minimum >= 720 -> "HD"
        minimum >= 540 -> "qHD"
        minimum >= 480 -> when (maximum) {
            720 -> "SD"
            854 -> "FWVGA"
            960 -> "960H"
            else -> "480p"
        }
        else -> "?Name"
    }
    if (ratio >= 2.0555556f) name += "+"
    return name
}

fun Resolution.getResolutionDescription(): String =
    "${getResolutionName()}[${this.toString()}]"

/**
 * The name is enlarged 1.4 times; ExtraDescentSpan covers just the newline after it.
 */
fun createResolutionLabel(resolution: Resolution): SpannableString {
    val resolutionName: String = resolution.getResolutionName()
    val span = SpannableString("$resolutionName\n${resolution.toString()}")
    span.setSpan(RelativeSizeSpan(1.4f), 0, resolutionName.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    val size = resolutionName.length
    span.setSpan(ExtraDescentSpan(size), size, size + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * Overwrites destination.density with its pixel diagonal divided by source's diagonal per unit of
 * density, truncated; source.density must be non-null. For example, source 1080x1920 at 480 and
 * destination 1080x2400 give 2631.8 / (2202.9 / 480), which is 573.
 */
fun scaleToMatchDensity(source: Resolution, destination: Resolution): Unit =
    destination.run {
        density = ((sqrt(
            width.toFloat().pow(n = 2) + height.toFloat().pow(n = 2)
        ) / (sqrt(
            source.width.toFloat()
                .pow(n = 2) + source.height.toFloat().pow(n = 2)
        ) / source.density!!)).toInt())
    }

/**
 * The range excludes other. Int.MIN_VALUE is special-cased because other - 1 would overflow to
 * Int.MAX_VALUE; for example, 3 intRangeUntil 6 is 3..5.
 */
infix fun Int.intRangeUntil(other: Int): IntRange =
    when (other) {
        Int.MIN_VALUE -> IntRange.EMPTY
        else -> this..(other - 1)
    }
