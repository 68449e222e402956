/*
 * Argument checks that throw standard exceptions, plus two shared p_2 constants built with 1 and
 * 2.
 */
package stream.buffer;

import j.p_2;

public abstract class Preconditions {

    public static final p_2 PRIORITY_LOW = new p_2( 1 );
    public static final p_2 PRIORITY_HIGH = new p_2( 2 );

    /**
     * The message comes first and the condition second; the message is used as given.
     */
    public static void checkArgument( final String stateMessage, final boolean condition )
    {
        if ( !condition ) throw new IllegalArgumentException( stateMessage );
    }

    /**
     * Uses a fixed message; checkNotNullWithMessage takes a custom one.
     */
    public static void checkNotNull( final Object obj )
    {
        checkNotNullWithMessage( obj, "Argument must not be null" );
    }

    public static void checkNotNullWithMessage( final Object obj, final String message )
    {
        if ( obj == null ) throw new NullPointerException( message );
    }
}
