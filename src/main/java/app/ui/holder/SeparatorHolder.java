/*
 * RecyclerView holder whose item view is the Separator itself, kept with its own type so it can be
 * configured directly.
 */
package app.ui.holder;

import dev.oneuiproject.oneui.widget.Separator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SeparatorHolder extends ViewHolder {
    public final Separator separator;

    public SeparatorHolder(Separator separator) {
        super(separator);
        this.separator = separator;
    }
}
