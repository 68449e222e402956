package data;

import java.io.File;
import java.io.IOException;

/**
 * A mapping function that takes a given File and returns the absolute path to its canonical form.
 */
public final class CanonicalPathMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CanonicalPathMapper INSTANCE = new CanonicalPathMapper(1);

    public CanonicalPathMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        File file = (File) value;
        try {
            // Canonicalizing first resolves relative segments and symbolic links, so two spellings
            // of one file yield the same FilePath.
            String absolutePath = file.getCanonicalFile().getAbsolutePath();
            return new FilePath(absolutePath);
        } catch (IOException e) {
            // The IOException escapes unchecked because this override declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
