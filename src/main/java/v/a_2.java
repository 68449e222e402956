package v;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Shrunk name the decompiled code calls for androidx.datastore.preferences.core.PreferencesKt.edit. */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static Object j(DataStore dataStore, Function2 transform, Continuation continuation) {
        return PreferencesKt.edit(dataStore, transform, continuation);
    }
}
