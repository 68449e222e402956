/*
 * One class plays several roles, chosen by an integer type. As a factory it builds a model loader
 * for each type: unit loaders, list loaders wrapping another instance, URI-or-URL loaders that get
 * their delegate from the registry, or a URL stream loader by default. It reports a resource class
 * for each type, and as an encoder it hands a ByteBuffer and a target file on. decodeDataUrl is a
 * standalone helper that turns a base64 image data URL into an in-memory stream.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferEncoder implements ModelLoaderFactory, p6.b_2 {
    /**
     * Type 0, so create on this shared instance returns UnitModelLoader.INSTANCE.
     */
    public static final ByteBufferEncoder instance = new ByteBufferEncoder(0);
    public final int type;

    public ByteBufferEncoder(int i) {
        this.type = i;
    }

    /**
     * The checks run in order: the "data:image" prefix, then a comma (char 44), then ";base64"
     * just before that comma. For "data:image/png;base64,AAAA" the text after the comma is decoded
     * with Base64 flags 0. Each failed check throws its own IllegalArgumentException, and a
     * malformed payload makes Base64.decode throw as well.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            int indexOf = str.indexOf(44);
            if (indexOf != -1) {
                if (str.substring(0, indexOf).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
                }
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    @Override
    public final ModelLoader create(ModelLoaderRegistry modelLoaderRegistry) {
        // Types 2 and 4 wrap new instances of types 1 and 3, whose getResourceClass gives
        // ByteBuffer and InputStream. Types 11 to 13 ask the registry for a Uri loader to a given
        // data class, which re-enters the registry while it is still resolving this entry. Every
        // other type, including the registry's default type 10, takes the default branch.
        switch (this.type) {
            case 0:
                return UnitModelLoader.INSTANCE;
            case 2:
                return new ListLoaderFactory(0, new ByteBufferEncoder(1));
            case 4:
                return new ListLoaderFactory(0, new ByteBufferEncoder(3));
            case 6:
                return new UnitModelLoader(1);
            case 11:
                return new UriOrUrlLoader(modelLoaderRegistry.build(Uri.class, AssetFileDescriptor.class), 0);
            case 12:
                return new UriOrUrlLoader(modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 13:
                return new UriOrUrlLoader(modelLoaderRegistry.build(Uri.class, InputStream.class), 0);
            default:
                return new UrlStreamLoader(modelLoaderRegistry.build(UrlFetcher.class, InputStream.class));
        }
    }

    /**
     * Types other than 1 and 8 report InputStream, so case 3 gives the same result as the default.
     */
    public final Class getResourceClass() {
        switch (this.type) {
            case 1:
                return ByteBuffer.class;
            case 3:
                return InputStream.class;
            case 8:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Hands the buffer and file to m7.b_2.d and reports true. An IOException from that call
     * becomes false instead of propagating, and a non-ByteBuffer obj fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean g(Object obj, File file, p6.h_2 options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            m7.b_2.d(byteBuffer, file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }
}
