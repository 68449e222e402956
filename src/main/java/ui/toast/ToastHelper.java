package ui.toast;

/** Hilt module instance passed to the application component; it carries no state. */
public final class ToastHelper {
}
