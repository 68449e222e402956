package app.ui.hierarchy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A tip bubble shown under an anchor view, with a colour and a text. */
public class TabDelegate {
    public final View anchor;
    public int colorCode = Color.parseColor("#AE000000");
    public int backgroundColor = colorCode;
    public String simpleName;
    public String text;
    /** Also runs when the tip is tapped (the tap dismisses it). */
    public View.OnClickListener clickListener;
    private boolean cancelable = true;
    private TooltipPosition position;
    private PopupWindow popup;

    public TabDelegate(View anchor) {
        this.anchor = anchor;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public int getColor() {
        return backgroundColor;
    }

    public void setColor(int color) {
        backgroundColor = color;
    }

    public boolean isActive() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    public static void show(TabDelegate tip, TooltipPosition position) {
        tip.dismiss();
        tip.position = position;
        TextView label = new TextView(tip.anchor.getContext());
        label.setText(tip.text != null ? tip.text : tip.simpleName);
        label.setTextColor(Color.WHITE);
        int pad = (int) (12 * tip.anchor.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(pad);
        // backgroundColor wins when it was set apart from the default colorCode.
        bubble.setColor(tip.backgroundColor != Color.parseColor("#AE000000") ? tip.backgroundColor : tip.colorCode);
        label.setBackground(bubble);
        PopupWindow window = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(tip.cancelable);
        window.setFocusable(tip.cancelable);
        label.setOnClickListener(v -> {
            tip.dismiss();
            if (tip.clickListener != null) {
                tip.clickListener.onClick(v);
            }
        });
        tip.popup = window;
        place(tip, window, false);
    }

    /** Moves a shown tip after the anchor changed size or place. */
    public static void update(TabDelegate tip) {
        if (tip.isActive()) {
            place(tip, tip.popup, true);
        }
    }

    /** Moves this tip if it is shown. */
    public void update() {
        update(this);
    }

    public static void refreshLayout(TabDelegate tip) {
        update(tip);
    }

    private static void place(TabDelegate tip, PopupWindow window, boolean moving) {
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = tip.position == TooltipPosition.BOTTOM_LEFT ? 0 : (tip.anchor.getWidth() - content.getMeasuredWidth()) / 2;
        if (moving) {
            window.update(tip.anchor, x, 0, -1, -1);
        } else if (tip.anchor.getWindowToken() != null) {
            window.showAsDropDown(tip.anchor, x, 0, Gravity.START);
        }
    }

    /** Whether the tip is showing (the shrunk name callers use). */
    public boolean f() {
        return isActive();
    }

    /** Places the tip again after the window width changed. */
    public void layoutTabs(boolean animate) {
        refreshLayout(this);
    }
}
