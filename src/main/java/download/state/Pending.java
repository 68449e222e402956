package download.state;

/** Nothing downloaded yet. */
public final class Pending extends DownloadState {
    public static final Pending INSTANCE = new Pending();

    private Pending() {
        super();
    }

    @Override
    public String toString() {
        return "Pending";
    }
}
