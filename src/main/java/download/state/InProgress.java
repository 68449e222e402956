/*
 * DownloadState that reports a progress integer. Equality and hash depend only on that value, so
 * two instances with 42 are equal.
 */
package download.state;

import app.prefs.Helpers;

public final class InProgress extends DownloadState {
    public final int progress;

    public InProgress(int i) {
        super();
        this.progress = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgress)) {
            return false;
        }
        // The collector deduplicates by comparing progress with lastProgress, not by calling this
        // equals.
        return this.progress == ((InProgress) obj).progress;
    }

    @Override
    public final int hashCode() {
        return this.progress;
    }

    @Override
    public final String toString() {
        int i = this.progress;
        StringBuilder sb = new StringBuilder("InProgress(progress=");
        return Helpers.appendIntChar(sb, i, ')');
    }
}
