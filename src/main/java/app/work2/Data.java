package app.work2;

/** A work request's input data; wraps androidx.work.Data. */
public final class Data {
    public static final Data EMPTY = new Data(androidx.work.Data.EMPTY);

    public final androidx.work.Data real;

    public Data(androidx.work.Data real) {
        this.real = real;
    }
}
