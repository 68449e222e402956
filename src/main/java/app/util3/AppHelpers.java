/*
 * Groups unrelated helpers and callback implementations in one class. It flattens header maps into
 * pair lists, reads calendar item style attributes, opens GET connections, loads classpath
 * resources and parses slash-delimited refresh rate values. Its main path is performRequest, which
 * sets headers, timeouts and the method, sends an optional UTF-8 body, and returns the status and
 * headers (built with toPairList), plus the body for responses that have one. It also supplies a
 * preference summary, a database migration, a SQL query and an error callback. loadResourceStream
 * relies on sneakyThrow to rethrow checked exceptions without declaring them.
 */
package app.util3;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.brabetra.gmh.R;

import app.overlay.NetSpeedProvider;

import app.ui.SlidingPanel;

import app.battery2.DeviceFlags;

import kotlin.jvm.internal.Intrinsics;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.component.AppComponentHolder;
import app.perapp.PerAppProvider;

import app.battery2.DisplayInfo;

import app.data.Database;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import app.data.NetworkHandler;

import com.google.android.material.shape.ShapeAppearanceModel;

import app.model.resolution.RefreshRateSpec;

import app.http.HttpErrorReporter;

import app.net.ConnectionBody;

import com.google.android.material.resources.MaterialResources;

import android.content.res.TypedArray;

import app.resource.Provider;

import app.migration.MigrationProvider;

import app.query.QueryProvider;

import app.panel.PanelCallbacks;

