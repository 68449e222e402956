package downloader;

import android.content.Context;

/** State of an update download: where progress is reported and the last progress value sent. */
public final class DownloadController {
    public final Context context;
    /** Receives download events; null drops them. */
    public Object logger;
    public int lastProgress = -1;

    public DownloadController(Context context) {
        this.context = context;
    }
}
