// Stand-in for the device's Window Extensions WindowLayoutComponent (androidx.window.extensions.layout, supplied by the OEM at run time): reports fold features
package androidx.window.extensions.layout;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer);

    void removeWindowLayoutInfoListener(Consumer<Object> consumer);

    default void addWindowLayoutInfoListener(Context context, Consumer<Object> consumer) {
    }
}
