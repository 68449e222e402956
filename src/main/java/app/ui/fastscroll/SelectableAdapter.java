package app.ui.fastscroll;

/** Marks an adapter whose rows can be selected through a SelectionManager. */
public interface SelectableAdapter {
}
