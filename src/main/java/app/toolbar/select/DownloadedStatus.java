package app.toolbar.select;

/** The update download finished and the install was started. */
public final class DownloadedStatus implements LatestStatus {
    public static final DownloadedStatus INSTANCE = new DownloadedStatus();

    private DownloadedStatus() {
    }

    @Override
    public String toString() {
        return "DownloadedStatus";
    }
}
