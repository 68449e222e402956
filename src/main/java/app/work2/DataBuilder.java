package app.work2;

import androidx.work.Data;

/** Builds a work request's input data. */
public final class DataBuilder {
    public final Data.Builder builder = new Data.Builder();

    public DataBuilder(int initialSize) {
    }

    /** Value first, key second. */
    public DataBuilder put(Object value, String key) {
        builder.put(key, value);
        return this;
    }

    public Data build() {
        return builder.build();
    }
}
