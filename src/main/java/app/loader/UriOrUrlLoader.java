/*
 * Adapts a model to the form the wrapped loader expects and delegates to it. Type 0 turns a String
 * into a Uri, and any other type wraps a URL in a UrlFetcher. handles accepts every model of the
 * right class, so rejection happens in buildLoadData, which returns null when a string yields no
 * usable Uri.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriOrUrlLoader implements ModelLoader {
    public final ModelLoader delegate;
    public final int type;

    public UriOrUrlLoader(ModelLoader modelLoader, int i) {
        this.type = i;
        this.delegate = modelLoader;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, p6.h_2 options) {
        switch (this.type) {
            case 0:
                // String model: absolute paths and scheme-less strings become file URIs.
                String str = (String) obj;
                Uri uri = null;
                boolean isEmpty = TextUtils.isEmpty(str);
                if (!isEmpty) {
                    if (str.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(str));
                    } else {
                        Uri parse = Uri.parse(str);
                        uri = parse.getScheme() == null ? Uri.fromFile(new File(str)) : parse;
                    }
                }
                // A null or empty string, or a Uri the delegate refuses, yields null rather than
                // an exception.
                if (uri != null) {
                    ModelLoader modelLoader = this.delegate;
                    if (modelLoader.handles(uri)) {
                        return modelLoader.buildLoadData(uri, width, height, options);
                    }
                }
                return null;
            default:
                URL url = (URL) obj;
                return this.delegate.buildLoadData(new UrlFetcher(url), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object obj) {
        // The casts throw ClassCastException for a model of the wrong class. Otherwise the result
        // is true for every input.
        switch (this.type) {
            case 0:
                String str = (String) obj;
                break;
            default:
                URL url = (URL) obj;
                break;
        }
        return true;
    }
}