public class AppHelpers implements
        Preference.SummaryProvider, NetSpeedProvider, DeviceFlags, PanelCallbacks,
        MigrationProvider, QueryProvider, DisplayInfo, Provider, NetworkHandler
{

    public static AppHelpers instance;

    /** The view is not used. */
    public AppHelpers(View view) {}

    /**
     * Produces one AppComponentHolder per value, so a key with two values adds two entries.
     * Entries with a null key are skipped, which drops the status line that
     * HttpURLConnection.getHeaderFields stores under the null key. Each value must be a List of
     * Strings, or a ClassCastException is thrown.
     */
    public static ArrayList toPairList(Map map) {
        ArrayList result = new ArrayList(map.size());

        for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                Iterator s = ((List)entry.getValue()).iterator();

                while(s.hasNext()) {
                    String value = (String)s.next();
                    result.add(new AppComponentHolder((String) entry.getKey(), value));
                }
            }
        }

        return result;
    }

    public static AppHelpers fromStyleResource(Context context, int styleResId) {
        a.a_2.m("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray array = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        int background = array.getDimensionPixelOffset(0, 0);
        int topDay = array.getDimensionPixelOffset(2, 0);
        int end = array.getDimensionPixelOffset(1, 0);
        int bottomDay = array.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right and bottom, so the offsets at indices 0, 2, 1 and 3 are
        // placed in that order rather than in index order.
        Rect insets = new Rect(background, topDay, end, bottomDay);
        MaterialResources.getColorStateList(context, array, 4);
        MaterialResources.getColorStateList(context, array, 9);
        MaterialResources.getColorStateList(context, array, 7);
        array.getDimensionPixelSize(8, 0);
        int strokeWidth = array.getResourceId(5, 0);
        int currentDay = array.getResourceId(6, 0);
        ShapeAppearanceModel.builder(context, strokeWidth, currentDay).build();
        // Recycling must come after the last read, because a TypedArray cannot be read once it has
        // been recycled.
        array.recycle();
        // The returned object comes from the no-arg constructor and stores none of the values read
        // above.
        AppHelpers helpers = new AppHelpers();
        a.a_2.n(insets.left);
        a.a_2.n(insets.top);
        a.a_2.n(insets.right);
        a.a_2.n(insets.bottom);
        return helpers;
    }

    /**
     * No timeouts are set, so the connection defaults apply. A malformed URL surfaces as an
     * IOException, because MalformedURLException is a subclass of IOException.
     */
    public static HttpErrorReporter openGetConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

        conn.setRequestMethod("GET");
        conn.connect();

        HttpErrorReporter retVal = new HttpErrorReporter(conn);


        return retVal;
    }

    /**
     * Returns null when the class loader cannot find path. When there is no class loader (the
     * bootstrap case), it falls back to the system class loader. Disabling caches keeps the stream
     * from reusing a shared cached jar connection.
     */
    public static InputStream loadResourceStream(String path) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            ClassLoader classLoader = AppHelpers.class.getClassLoader();
            if(classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(path);
            }

            URL resource = classLoader.getResource(path);
            if(resource == null) {
                return null;
            }

            URLConnection connection = resource.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch(Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first element returned by ih.l_2.s0 is parsed as an int and the next four as floats.
     * Fewer than five elements throws IndexOutOfBoundsException, and a non-numeric element throws
     * NumberFormatException.
     */
    public static RefreshRateSpec parseValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        List parts = ih.l_2.s0(value, new String[]{"/"});
        return new RefreshRateSpec(Integer.parseInt(((String)parts.get(0))), Float.parseFloat(((String)parts.get(1))), Float.parseFloat(((String)parts.get(2))), Float.parseFloat(((String)parts.get(3))), Float.parseFloat(((String)parts.get(4))));
    }

    @Override
    public void onFragmentAttached(FragmentRefreshRates fragment) {

    }

    @Override
    public void onPanelOpened(SlidingPanel panel) {

    }

    @Override
    public void onPanelSlide(SlidingPanel panel, int position) {

    }

    @Override
    public void onSplitDividerMoved(SlidingPanel panel, int hidePosition) {
        // Only this callback acts: it passes the new position straight to the panel.
        panel.setSplitDividerPosition(hidePosition);
    }

    /**
     * Caller headers are copied into map2 first, and merging the empty map adds nothing. The
     * timeout from request.s.a is used for both connecting and reading.
     */
    public l6.a_2 performRequest(l6.f_2 request, Map map) throws IOException {
        int debugLine = request.j;
        String urlString = request.k;
        HashMap map2 = new HashMap();
        map2.putAll(map);
        map2.putAll(Collections.EMPTY_MAP);
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // Redirect handling follows the JVM-wide default rather than a per-request setting.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        int timeoutMs = request.s.a;
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Set once the response body is handed out; the connection then stays open for reading.
        int keepConnectionOpen = 0;
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if("https".equals(url.getProtocol())) {
        }

        l6.a_2 response;
        try {
            Iterator iterator = map2.keySet().iterator();

            while(iterator.hasNext()) {
                Object headerName = iterator.next();
                connection.setRequestProperty(((String)headerName), ((String)map2.get(headerName)));
            }

            // A value of 0 selects GET and 1 selects POST; any other value throws. The throw
            // happens inside the try, so the connection is still disconnected.
            if(debugLine != 0) {
                if(debugLine != 1) {
                    throw new IllegalStateException("Unknown method type.");
                }

                connection.setRequestMethod("POST");
                byte[] postParams = null;
                String body = request.x;
                if(body != null) {
                    try {
                        // UTF-8 is always available in Java, so the catch only logs. If it ever
                        // ran, postParams would stay null and no body would be written.
                        postParams = body.getBytes("utf-8");
                    }
                    catch(UnsupportedEncodingException unused_ex) {
                        Log.wtf("Volley", PerAppProvider.format("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8"));
                    }
                }

                if(postParams != null) {
                    connection.setDoOutput(true);
                    // A Content-Type supplied in the caller's headers takes precedence; the JSON
                    // type is only a default.
                    if(!connection.getRequestProperties().containsKey("Content-Type")) {
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    }

                    // Writing the body must finish before getResponseCode, which completes the
                    // exchange.
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    wr.write(postParams);
                    wr.close();
                }
            }
            else {
                connection.setRequestMethod("GET");
            }

            int responseCode = connection.getResponseCode();
            // HttpURLConnection returns -1 when the response is not valid HTTP.
            if(responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            // Example: a status of 200 with debugLine 0 gives 100 > 200 false and 200 >= 200 true,
            // and it is neither 204 nor 304, so the body is returned. A status of 101, 204 or 304,
            // or debugLine 4, takes the bodiless path instead.
            if(debugLine != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // The ConnectionBody now reads from the live connection, so it must not be
                // disconnected here.
                keepConnectionOpen = 1;
                return new l6.a_2(responseCode, toPairList(connection.getHeaderFields()), connection.getContentLength(), new ConnectionBody(connection));
            }

            response = new l6.a_2(responseCode, toPairList(connection.getHeaderFields()), -1, null);
        }
        catch(Throwable throwable) {
            if(keepConnectionOpen == 0) {
                connection.disconnect();
            }
            throw throwable;
        }
        // Reached only for bodiless responses, which no longer need the connection.
        connection.disconnect();
        return response;
    }
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats null and "" alike. Either case shows the R.string.not_set text
        // resolved through q; otherwise j0 is shown as it is.
        if (TextUtils.isEmpty(editTextPreference.j0)) {
            return editTextPreference.q.getString(R.string.not_set);
        } else {
            return editTextPreference.j0;
        }
    }

    @Override
    public void onPanelClosed(SlidingPanel panel) {

    }

    @Override
    public void migrate(Database db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // This must run before last_enqueue_time is overwritten below, because its WHERE clause
        // relies on the old nonzero values.
        db.execSql("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues values = new ContentValues(1);
        // Stores the current wall-clock time in milliseconds.
        values.put("last_enqueue_time", System.currentTimeMillis());
        db.update(values, new Object[0]);
    }

    @Override
    public String getQuery() {
        return "SELECT * FROM custom_profile";
    }

    @Override
    public Object get() {
        // A new list is built on each call, so callers never share state through it.
        return new ArrayList();
    }

    @Override
    public void onError(int i, Object o) {
        // For codes 6, 7 and 8 the payload must be a Throwable, or the cast throws
        // ClassCastException. Other codes are ignored.
        switch(i) {
            case 6: case 7: case 8:
                Throwable err = (Throwable) o;
                break;
        }
    }

    public AppHelpers() {}

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original throwable propagates unchanged, including
        // checked types. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
