/*
 * Success value of an ApiResult that wraps a non-null JSONObject and is compared and hashed
 * through that object.
 */
package api.result;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends ApiResult
{

    public final JSONObject json;

    public SuccessResult( JSONObject jsonObject )
    {
        super();
        // Rejecting null here lets hashCode call json.hashCode() without a check.
        Intrinsics.checkNotNullParameter( jsonObject, "jsonObject");
        this.json = jsonObject;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) return true;

        if ( !( o instanceof SuccessResult ) ) return false;
        SuccessResult success = (SuccessResult) o;

        // Delegates to JSONObject.equals; org.json does not override it, so two results match only
        // when they wrap the same instance.
        if ( !Intrinsics.areEqual( json, success.json ) )
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        return json.hashCode();
    }

    @Override
    public String toString() {
        // Fixed text; the JSON content is not included.
        return "Success(\u2588\u2588)";
    }
}
