/*
 * Zero-argument lambda over one DataStoreCore. Variant 0 returns the filePath of the store's
 * lazily created FileDataStore. Any other variant creates that FileDataStore after claiming its
 * canonical path in the shared active set. The claim is paired with a ProducerLambda of variant 0,
 * which removes the same path under the same lock.
 */
package data;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class StoreCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final DataStoreCore store;

    public StoreCreator(DataStoreCore store, int variant) {
        super(0);
        this.variant = variant;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch(this.variant) {
            case 0:
                // Reading storeLazy creates the FileDataStore on first access if it does not exist
                // yet.
                return ((FileDataStore) this.store.storeLazy.getValue()).filePath;
            default:
                FileRegistry registry = this.store.registry;
                File canonicalFile;
                try {
                    // Canonicalizing first means two spellings of one file, such as dir/../a and
                    // a, map to the same registry entry.
                    canonicalFile = ((File) registry.fileProvider.invoke()).getCanonicalFile();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                synchronized(FileRegistry.lock) {
                    String path = canonicalFile.getAbsolutePath();
                    Set activePaths = FileRegistry.activePaths;
                    // The check and the add happen in one synchronized block, so two stores racing
                    // for the same path cannot both get past it.
                    if (activePaths.contains(path)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }

                    activePaths.add(path);
                }

                // The removal lambda captures this same canonical File, so the path it removes
                // later matches the path added above.
                return new FileDataStore(canonicalFile, registry.serializer, (FilePath) registry.pathMapper.invoke(canonicalFile), new ProducerLambda(0, canonicalFile));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets a checked IOException escape without being declared.
        throw (T) thrown;
    }
}
