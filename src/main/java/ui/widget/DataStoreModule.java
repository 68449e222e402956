package ui.widget;

/** Hilt module instance held by the application component; it carries no state. */
public final class DataStoreModule {
}
