package app.mirafen.view;

import android.content.Context;

/** The context the battery-protection screen formats its schedule rows with. */
public final class MiraFenFragment {
    public final Context context;

    public MiraFenFragment(Context context) {
        this.context = context;
    }
}
