/*
 * Static helpers used by other classes: integer hash steps, short StringBuilder concatenations,
 * DataStore writes of boxed numbers, checks that throw, release of several kinds of platform
 * resources, names for step codes 1 to 6, and a scoped Dagger provider. Several methods are just
 * other names for one body, such as concatStrings for concat3 and the hash aliases for hashString,
 * so a change to the shared body reaches every alias.
 */
package app.prefs;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public abstract class Helpers {

    /**
     * Codes 1 and 2 give false and codes 3 and 4 give true. Any other code reaches throw null,
     * which raises NullPointerException.
     */
    public static boolean isCachedSource(int i10) {
        if (i10 != 1 && i10 != 2) {
            if (i10 != 3) {
                if (i10 != 4) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * One step of a running hash: the float's bit pattern is added to the accumulator and the sum
     * is multiplied, with int overflow wrapping. Example: 0.0f has bits 0, so hashFloat(7, 0.0f,
     * 31) is 217. floatToIntBits makes 0.0f and -0.0f hash differently and folds every NaN into
     * one value.
     */
    public static int hashFloat(int i10, float f10, int i11) {
        return (Float.floatToIntBits(f10) + i10) * i11;
    }

    /** Same step as hashFloat, used where the float is the right-hand field. */
    public static int hashFloatRight(int i10, float f10, int i11) {
        return hashFloat(i10, f10, i11);
    }

    /**
     * Does the same step for strings: (str.hashCode() + i10) * i11. A null str throws
     * NullPointerException.
     */
    public static int hashString(String str, int i10, int i11) {
        return (str.hashCode() + i10) * i11;
    }

    /**
     * Takes one element and calls getClass on it, so a null element throws NullPointerException
     * and an exhausted iterator throws under the Iterator contract. The ClassCastException is only
     * created and returned; the caller decides whether to throw it.
     */
    public static ClassCastException nextClassCastException(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Builds str, i10, str2, i11 in that order; concatInts(3, 4, "a=", ", b=") gives "a=3, b=4".
     */
    public static String concatInts(int i10, int i11, String str, String str2) {
        return new StringBuilder(str).append(i10).append(str2).append(i11).toString();
    }

    /**
     * Appends the RecyclerView's toString text and returns the whole buffer, earlier contents
     * included; sb2 keeps the appended text.
     */
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb2) {
        sb2.append(recyclerView);
        return sb2.toString();
    }

    /**
     * Gives str followed by i10 in decimal, for example size("n=", 5) is "n=5".
     */
    public static String size(String str, int i10) {
        return new StringBuilder(str).append(i10).toString();
    }

    /**
     * Example: concatIntChar("w", 2, ')') gives "w2)".
     */
    public static String concatIntChar(String str, int i10, char c10) {
        return new StringBuilder(str).append(i10).append(c10).toString();
    }

    /** Appends value and suffix to sb: appendValue(sb("x: "), 87, '%') gives "x: 87%". */
    public static String appendValue(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** The same as concat3, under the name the refresh-rate tab's summary builder calls it. */
    public static String concatStrings(String str, String str2, String str3) {
        return concat3(str, str2, str3);
    }

    /**
     * new StringBuilder(str) throws on a null str. A null str2 or str3 is appended as the text
     * "null".
     */
    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * value goes through String.valueOf, so a null value is written as "null".
     */
    public static String concatObject(String str, Object value, String str2) {
        return new StringBuilder(str).append(value).append(str2).toString();
    }

    /**
     * Changes sb2 in place and returns its full contents, not only the part just appended.
     */
    public static String appendIntChar(StringBuilder sb2, int i10, char c10) {
        sb2.append(i10);
        sb2.append(c10);
        return sb2.toString();
    }

    public static String appendStringChar(StringBuilder sb2, String str, char c10) {
        sb2.append(str);
        sb2.append(c10);
        return sb2.toString();
    }

    /**
     * The text appended is the toString of the KClass that the reflection factory returns for cls.
     */
    public static String appendClassName(kotlin.jvm.internal.ReflectionFactory reflection, Class cls, StringBuilder sb2) {
        sb2.append(reflection.getOrCreateKotlinClass(cls));
        return sb2.toString();
    }

    /**
     * Returns the builder without finishing it, so callers can append more; builderWithInt(2, "x",
     * "y") holds "x2y".
     */
    public static StringBuilder builderWithInt(int i10, String str, String str2) {
        return new StringBuilder(str).append(i10).append(str2);
    }

    /**
     * DoubleCheck makes the first get create the binding for id i10, and later gets return that
     * same instance.
     */
    public static Provider wrap(app.startup.AppComponent2 source, int i10) {
        return DoubleCheck.provider(new app.startup.FactoryProvider(source, i10, 1));
    }

    /** The scoped (double-checked) provider of the component's singleton binding with this id. */
    public static Provider toSharedFlow(app.startup.AppComponent2 source, int id) {
        return wrap(source, id);
    }

    /**
     * Boxes f10 and stores it under preferenceKey in the edit, replacing any earlier value; putInt
     * does the same for ints.
     */
    public static void putFloat(float f10, androidx.datastore.preferences.core.MutablePreferences prefs, androidx.datastore.preferences.core.Preferences.Key preferenceKey) {
        prefs.set(preferenceKey, new Float(f10));
    }

    public static void putInt(int i10, androidx.datastore.preferences.core.MutablePreferences prefs, androidx.datastore.preferences.core.Preferences.Key preferenceKey) {
        prefs.set(preferenceKey, new Integer(i10));
    }

    /**
     * Any non-null argument throws ClassCastException; null returns quietly.
     */
    public static void failIfPresent(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Only i10 == 0 throws; any other value returns with no effect.
     */
    public static void requireNotNullMessage(String str, int i10) {
        if (i10 == 0) {
            // Throws the parameter-is-null NullPointerException for str, stack trace sanitized.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, str);
        }
    }

    /**
     * Releases resource using the first type that matches, in the order shown. AutoCloseable is
     * checked first, so a type that also matches a later case is closed rather than released. Null
     * and any unmatched type fall through to IllegalArgumentException.
     */
    public static void closeResource(Object resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
            return;
        }
        // shutdown accepts no new tasks and returns without waiting for running ones.
        if (resource instanceof ExecutorService) {
            ((ExecutorService) resource).shutdown();
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        if ((Object) resource instanceof MediaDrm) {
            ((MediaDrm) (Object) resource).release();
            return;
        }
        if (resource instanceof DrmManagerClient) {
            ((DrmManagerClient) resource).release();
            return;
        }
        if (!(resource instanceof ContentProviderClient)) {
            throw new IllegalArgumentException();
        }
        ((ContentProviderClient) resource).release();
    }

    /**
     * As with requireNotNullMessage, only i10 == 0 throws.
     */
    public static void requireNotNullValue(String str, int i10) {
        if (i10 == 0) {
            // Throws a NullPointerException with this message, stack trace sanitized.
            kotlin.jvm.internal.Intrinsics.throwJavaNpe(str + " must not be null");
        }
    }

    /**
     * Maps step codes 1 to 6 to names. Any other code gives the four-letter string "null", not a
     * null reference.
     */
    public static String getName(int i10) {
        switch (i10) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /** hashString under the name the value classes call: (str.hashCode() + acc) * factor. */
    public static int accumulateHash(String str, int acc, int factor) {
        return hashString(str, acc, factor);
    }

    /** The names other classes call these helpers by. */
    public static String appendAndClose(StringBuilder sb2, String str, char c10) {
        return appendStringChar(sb2, str, c10);
    }

    /**
     * Alias of appendIntChar.
     */
    public static String appendAndBuild(StringBuilder sb2, int i10, char c10) {
        return appendIntChar(sb2, i10, c10);
    }

    /**
     * hashStep and hashStringRight both return hashString unchanged.
     */
    public static int hashStep(String str, int i10, int i11) {
        return hashString(str, i10, i11);
    }

    public static int hashStringRight(String str, int i10, int i11) {
        return hashString(str, i10, i11);
    }
}
