package app.language;

import java.util.Locale;

/** A clicked row of the language list: its position, its locale (null for the system default) and whether it was already selected. */
public final class LanguageItem {
    public final int languageIndex;
    public final Locale locale;
    public final boolean isSelected;

    public LanguageItem(int languageIndex, Locale locale, boolean isSelected) {
        this.languageIndex = languageIndex;
        this.locale = locale;
        this.isSelected = isSelected;
    }
}
