package app.ui.hierarchy;

import android.view.View;

/** One entry of a relative-links card: its text and what a tap does. */
public final class LinkItem {
    public final String title;
    public final View.OnClickListener listener;

    public LinkItem(String title, View.OnClickListener listener) {
        this.title = title;
        this.listener = listener;
    }
}
