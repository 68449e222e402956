package download.state;

/** Status of an update download as shown to the user; DownloadState values are statuses too. */
public abstract class DownloadStatus {

    protected DownloadStatus() {
    }
}
