package app.doze2;

import java.util.List;

import app.backup.SystemWhitelistApp;

/**
 * Whitelist screen state. Two states are equal when both list and loading match.
 */
public final class DozeWhiteListUiState {
    public final List list;
    public final boolean loading;
    // The same list under the name the Kotlin callers use.
    public final List<SystemWhitelistApp> items;

    public DozeWhiteListUiState(List list, boolean loading) {
        this.list = list;
        this.loading = loading;
        this.items = list;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DozeWhiteListUiState)) return false;

        final DozeWhiteListUiState whiteList = (DozeWhiteListUiState)o;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(list, whiteList.list)) return false;
        if (loading != whiteList.loading) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. list must be
        // non-null here.
        return list.hashCode() * 31 + (loading ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "DozeWhiteListUIState(\u2588\u2588)";
    }

    /** loading is set while the list is (re)loading: the screen then shows its progress bar. */
    public final boolean isLoading() {
        return this.loading;
    }
}
