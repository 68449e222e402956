package download.state;

public final class DownloadUnknown extends DownloadStatus {
    public static final DownloadUnknown INSTANCE = new DownloadUnknown();

    private DownloadUnknown() {
        super();
    }

    @Override
    public String toString() {
        return "DownloadUnknown";
    }
}
