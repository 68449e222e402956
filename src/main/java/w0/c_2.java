package w0;

import android.os.LocaleList;

/** Shrunk name the decompiled code uses for androidx.core.os.LocaleListCompat; a holds the platform list. */
public final class c_2 {
    public final LocaleList a;

    public c_2(LocaleList a) {
        this.a = a;
    }

    /** LocaleListCompat.forLanguageTags: the comma-separated tags as a locale list. */
    public static c_2 b(String tags) {
        return new c_2(LocaleList.forLanguageTags(tags));
    }
}
