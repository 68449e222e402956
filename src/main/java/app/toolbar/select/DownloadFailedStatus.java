package app.toolbar.select;

/** The update download or install failed; message is shown to the user. */
public final class DownloadFailedStatus implements LatestStatus {
    public final String message;

    public DownloadFailedStatus(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DownloadFailedStatus && java.util.Objects.equals(message, ((DownloadFailedStatus) obj).message);
    }

    @Override
    public int hashCode() {
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadFailedStatus(message=" + message + ')';
    }
}
