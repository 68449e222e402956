/*
 * Each mutating override shown here (clear, g, h, i, put) zeroes the cache before delegating, so
 * the next hashCode recomputes it.
 */
package stream.buffer;

/**
 * Array map that caches its hash code until the map is modified.
 */
public final class HashCachedArrayMap extends y.e_2
{
    /**
     * 0 means not computed, so a map whose real hash is 0 is recomputed on every call.
     */
    public int cachedHash = 0;

    public HashCachedArrayMap( final int initialCapacity )
    {
        super( initialCapacity );
    }

    @Override
    public void clear()
    {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public void g( final y.e_2 map )
    {
        cachedHash = 0;
        super.g( map );
    }

    @Override
    public Object h( final int index )
    {
        cachedHash = 0;
        return super.h( index );
    }

    @Override
    public int hashCode()
    {
        // Computed lazily and kept until the next reset.
        if ( cachedHash == 0 )
        {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public Object i( final int index, final Object value )
    {
        cachedHash = 0;
        return super.i( index, value );
    }

    @Override
    public Object put( Object key, Object value )
    {
        cachedHash = 0;
        return super.put( key, value );
    }
}
