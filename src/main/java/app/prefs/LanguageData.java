package app.prefs;

import java.util.List;

public final class LanguageData {
    public final String region;
    public final List langTags;

    public LanguageData(String region, List langTagList)
    {
        // region is not checked here; hashCode treats a null region as 0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(langTagList, "langTagList");
        this.region = region;
        this.langTags = langTagList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageData)) {
            return false;
        } else {
            LanguageData that = (LanguageData) other;
            return !kotlin.jvm.internal.Intrinsics.areEqual(this.region, that.region) ?
            false
            : kotlin.jvm.internal.Intrinsics.areEqual(this.langTags, that.langTags);
        }
    }

    @Override
    public final int hashCode() {
        // A null region hashes as 0; the hash is region hash times 31 plus
        // the langTags hash.
        int result = (this.region == null ? 0 : this.region.hashCode()) * 31;
        return this.langTags.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints no field values, so differing instances print the same text.
        return "LangData(\u2588\u2588)";
    }
}
