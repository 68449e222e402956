/*
 * When the popup is dismissed, detaches the given layout listener from the anchor's host view, so
 * the listener stops running once the popup is gone.
 */
package ui.widget;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import menu.GlobalLayoutCallback;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final DropdownPopup anchor;
    public final GlobalLayoutCallback layoutListener;

    public PopupDismissListener(DropdownPopup anchor, GlobalLayoutCallback layoutListener) {
        this.anchor = anchor;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.anchor.hostView.getViewTreeObserver();
        // A dead observer throws on removal, so the listener is removed only while the observer is
        // alive.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
