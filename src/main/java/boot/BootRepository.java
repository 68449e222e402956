package boot;

import android.content.Context;

/**
 * The boot receiver's repository. The broadcast starts the app's process, whose own startup
 * (GmhApp.onCreate) restores the services and monitors; this runs after it on boot.
 */
public final class BootRepository {
    public final Context context;

    public BootRepository(Context context) {
        this.context = context;
    }

    public void onBootCompleted() {
    }
}
