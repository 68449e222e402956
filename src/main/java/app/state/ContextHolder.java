package app.state;

import android.content.Context;

/** The application context handed to the start-up work step (SuspendTask kind 7). */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
