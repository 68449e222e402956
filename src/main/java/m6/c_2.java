package m6;

import android.content.Context;
import android.view.View;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Outlined Room and Material helpers, under the short names their callers use. */
public final class c_2 {
    private c_2() {
    }

    /** The index of the result column name; throws IllegalArgumentException when there is none. */
    public static int u(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The boolean theme attribute attr of context, or defaultValue when the theme lacks it. */
    public static boolean Z(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }

    /** The colour theme attribute attr of context, or defaultColor when the theme lacks it. */
    public static int r(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** The colour theme attribute attr of view's theme; throws when the theme lacks it. */
    public static int s(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** overlayColor at overlayAlpha laid over backgroundColor. */
    public static int S(int backgroundColor, float overlayAlpha, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
