/*
 * Single layout-change listener that runs one of several view actions, chosen by kind. It casts
 * target to the type that kind expects, so a mismatched target fails with ClassCastException.
 * Kinds 0–4, 6, 7, 9, 12 and 13 unregister themselves first, so each runs once after the next
 * layout. Kinds 5, 8, 10 and the default stay registered and repeat on every layout pass. Kind 11
 * throws.
 */
package app.profiles;

import app.worker.CoroutineBlock;
import androidx.lifecycle.LifecycleOwnerKt;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.core.widget.NestedScrollView;

import app.ui.SlidingPanel;

import app.ui.drawer.DrawerMenuItemView;

import app.ui.hierarchy.NetSpeedProvider;
import app.ui.hierarchy.TabDelegate;
import app.ui.hierarchy.TooltipPosition;

import app.util2.DisplayUtilsKt;

import app.toolbar.select.v_2;

import com.google.android.material.appbar.AppBarLayout;
import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.about.AboutActivity;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import dev.oneuiproject.oneui.layout.AppInfoLayout;
import dev.oneuiproject.oneui.navigation.widget.DrawerActionViewContainer;
import dev.oneuiproject.oneui.widget.BottomTabLayout;

import gd.RefreshRatesFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.widget.ComponentSettings;
import ui.widget.DropDownHost;
import ui.widget.ReflectionCompat;

