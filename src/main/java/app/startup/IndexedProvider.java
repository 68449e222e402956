/*
 * Builds one of four UI helper objects by index, new on every get. AppComponent wraps each index
 * in DoubleCheck, so one object serves each activity component.
 */
package app.startup;

import dagger.internal.Provider;

import app.ui.holder.DozeHistoryAdapter;
import app.ui.holder.DozeWhiteListAdapter;
import app.language.LanguageAdapter;
import app.language.StringDiffCallback;
import app.qstile.reorder.ReorderController;

public final class IndexedProvider implements Provider {
    public final int index;

    public IndexedProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new DozeHistoryAdapter();
            case 1:
                return new DozeWhiteListAdapter();
            case 2:
                LanguageAdapter languageAdapter = new LanguageAdapter(StringDiffCallback.INSTANCE);
                // Starts with selectedPosition -1, which is not a valid adapter position.
                languageAdapter.selectedPosition = -1;
                return languageAdapter;
            case 3:
                return new ReorderController();
            default:
                // Indices other than 0 to 3 throw AssertionError with the index.
                throw new AssertionError(this.index);
        }
    }
}
