package k5;

/** Shrunk name the decompiled code uses for androidx.work.Data.Builder (value first, key second). */
public final class i_2 {
    public final androidx.work.Data.Builder builder = new androidx.work.Data.Builder();

    public i_2(int initialSize) {
    }

    public i_2 b(Object value, String key) {
        builder.put(key, value);
        return this;
    }

    public app.work2.Data a() {
        return new app.work2.Data(builder.build());
    }
}
