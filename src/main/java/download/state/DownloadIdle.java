package download.state;

public final class DownloadIdle extends DownloadStatus {
    public static final DownloadIdle INSTANCE = new DownloadIdle();

    private DownloadIdle() {
        super();
    }

    @Override
    public String toString() {
        return "DownloadIdle";
    }
}
