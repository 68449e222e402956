package stream.buffer;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@linkplain InputStream} that throws an {@link IOException} if the underlying input stream ends
 * before the expected number of bytes has been read.
 */
public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    /**
     * Counts the bytes handed out so far, including any read past expectedLength.
     */
    public int bytesRead;

    public LengthLimitedInputStream( final InputStream in, final long expectedLength ) {
        super( in );
        this.expectedLength = expectedLength;
    }


    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and the underlying estimate, e.g.
        // expected 100, read 40, in.available() 10 gives 60.
        return (int) Math.max(
            expectedLength - bytesRead,
            in.available()
        );
    }

    /**
     * @param newBytesRead -1 for EOF or +value for value bytes read
     */
    public void recordRead( final int newBytesRead ) throws IOException  {
        // Only an end of stream before expectedLength bytes is an error; extra bytes are counted,
        // not rejected.
        if ( newBytesRead < 0 ) {
            if ( expectedLength - bytesRead > 0 ) {
                throw new IOException( "Failed to read all expected data, expected: " + expectedLength + ", but read: " + bytesRead );
            }
        } else {
            bytesRead += newBytesRead;
        }
    }

    @Override
    public synchronized int read() throws IOException {
        final int result = super.read();
        // A single byte counts as 1; -1 is passed on as end of stream.
        recordRead( result >= 0 ? 1 : -1 );
        return result;
    }

    @Override
    public int read( final byte[] b ) throws IOException {
        // Routes through the counting overload so these bytes are recorded too.
        return read( b, 0, b.length );
    }

    @Override
    public synchronized int read( final byte[] b, final int off, final int len ) throws IOException {
        final int count = super.read( b, off, len );
        // A count of 0 adds nothing and is not treated as end of stream.
        recordRead( count );
        return count;
    }
}
