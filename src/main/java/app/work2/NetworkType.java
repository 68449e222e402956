package app.work2;

/** Network requirement of a work request; maps to androidx.work.NetworkType. */
public enum NetworkType {
    NOT_REQUIRED(androidx.work.NetworkType.NOT_REQUIRED),
    CONNECTED(androidx.work.NetworkType.CONNECTED),
    UNMETERED(androidx.work.NetworkType.UNMETERED),
    NOT_ROAMING(androidx.work.NetworkType.NOT_ROAMING),
    METERED(androidx.work.NetworkType.METERED);

    public final androidx.work.NetworkType real;

    NetworkType(androidx.work.NetworkType real) {
        this.real = real;
    }
}
