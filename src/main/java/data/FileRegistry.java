/*
 * Holds what one store needs to open its file: the serializer, a supplier of the File and the
 * canonical-path mapper. It also keeps one set of active absolute paths that is shared across the
 * whole process.
 */
package data;

import java.util.LinkedHashSet;

/**
 * Tracks the absolute paths of the files that currently have an active store.
 */
public final class FileRegistry {
    public final DataSerializer serializer;
    public final kotlin.jvm.functions.Function1 pathMapper;
    public final kotlin.jvm.functions.Function0 fileProvider;
    /**
     * Both statics are shared by every registry; the shown callers hold this lock while reading or
     * changing activePaths.
     */
    public static final Object lock;
    public static final LinkedHashSet activePaths;

    public FileRegistry(DataSerializer serializer, kotlin.jvm.functions.Function0 fileProvider) {
        this.serializer = serializer;
        this.pathMapper = CanonicalPathMapper.INSTANCE;
        this.fileProvider = fileProvider;
    }

    static {
        activePaths = new LinkedHashSet<>();
        lock = new Object();
    }
}
