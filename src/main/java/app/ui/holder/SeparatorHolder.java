package app.ui.holder;

import dev.oneuiproject.oneui.widget.Separator;

import q3.y1_2;

public final class SeparatorHolder extends y1_2 {
    public final Separator separator;

    public SeparatorHolder(Separator separator) {
        // The Separator is both the root view and the stored field.
        super(separator);
        this.separator = separator;
    }
}
