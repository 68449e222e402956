/*
 * Reads from a shared ByteBuffer by moving the buffer's own position, so the stream and any other
 * user of the buffer share one cursor.
 */
package stream.buffer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * {@link InputStream} that reads from a {@link ByteBuffer}, advancing the buffer's position.
 */
public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    /**
     * -1 means no mark is set, and reset throws until mark has been called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream( final ByteBuffer buffer ) {
        this.buffer = buffer;
    }


    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public synchronized void mark( final int readlimit ) {
        // readlimit is ignored, so the mark stays valid however far reading goes.
        markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        final ByteBuffer b = buffer;
        if ( !b.hasRemaining() ) {
            return -1;
        }
        // reading back as unsigned byte
        return b.get() & 0xFF;
    }

    @Override
    public synchronized void reset() throws IOException {
        if ( markPosition == -1 ) {
            throw new IOException( "Cannot reset to unset mark position" );
        }

        final ByteBuffer b = buffer;
        b.position( markPosition );
    }

    @Override
    public long skip( final long n ) {
        final ByteBuffer b = buffer;
        if ( !b.hasRemaining() ) {
            return 0;
        }

        // Clamped to what remains, e.g. skip(100) with 30 bytes left moves 30 and returns 30.
        final long nc = Math.min( n, buffer.remaining() );
        b.position( (int) (b.position() + nc) );

        return nc;
    }

    @Override
    public int read( final byte[] bytes, final int off, final int len ) {
        final ByteBuffer b = buffer;
        if ( !b.hasRemaining() ) {
            // Returns -1 only once nothing remains; otherwise a short buffer gives a short count,
            // e.g. len 8 with 5 left reads 5, and the next call returns -1.
            return -1;
        }

        final int lc = Math.min( len, buffer.remaining() );
        // Advances the buffer position by lc.
        b.get( bytes, off, lc );

        return lc;
    }
}
