package v1;

import android.content.Context;

import di.AppComponent;

// Shrunk name the receivers call for Hilt's BroadcastReceiverComponentManager.generatedComponent:
// it returns the component the receivers are injected from.
public final class t_2 {
    private t_2() {
    }

    public static Object s(Context context) {
        return AppComponent.of(context);
    }
}
