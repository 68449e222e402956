package app.ui.fastscroll

/** Marks the object that owns a list's item selection (implemented by [SelectionManager]). */
interface SelectionDelegate
