package download.state;

/** State of a file download: Pending, InProgress, Success or Failure. */
public abstract class DownloadState extends DownloadStatus {

    protected DownloadState() {
    }
}
