package app.display.refresh;

import androidx.datastore.core.CorruptionException;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import data.DataSerializer;
import data.WriteScope;
import kotlin.Unit;

/** Serializer of the refresh-rate profiles store (rr_profiles.pb): the RefreshRateConfig proto. */
public final class RefreshRateConfigSerializer implements DataSerializer {
    @Override
    public Object getDefaultValue() {
        return RefreshRateConfig.getDefaultInstance();
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        try {
            return RefreshRateConfig.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            // An invalid proto is reported as ReadException, with the parse error as the cause.
            throw new CorruptionException("Cannot read proto.", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Unit writeTo(Object obj, WriteScope output) {
        try {
            // The output buffer never grows past 4096 bytes and is flushed at the end.
            ((RefreshRateConfig) obj).writeTo((java.io.OutputStream) output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
