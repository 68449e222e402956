/*
 * Forwards each stream call to a y_2 delegate, recording the latest IOException from read or skip
 * in pendingException and rethrowing it unchanged. recycle clears both fields and adds the
 * instance to the static POOL so it can be reused. delegate must be assigned again before further
 * use, since every method dereferences it.
 */
package stream.buffer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import z6.y_2;

/**
 * Stream that delegates to a wrapped stream and remembers the last {@link IOException} thrown while
 * reading or skipping; {@link #recycle()} returns the instance to a shared pool.
 */
public final class PooledInputStream extends InputStream
{
    /**
     * Shared by all instances; the access shown is synchronized on POOL itself because ArrayDeque
     * is not thread-safe.
     */
    public static final ArrayDeque<PooledInputStream> POOL = new ArrayDeque<>( 0 );
    public y_2 delegate = null;
    /**
     * Holds only the most recent failure; a later failure overwrites it and successful calls leave
     * it untouched.
     */
    public IOException pendingException = null;

    public void recycle()
    {
        // Cleared before pooling so a pooled instance keeps no stream and no stale error.
        pendingException = null;
        delegate = null;
        synchronized ( POOL )
        {
            POOL.offer( this );
        }
    }

    @Override
    public int available()
    {
        // available, mark, markSupported, reset and close forward without recording any failure.
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void mark( final int readLimit )
    {
        delegate.mark( readLimit );
    }

    @Override
    public boolean markSupported()
    {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException
    {
        try
        {
            return delegate.read();
        }
        catch ( final IOException e )
        {
            // Stored before rethrowing, so the caller still sees the exception and the instance
            // keeps it for later inspection.
            pendingException = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset()
    {
        delegate.reset();
    }

    @Override
    public long skip( final long n ) throws IOException
    {
        try
        {
            return delegate.skip( n );
        }
        catch ( final IOException e )
        {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public int read( final byte[] b ) throws IOException
    {
        try
        {
            return delegate.read( b );
        }
        catch ( final IOException e )
        {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public int read( final byte[] b, final int off, final int len ) throws IOException
    {
        try
        {
            return delegate.read( b, off, len );
        }
        catch ( final IOException e )
        {
            pendingException = e;
            throw e;
        }
    }
}
