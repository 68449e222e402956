package app.util;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Context unwrapping and small file helpers. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** The activity found by unwrapping [context], or null when none is found. */
    public static AppCompatActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof AppCompatActivity) {
                return (AppCompatActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static AppCompatActivity unwrapActivity(Context context) {
        return findActivity(context);
    }

    /** [context] with the app's chosen locales (m6.NumberUtils); never null. */
    public static Context wrapContext(Context context) {
        return m6.NumberUtils.wrapContext(context);
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
