/*
 * DownloadState holding the path of a finished download; equality, hash and text depend only on
 * that path.
 */
package download.state;

import app.prefs.Helpers;

public final class Success extends DownloadState {
    public final String filePath;

    public Success(String str) {
        super();
        // Rejects null at once with a Kotlin null-check exception, so hashCode and equals can use
        // filePath without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "filePath");
        this.filePath = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.filePath, ((Success) obj).filePath);
    }

    @Override
    public final int hashCode() {
        return this.filePath.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.filePath;
        StringBuilder sb = new StringBuilder("Success(filePath=");
        return Helpers.appendStringChar(sb, str, ')');
    }
}
