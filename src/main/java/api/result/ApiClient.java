/*
 * Sends JSON requests through one process-wide Volley queue and turns each reply into the result
 * of a suspending call. request picks a base URL when none is given and appends the request code
 * as the Rq query parameter. It then gives the Volley success and error callbacks the same
 * SafeContinuation, so whichever fires resumes the caller. requestDefault clears an omitted array
 * argument and runs HzMutex on the IO dispatcher. The static queue is created lazily on first use
 * and shared by every ApiClient.
 */
package api.result;

import android.content.Context;

import com.google.gson.JsonArray;

import app.http.CallbackAdapter;
import app.http.holders.CompatAdapter;

import app.prefs.SyncInput;

import locale.LocaleStore;

import kotlin.coroutines.SafeContinuation;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ApiClient
{

    public final Context context;

    /**
     * Created once by sharedQueue and kept for the life of the process; nothing shown resets it.
     */
    private static com.android.volley.RequestQueue requestQueue;

    /**
     * Synchronized so concurrent first calls build only one queue; the application context is used
     * because the queue outlives any single caller's context.
     */
    private static synchronized com.android.volley.RequestQueue sharedQueue( Context context )
    {
        if ( requestQueue == null )
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue( context.getApplicationContext() );
        return requestQueue;
    }



    public ApiClient( Context context )
    {
        super();
        this.context = context;
    }


    public static Object requestDefault( ApiClient apiClient, int i, SyncInput syncInput, JsonArray jsonArray, kotlin.coroutines.jvm.internal.ContinuationImpl continuation, int mask)
    {
        // Bit 4 of the mask marks the JSON array argument as omitted
        if ( ( mask & 4 ) != 0 ) {
            jsonArray = null;
        }
        // Throws NullPointerException when apiClient is null, before any dispatching happens.
        apiClient.getClass();
        CoroutineDispatcher scopeIO = Dispatchers.getDefault();
        // Runs HzMutex on the IO dispatcher and suspends the caller through continuation until
        // that block completes.
        return BuildersKt.withContext(
            Dispatchers.getIO(), new HzMutex( apiClient, syncInput, jsonArray, i, null ), continuation );
    }


    public final Object request( final int rq, final JSONObject body, String str,
                                 final kotlin.coroutines.Continuation consumer)
        throws Throwable
    {
        // Wraps the intercepted caller continuation; getOrThrow below returns the result if a
        // callback has already resumed it, otherwise the suspended marker.
        final SafeContinuation cancellableContinuationImpl =
            new SafeContinuation( kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted( consumer ) );
        try
        {
            com.android.volley.RequestQueue queue = sharedQueue( context );
            // Request codes 5 through 9 go to the secondary URL and all others to the primary; an
            // explicit str skips this choice.
            if ( str == null )
            {
                switch ( rq )
                {
                    case 5: case 6: case 7: case 8: case 9:
                        str = LocaleStore.INSTANCE.secondaryUrl(); break;
                    default:
                        str = LocaleStore.INSTANCE.primaryUrl(); break;
                }
            }
            // The request code is always appended as the Rq query parameter, e.g. rq 3 with the
            // primary URL gives that URL plus "?Rq=3".
            com.android.volley.toolbox.JsonObjectRequest stringRequest = new com.android.volley.toolbox.JsonObjectRequest(
                str + "?Rq=" + rq, body,
                new CallbackAdapter(27, cancellableContinuationImpl ),
                new CompatAdapter(23, cancellableContinuationImpl));
            // 20 second initial timeout, two retries, and a backoff multiplier of 2.0 applied to
            // the timeout between attempts.
            stringRequest.setRetryPolicy( new com.android.volley.DefaultRetryPolicy(
                20000, 2, 2.0f ) );
            queue.add( stringRequest );
        }
        catch ( Throwable e )
        {
            // Cancellation propagates to the coroutine; any other setup failure resumes the caller
            // with an ErrorResult carrying the exception message.
            if ( e instanceof CancellationException )
                throw e;
            cancellableContinuationImpl.resumeWith(
                new ErrorResult( e.getMessage() ) );
        }
        return cancellableContinuationImpl.getOrThrow();
    }
}
