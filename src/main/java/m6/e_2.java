package m6;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.HapticFeedbackConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

/** Outlined coroutine-context helper. */
public final class e_2 {
    private e_2() {
    }

    /** The two contexts joined; elements of second replace those of first with the same key. */
    public static CoroutineContext V(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /**
     * The haptic feedback constant for a Samsung vibration index: 108 (a swipe crossing its
     * threshold) and 109 (leaving it again) map to the platform's gesture-threshold feedback.
     */
    public static int W(int semIndex) {
        boolean threshold = Build.VERSION.SDK_INT >= 34;
        switch (semIndex) {
            case 108:
                return threshold ? HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE : HapticFeedbackConstants.CLOCK_TICK;
            case 109:
                return threshold ? HapticFeedbackConstants.GESTURE_THRESHOLD_DEACTIVATE : HapticFeedbackConstants.CLOCK_TICK;
            default:
                return HapticFeedbackConstants.VIRTUAL_KEY;
        }
    }

    /** A read-only list of one element (listOf(element)). */
    public static <T> List<T> I(T element) {
        return Collections.singletonList(element);
    }

    /** A read-only list of the elements (listOf(*elements)). */
    @SafeVarargs
    public static <T> List<T> J(T... elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A new mutable list of the elements (arrayListOf(*elements)). */
    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Whether the context shows the light theme (not in night mode). */
    public static boolean G(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }
}
