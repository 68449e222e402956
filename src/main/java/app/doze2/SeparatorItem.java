/*
 * List row separating doze entries. It carries only its index text, and equality and hashing both
 * follow that text.
 */
package app.doze2;

public final class SeparatorItem extends DozeListItemUiModel {
    public final String indexText;

    public SeparatorItem(String indexText) {
        this.indexText = indexText;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SeparatorItem)) return false;

        final SeparatorItem separatorItem = (SeparatorItem)o;

        // areEqual treats two null texts as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(indexText, separatorItem.indexText)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the text's own hash, so equal separators hash alike.
        return indexText.hashCode();
    }

    @Override
    public String toString() {
        // For example, index text "Today" prints as SeparatorItem(indexText=Today).
        StringBuilder builder = new StringBuilder("SeparatorItem(indexText=").append(indexText).append(')');
        return builder.toString();
    }
}