import z8.PopupHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Layout-change listener; {@link #kind} selects the action run for {@link #target}.
 * Most kinds act once and then unregister themselves.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /**
     * Its type depends on kind and is cast on every call.
     */
    public final Object target;

    public final int kind;

    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Removing the listener first makes this a one-shot: later layouts, including any
                // the update triggers, do not call it again.
                view.removeOnLayoutChangeListener(this);
                TabDelegate.update((TabDelegate) this.target);
                break;
            case 1:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    ShortcutsActivity activity = (ShortcutsActivity) this.target;
                    String string = activity.getString(R.string.shortcuts_swipe_tip);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Launches CoroutineBlock variant 1 with the swipe-tip text on the activity's
                    // lifecycle scope, so the coroutine is cancelled when the activity's lifecycle
                    // is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(activity, string, null, activity, 1));
                    break;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    AboutActivity aboutActivity = (AboutActivity) this.target;
                    // A finishing or destroyed activity gets no tooltip, but the listener has
                    // still been removed.
                    if (!aboutActivity.isFinishing() && !aboutActivity.isDestroyed()) {
                        ComponentSettings binding = aboutActivity.binding;
                        if (binding == null) {
                            // Throws if the activity's binding was never set; the null assignment
                            // after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        AppBarLayout appBarLayout = ((AppInfoLayout) binding.appInfoLayout).getAppBarLayout();
                        String expandHint = aboutActivity.getString(R.string.expand_appbar);
                        Intrinsics.checkNotNullExpressionValue(expandHint, "getString(...)");

                        TabDelegate tooltip = new TabDelegate(appBarLayout);
                        tooltip.setCancelable(true);
                        tooltip.backgroundColor = Color.parseColor("#AE000000");
                        tooltip.text = expandHint;
                        // Any tooltip the activity still holds is dismissed before it is replaced,
                        // so at most one stays referenced.
                        TabDelegate prevTooltip = aboutActivity.tooltip;
                        if (prevTooltip != null) {
                            prevTooltip.dismiss();
                        }
                        aboutActivity.tooltip = tooltip;

                        // Overrides the colour set above; this is the colour the shown tooltip
                        // uses.
                        tooltip.backgroundColor = Color.parseColor("#EAB65205");
                        TabDelegate.show(tooltip, TooltipPosition.DEFAULT);
                    }
                    break;
                }
            case 3:
                {
                    v_2 holder = (v_2) this.target;
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    holder.getContainerLayout$oneui_design_release().e(true);
                    break;
                }
            case 4:
                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener(this);
                ((SlidingPanel) this.target).setExpanded(true);
                break;
            case 5:
                ((NestedScrollView) this.target).post(((NestedScrollView) this.target).o0);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener(this);
                // Refreshes the rates once, after the first layout.
                RefreshRatesFragment.refreshRates((RefreshRatesFragment) this.target);
                break;
            case 7:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    DozeWhiteActivity activity = (DozeWhiteActivity) this.target;
                    String string = activity.getString(R.string.disable_to_remove_whitelist);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Same flow as kind 1, but with CoroutineBlock variant 14 and the
                    // whitelist-removal hint.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(activity, string, null, activity, 14));
                    break;
                }
            case 8:
                {
                    // Keep the overlay drawable's bounds in sync with the visible anchor view.
                    l8.a_2 holder = (l8.a_2) this.target;
                    View anchor = holder.B;
                    // Runs on every layout. A hidden or gone anchor, or a missing overlay, leaves
                    // the previous bounds in place.
                    if (anchor.getVisibility() == View.VISIBLE) {
                        u7.a_2 overlay = holder.Q;
                        if (overlay != null) {
                            Rect bounds = new Rect();
                            // getDrawingRect gives the anchor's own coordinates, so the bounds
                            // start at its scroll offset rather than its position in the parent.
                            anchor.getDrawingRect(bounds);
                            overlay.setBounds(bounds);
                            overlay.i(anchor, null);
                        }
                    }
                    break;
                }
            case 9:
                {
                    DrawerMenuItemView itemView = (DrawerMenuItemView) this.target;
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    // States 1, 0/2 and 3 are handled; any other state changes nothing, though the
                    // listener is already removed.
                    switch (itemView.state) {
                        case 1:
                            {
                                View icon = itemView.iconView;
                                if (icon == null) {
                                    // Each of these throws if the item's views were not bound yet;
                                    // the null assignment after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                    icon = null;
                                }
                                // In state 1 the icon is fully opaque when enabled and half
                                // transparent when disabled.
                                icon.setAlpha(!itemView.isEnabled() ? 0.5f : 1.0f);
                                // The same progress value drives the title and ripple alpha.
                                float progress = itemView.progressFor(1.0f);
                                View title = itemView.titleView;
                                if (title == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                                    title = null;
                                }
                                title.setAlpha(progress);
                                View ripple = itemView.rippleBackgroundView;
                                if (ripple == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rippleBackgroundView");
                                    ripple = null;
                                }
                                ripple.setAlpha(progress);
                                View indicator = itemView.indicatorView;
                                if (indicator != null) {
                                    // The indicator shows only when offset is exactly 0.
                                    indicator.setVisibility(itemView.offset == 0.0f ? View.VISIBLE : View.GONE);
                                    View marginIcon = itemView.iconView;
                                    if (marginIcon == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                        marginIcon = null;
                                    }
                                    float indicatorMarginStart = 0.0f;
                                    float marginStart = 0.0f;
                                    ViewGroup.LayoutParams iconParams = marginIcon.getLayoutParams();
                                    if (iconParams instanceof ViewGroup.MarginLayoutParams) {
                                        marginStart = ((ViewGroup.MarginLayoutParams) iconParams).getMarginStart();
                                    }
                                    int width = indicator.getWidth();
                                    View widthIcon = itemView.iconView;
                                    if (widthIcon == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                        widthIcon = null;
                                    }
                                    float widthDiff = width - widthIcon.getWidth();
                                    // Margin that centres the indicator over the icon. For
                                    // example, icon margin 16 px, indicator 40 px and icon 24 px
                                    // give a difference of 16 and a desired margin of 16 − 8 = 8
                                    // px.
                                    float desired = marginStart - widthDiff / 2.0f;
                                    ViewGroup.LayoutParams indicatorParams = indicator.getLayoutParams();
                                    if (indicatorParams instanceof ViewGroup.MarginLayoutParams) {
                                        indicatorMarginStart = ((ViewGroup.MarginLayoutParams) indicatorParams).getMarginStart();
                                    }
                                    // Continuing the example, an indicator margin of 4 px gives a
                                    // shift of 8 − 4 = 4 px.
                                    float shift = desired - indicatorMarginStart;
                                    View shiftedIcon = itemView.iconView;
                                    if (shiftedIcon == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                        shiftedIcon = null;
                                    }
                                    // Slide the icon toward the indicator as the progress drops.
                                    float factor = DisplayUtilsKt.coerceInFloat(1.0f - progress, 0.0f, 1.0f);
                                    float offsetDirection = !itemView.isRtl() ? -1.0f : 1.0f;
                                    // With shift 4 and progress 0.25 the factor is 0.75, so the
                                    // icon moves by −3 px in left-to-right layouts and +3 px in
                                    // right-to-left.
                                    shiftedIcon.setTranslationX((shift * factor) * offsetDirection);
                                }
                                if (itemView.isInEditMode()) {
                                    View editIcon = itemView.iconView;
                                    if (editIcon == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                        editIcon = null;
                                    }
                                    Resources viewResources = itemView.getResources();
                                    Intrinsics.checkNotNullExpressionValue(viewResources, "getResources(...)");
                                    // 10 dp in pixels, truncated; at density 2.75 this is 27 px.
                                    int density = (int) (10.0f * viewResources.getDisplayMetrics().density);
                                    // In edit mode this replaces any translation set above with a
                                    // fixed leftward offset.
                                    editIcon.setTranslationX(-density);
                                    break;
                                }
                                break;
                            }
                        case 0:
                        case 2:
                            {
                                View icon = itemView.iconView;
                                if (icon == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                    icon = null;
                                }
                                // In states 0 and 2 the icon is dimmer than in state 1: 0.7 when
                                // enabled, 0.4 when disabled.
                                icon.setAlpha(!itemView.isEnabled() ? 0.4f : 0.7f);
                                float progress = itemView.progressFor(0.95f);
                                View title = itemView.titleView;
                                if (title == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                                    title = null;
                                }
                                title.setAlpha(progress);
                                View ripple = itemView.rippleBackgroundView;
                                if (ripple == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rippleBackgroundView");
                                    ripple = null;
                                }
                                ripple.setAlpha(progress);
                                View indicator = itemView.indicatorView;
                                if (indicator != null) {
                                    // The indicator is visible while offset is below 0.5 and gone
                                    // from 0.5 up.
                                    indicator.setVisibility(!((double) itemView.offset < 0.5d) ? View.GONE : View.VISIBLE);
                                    if (indicator.isSelected()) {
                                        // A selected indicator fades quickly. At progress 0.05 the
                                        // alpha is 1 − 0.6 = 0.4, and it is fully transparent from
                                        // progress 1/12 (about 0.083) upward.
                                        float remaining = 1.0f - Math.min(progress * 12.0f, 1.0f);
                                        indicator.setAlpha(remaining);
                                    }
                                }
                                DrawerActionViewContainer actionContainer = itemView.actionContainer;
                                if (actionContainer != null) {
                                    // The action views follow the same offset as the item.
                                    actionContainer.setOffset(itemView.offset);
                                }
                                break;
                            }
                        case 3:
                            {
                                // In state 3 one progress value sets both the icon and title
                                // alpha.
                                float f = itemView.progressFor(0.65f);
                                View icon = itemView.iconView;
                                if (icon == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("iconView");
                                    icon = null;
                                }
                                icon.setAlpha(f);
                                View title = itemView.titleView;
                                if (title == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                                    title = null;
                                }
                                title.setAlpha(f);
                                // The whole item is gone once progress is at or below 0.05.
                                itemView.setVisibility(!(f > 0.05f) ? View.GONE : View.VISIBLE);
                                break;
                            }
                    }
                    break;
                }
            case 10:
                {
                    // Match the drop-down to the anchor's width, including the background padding.
                    DropDownHost dropDownHost = (DropDownHost) this.target;
                    AutoCompleteTextView tv = dropDownHost.searchInput;
                    View anchor = dropDownHost.anchorView;
                    // Widths of 0 or 1, as before the anchor is laid out, are skipped. The
                    // listener stays registered, so a later layout applies the size.
                    if (anchor.getWidth() > 1) {
                        Rect dropDownPadding = new Rect();
                        boolean atLeastR = ReflectionCompat.isAtLeastR;
                        boolean isRtl = dropDownHost.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                        if (tv.getDropDownBackground() != null) {
                            // Without a drop-down background the padding stays all zeros.
                            tv.getDropDownBackground().getPadding(dropDownPadding);
                        }

                        // Both branches give the negative left padding, which moves the popup left
                        // so its content lines up with the anchor's left edge.
                        int horizontalOffset = isRtl ? -dropDownPadding.left : 0 - dropDownPadding.left;
                        tv.setDropDownHorizontalOffset(horizontalOffset);
                        // For example, an anchor 300 px wide with 8 px padding on each side gives
                        // a 316 px popup at offset −8.
                        tv.setDropDownWidth(anchor.getWidth() + dropDownPadding.left + dropDownPadding.right);
                        if (tv.isPopupShowing()) {
                            // Showing an open popup again applies the new width and offset right
                            // away.
                            tv.showDropDown();
                        }
                    }
                    break;
                }
            case 11:
                // Kind 11 always throws NullPointerException.
                throw null;
            case 12:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    BottomTabLayout bottomTabLayout = (BottomTabLayout) target;
                    int layoutValue = BottomTabLayout.V0;
                    bottomTabLayout.G();
                    break;
                }
            case 13:
                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener(this);
                ((NetSpeedProvider) this.target).update();
                break;
            default:
                {
                    // Default kind stays registered and records the view's on-screen x and the
                    // window's visible frame on every layout.
                    PopupHolder popupHolder = (PopupHolder) this.target;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Only the x coordinate is stored; the y in location[1] is discarded.
                    popupHolder.anchorX = location[0];
                    Rect visibleFrame = popupHolder.visibleFrame;
                    // Fills the holder's existing Rect in place, so no new object is assigned.
                    view.getWindowVisibleDisplayFrame(visibleFrame);
                }
        }
    }
}
