package data;

import java.io.IOException;
import java.io.OutputStream;

/** The file stream a serializer writes into; closing it is left to the store. */
public final class WriteScope extends OutputStream {
    public final OutputStream fileStream;

    public WriteScope(OutputStream fileStream) {
        this.fileStream = fileStream;
    }

    @Override
    public void write(int b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        fileStream.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void close() {
    }
}
