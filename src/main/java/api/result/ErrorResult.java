/*
 * Failure value of an ApiResult that holds an optional message; equality and hashing depend on the
 * message alone.
 */
package api.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ApiResult
{

    public final String message;


    public ErrorResult( String message )
    {
        super();
        this.message = message;
    }


    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) return true;

        if ( !( o instanceof ErrorResult ) ) return false;
        ErrorResult generalException = (ErrorResult) o;

        // areEqual treats two null messages as equal, which matches hashCode returning 0 for null.
        if ( !Intrinsics.areEqual( message, generalException.message ) )
            return false;
        return true;
    }


    @Override
    public int hashCode()
    {
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public String toString() {
        // Returns fixed text that leaves out the message.
        return "GeneralException(\u2588\u2588)";
    }
}
