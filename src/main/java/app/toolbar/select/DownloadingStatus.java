package app.toolbar.select;

/** An update download is running. */
public final class DownloadingStatus implements LatestStatus {
    public static final DownloadingStatus INSTANCE = new DownloadingStatus();

    private DownloadingStatus() {
    }

    @Override
    public String toString() {
        return "DownloadingStatus";
    }
}
