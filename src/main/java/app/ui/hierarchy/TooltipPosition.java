package app.ui.hierarchy;

/** Where a TabDelegate tooltip sits against its anchor: centred, or at the anchor's left edge. */
public enum TooltipPosition {
    DEFAULT,
    BOTTOM_LEFT
}
