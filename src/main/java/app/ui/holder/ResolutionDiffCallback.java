/*
 * DiffUtil item callback with two shared instances. Variant 0 uses DozeItem.equals for both
 * identity and content; variant 1 matches SystemWhitelistApp entries by packageName for identity
 * and by equals for content. For variant 1, every pair that has the same identity but different
 * content reports WHITE_TYPE_CHANGED as its payload, so the row can be partly rebound.
 */
package app.ui.holder;

import app.doze2.DozeItem;

import app.backup.SystemWhitelistApp;

public final class ResolutionDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public static final ResolutionDiffCallback ITEM_CALLBACK = new ResolutionDiffCallback(0);
    public static final ResolutionDiffCallback RESOLUTION_CALLBACK = new ResolutionDiffCallback(1);
    public final int variant;

    public ResolutionDiffCallback(int i) {
        this.variant = i;
    }
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Because identity and content use the same test, a changed DozeItem appears to
                // DiffUtil as a removal plus an insertion, not as a change.
                return ((DozeItem) obj).equals((DozeItem) obj2);
            default:
                SystemWhitelistApp oldItem = (SystemWhitelistApp) obj;
                SystemWhitelistApp newItem = (SystemWhitelistApp) obj2;
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((DozeItem) obj).equals((DozeItem) obj2);
            default:
                SystemWhitelistApp oldItem = (SystemWhitelistApp) obj;
                SystemWhitelistApp newItem = (SystemWhitelistApp) obj2;
                return oldItem.packageName.equals(newItem.packageName);
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        // Variant 0 keeps the default behaviour, which returns null, so no payload is sent.
        if (this.variant != 1) {
            return super.getChangePayload(obj, obj2);
        }
        SystemWhitelistApp oldItem = (SystemWhitelistApp) obj;
        SystemWhitelistApp newItem = (SystemWhitelistApp) obj2;
        return ItemChangeType.WHITE_TYPE_CHANGED;
    }
}
