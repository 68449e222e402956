/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders from them on request. Lookups walk the entries in registration order, match
 * them by assignability and ask each matching factory to create its loader, passing the registry
 * itself so the factory can look up nested loaders. The shared resolving set marks entries whose
 * factory is running, so a nested lookup skips them instead of looping. All four public methods
 * are synchronized on the registry, and a failure in either loader lookup clears that set before
 * rethrowing.
 */
package app.loader;

import app.worker.g1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public static final ByteBufferEncoder defaultFactory = new ByteBufferEncoder(10);
    public static final UnitModelLoader emptyModelLoader = new UnitModelLoader(2);
    public final g1_2 context;
    public final ByteBufferEncoder factory;
    // Entries currently being resolved; skipped to avoid recursive lookups.
    public final HashSet resolving;
    public final ArrayList entries;

    public ModelLoaderRegistry(g1_2 serviceHolder) {
        this.entries = new ArrayList();
        this.resolving = new HashSet();
        this.context = serviceHolder;
        this.factory = defaultFactory;
    }

    public final synchronized void register(Class cls, Class cls2, ModelLoaderFactory modelLoaderFactory) {
        ModelLoaderEntry modelLoaderEntry = new ModelLoaderEntry(cls, cls2, modelLoaderFactory);
        ArrayList arrayList = this.entries;
        // Appending at size() keeps registration order, which is the order lookups try factories
        // and the order loaders appear in results.
        arrayList.add(arrayList.size(), modelLoaderEntry);
    }

    /**
     * Matches on the model class only. An entry already being resolved is skipped with no other
     * effect.
     */
    public final synchronized ArrayList getModelLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) it.next();
                if (!this.resolving.contains(modelLoaderEntry) && modelLoaderEntry.modelClass.isAssignableFrom(cls)) {
                    this.resolving.add(modelLoaderEntry);
                    // create may call back into build or getModelLoaders on this same registry.
                    // The thread already holds the monitor, so the synchronized re-entry is
                    // allowed, and the resolving mark stops this entry from being created again
                    // inside itself.
                    arrayList.add(modelLoaderEntry.factory.create(this));
                    this.resolving.remove(modelLoaderEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            // Clearing the whole set, not only this entry, leaves no stale marks behind when a
            // nested create throws. The exception is then rethrown unchanged.
            this.resolving.clear();
            throw th;
        }
    }

    public final synchronized ModelLoader build(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            boolean z = false;
            while (it.hasNext()) {
                ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) it.next();
                if (!this.resolving.contains(modelLoaderEntry)) {
                    // An entry matches when its model class is a supertype of cls and its data
                    // class a supertype of cls2. For example, build(Uri.class, InputStream.class)
                    // is answered by entries registered for Uri with InputStream data.
                    if (modelLoaderEntry.modelClass.isAssignableFrom(cls) && modelLoaderEntry.dataClass.isAssignableFrom(cls2)) {
                        this.resolving.add(modelLoaderEntry);
                        arrayList.add(modelLoaderEntry.factory.create(this));
                        this.resolving.remove(modelLoaderEntry);
                    }
                } else {
                    z = true;
                }
            }
            // Two or more matches are combined into one MultiModelLoader with type 2 over the list
            // and the shared context.
            if (arrayList.size() > 1) {
                ByteBufferEncoder loaderFactory = this.factory;
                g1_2 pool = this.context;
                loaderFactory.getClass();
                return new MultiModelLoader(2, arrayList, pool);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else {
                // Only fail when nothing was skipped because of a recursive lookup.
                if (!z) {
                    throw new m6.i_2("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
                }
                // When the only candidates were being resolved higher up the stack, the nested
                // call gets the shared empty UnitModelLoader(2) instead of an exception, so the
                // outer lookup can carry on.
                return emptyModelLoader;
            }
        } catch (Throwable th) {
            this.resolving.clear();
            throw th;
        }
    }

    /**
     * Lists each distinct data class among entries whose model class accepts cls, in
     * first-registered order. Unlike the loader lookups, it ignores the resolving set.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) it.next();
            if (!arrayList.contains(modelLoaderEntry.dataClass) && modelLoaderEntry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(modelLoaderEntry.dataClass);
            }
        }
        return arrayList;
    }
}
