/*
 * Value object for a download percentage; two instances are equal exactly when progress matches.
 * The collector passes it to the logger.
 */
package download.state;

import app.prefs.Helpers;

public final class Downloading extends DownloadStatus {
    public final int progress;

    public Downloading(int i) {
        super();
        this.progress = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        return this.progress == downloading.progress;
    }

    @Override
    public final int hashCode() {
        // The progress itself serves as the hash, consistent with equals.
        return this.progress;
    }

    @Override
    public final String toString() {
        int i = this.progress;
        StringBuilder sb = new StringBuilder("Downloading(progress=");
        // The builder already holds the prefix; the number and ')' are appended through Helpers.
        return Helpers.appendIntChar(sb, i, ')');
    }
}
