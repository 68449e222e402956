/*
 * Swipe handling for the shortcuts list of ShortcutsActivity, built on ItemTouchHelper.
 * onSelectedChanged marks a swipe as started and records the row's view. onChildDraw then paints,
 * through the background helper, a revealed background bitmap behind the sliding, fading row.
 * onSwiped pins the shortcut when it is already a dynamic shortcut, otherwise shows a snackbar,
 * and then restores the row. The swiping flag links these calls, so drawing and pinning happen
 * only between a swipe selection and the end of onSwiped. The adapter's target must be a
 * ShortcutsActivity and each view holder a ReorderViewHolder.
 */
package app.ui.swipe;

import app.http.holders.CompatAdapter;
import app.profiles.ShortcutUiState;
import app.qstile.reorder.ReorderViewHolder;
import app.shortcuts.ShortcutInfoFactory;
import android.content.pm.ShortcutManager;

import android.app.PendingIntent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import androidx.recyclerview.widget.ItemTouchHelper;
import q3.h2_2;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

public final class ShortcutSwipeCallback extends ItemTouchHelper.Callback {
    public final h2_2 backgroundHelper;
    public final CompatAdapter adapter;
    /**
     * True from a swipe selection until onSwiped resets the row. While it is true, a new selection
     * first restores the old row's translation and alpha.
     */
    public boolean hasSwipedView;
    /**
     * Computed once, from the default locale at construction; 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public final boolean isRtl;
    public boolean swiping;
    public View swipedView;

    public ShortcutSwipeCallback(h2_2 backgroundHelper, CompatAdapter adapter) {
        this.backgroundHelper = backgroundHelper;
        this.adapter = adapter;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        this.isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == 1;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, ViewHolder viewholder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewholder, "viewholder");
        View view = this.swipedView;
        // swipedView must already have been set by onSelectedChanged, or checkNotNull throws.
        Intrinsics.checkNotNull(view);
        this.backgroundHelper.b(view);
        this.hasSwipedView = true;
        super.clearView(recyclerView, viewholder);
    }

    @Override
    public final long getAnimationDuration(RecyclerView recyclerView, int i, float animateDx, float animateDy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 4 is ItemTouchHelper.ANIMATION_TYPE_SWIPE_CANCEL, so a row springing back takes 250 ms
        // and every other animation takes 100 ms.
        if (i == 4) {
            return 250L;
        }
        return 100L;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewholder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewholder, "viewholder");
        ShortcutsActivity shortcutsActivity = (ShortcutsActivity) this.adapter.target;
        Integer draggingPosition = shortcutsActivity.getShortcutAdapter().draggedPosition;
        // Only enabled shortcuts can be swiped, and not while the list is being reordered.
        boolean swipeEnd = draggingPosition == null && ((SwitchItemView) ((ReorderViewHolder) viewholder).binding.switchView).i.isChecked();
        boolean swipeStart = shortcutsActivity.getShortcutAdapter().draggedPosition == null && ((SwitchItemView) ((ReorderViewHolder) viewholder).binding.switchView).i.isChecked();
        // 16 and 32 are ItemTouchHelper.START and END, and shifting by 8 places them in the swipe
        // bits with the drag bits left at zero. Both conditions test the same thing, so an enabled
        // row outside a drag gets (16 + 32) << 8 = 12288 in either layout direction, and any other
        // row gets 0.
        int flags = 0;
        boolean isRtl = this.isRtl;
        if (swipeStart) {
            flags = isRtl ? 32 : 16;
        }
        if (swipeEnd) {
            flags += !isRtl ? 32 : 16;
        }
        return flags << 8;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, ViewHolder viewholder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(viewholder, "viewholder");
        // Draws only while a swipe chosen in onSelectedChanged is in progress. The superclass is
        // not called, so the row's translation is set here.
        if (this.swiping) {
            View view = this.swipedView;
            Intrinsics.checkNotNull(view);
            h2_2 helper = this.backgroundHelper;
            View parentView = helper.h;
            Objects.toString(view);
            // A row that is back at rest after release only has its background cleared.
            if (dX == 0.0f && !isCurrentlyActive) {
                helper.b(view);
                return;
            }
            float swipeRatio = dX / view.getWidth();
            int[] parentLocation = new int[2];
            parentView.getLocationInWindow(parentLocation);
            int[] viewLocation = new int[2];
            // Translation is zeroed before measuring so the window position is the row's resting
            // place. It is restored from dX further down.
            view.setTranslationX(0.0f);
            view.getLocationInWindow(viewLocation);
            // Makes the x position relative to the helper's parent view, which is where the
            // background is drawn.
            viewLocation[0] = viewLocation[0] - parentLocation[0];
            int top = h2_2.a(view);
            int viewWidth = view.getWidth();
            int height = view.getHeight();
            helper.k = new Rect(view.getPaddingLeft() + viewLocation[0], top, viewLocation[0] + viewWidth - view.getPaddingRight(), top + height);
            // The bitmap is allocated once, at the size of the first swiped row, and reused. It is
            // cleared to transparent on every frame.
            if (helper.i == null) {
                helper.i = Bitmap.createBitmap(viewWidth, height, Bitmap.Config.ARGB_8888);
            }
            Bitmap backgroundBitmap = helper.i;
            Canvas bitmapCanvas = new Canvas(backgroundBitmap);
            bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float halfWidth = viewWidth / 2.0f;
            float absDx = Math.abs(dX);
            // The opacity of the unrevealed part grows with the swipe up to half the width. For a
            // 1000 px row, a dX of 250 gives 250 / 500 * 255 = 127.5, and any |dX| of 500 or more
            // gives 255.
            float alpha = Math.min(absDx, halfWidth) / halfWidth * 255.0f;
            // The previous frame's opacity is kept in helper.m, so feedback fires only on the
            // frame that crosses 255 and not on every frame spent at it. Reaching and leaving full
            // opacity use different feedback constants.
            float previousAlpha = helper.m;
            // Haptic feedback when the swipe crosses the full-opacity threshold.
            if (previousAlpha != 255.0f && alpha == 255.0f) {
                view.performHapticFeedback(m6.e_2.W(108));
            } else if (previousAlpha == 255.0f && alpha != 255.0f) {
                view.performHapticFeedback(m6.e_2.W(109));
            }
            helper.m = alpha;
            // A positive dX puts the first icon at the left inset, centred vertically. For
            // example, a 48 px icon in a 120 px row is offset down by 36.
            if (swipeRatio > 0.0f) {
                Drawable drawable = helper.j.a;
                Rect iconBounds;
                if (drawable != null) {
                    Rect bounds = drawable.getBounds();
                    int iconWidth = bounds.width();
                    int iconHeight = bounds.height();
                    drawable.toString();
                    bounds.toString();
                    int iconPadding = helper.j.g;
                    iconBounds = new Rect(iconPadding, 0, iconWidth + iconPadding, iconHeight);
                    iconBounds.offset(0, (height - iconHeight) / 2);
                } else {
                    iconBounds = new Rect(0, 0, 0, 0);
                }
                int swipeX = (int) dX;
                // The revealed strip from 0 to dX is drawn fully opaque, and the rest of the row
                // is drawn with the computed opacity, using the same icon and colours.
                helper.c(bitmapCanvas, new Rect(0, 0, swipeX, height), iconBounds, drawable, helper.d, 255, helper.j.c, 0);
                helper.c(bitmapCanvas, new Rect(swipeX, 0, viewWidth, height), iconBounds, drawable, helper.d, (int) alpha, helper.j.c, 0);
            } else if (swipeRatio < 0.0f) {
                Drawable drawable2 = helper.j.b;
                Rect iconBounds;
                if (drawable2 != null) {
                    Rect bounds2 = drawable2.getBounds();
                    int iconWidth = bounds2.width();
                    int iconHeight = bounds2.height();
                    int iconRight = viewWidth - helper.j.g;
                    drawable2.toString();
                    bounds2.toString();
                    iconBounds = new Rect(iconRight - iconWidth, 0, iconRight, iconHeight);
                    iconBounds.offset(0, (height - iconHeight) / 2);
                } else {
                    iconBounds = new Rect(viewWidth, 0, viewWidth, 0);
                }
                int swipeX = viewWidth - (int) absDx;
                helper.c(bitmapCanvas, new Rect(swipeX, 0, viewWidth, height), iconBounds, drawable2, helper.e, 255, helper.j.d, 1);
                helper.c(bitmapCanvas, new Rect(0, 0, swipeX, height), iconBounds, drawable2, helper.e, (int) alpha, helper.j.d, 1);
            }
            view.setTranslationX(dX);
            float halfViewWidth = view.getWidth() / 2.0f;
            // Fades the row in the opposite direction to the background. A dX of 250 on a 1000 px
            // row gives an alpha of 0.5, and the row is fully transparent from half its width
            // onward.
            view.setAlpha(Math.min(1.0f - (Math.min(Math.abs(dX), halfViewWidth) / halfViewWidth), 1.0f));
            BitmapDrawable bitmapDrawable;
            if (helper.i == null) {
                bitmapDrawable = null;
            } else {
                Resources resources = parentView.getResources();
                bitmapDrawable = new BitmapDrawable(resources, helper.i);
                bitmapDrawable.setBounds(helper.k);
            }
            // The finished bitmap is wrapped in a drawable bounded to the computed rectangle. That
            // region of the parent is invalidated and the drawable is drawn onto the list's
            // canvas.
            helper.g = bitmapDrawable;
            if (bitmapDrawable != null) {
                parentView.invalidate(bitmapDrawable.getBounds());
                helper.g.draw(canvas);
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Accepts every move without changing any data.
        return true;
    }

    @Override
    public final void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE. Drag and idle states are ignored, as is the
        // null holder that comes with the idle state.
        if (viewHolder == null || actionState != 1) {
            return;
        }
        this.swiping = true;
        // A row left over from an earlier swipe is restored before the new one is recorded, so the
        // earlier row does not stay shifted or faded.
        if (this.hasSwipedView) {
            View view = this.swipedView;
            if (view != null) {
                this.backgroundHelper.b(view);
                View view2 = this.swipedView;
                Intrinsics.checkNotNull(view2);
                view2.setTranslationX(0.0f);
                View view3 = this.swipedView;
                Intrinsics.checkNotNull(view3);
                view3.setAlpha(1.0f);
            }
        }
        this.swipedView = viewHolder.itemView;
        this.hasSwipedView = true;
    }

    @Override
    public final void onSwiped(ViewHolder viewholder, int direction) {
        Intrinsics.checkNotNullParameter(viewholder, "viewholder");
        if (this.swiping) {
            // The binding adapter position indexes the current list of the activity's adapter to
            // find the swiped shortcut.
            int position = viewholder.getBindingAdapterPosition();
            ShortcutsActivity shortcutsActivity = (ShortcutsActivity) this.adapter.target;
            ShortcutInfo info = ShortcutInfoFactory.create(((ShortcutUiState) shortcutsActivity.getShortcutAdapter().getCurrentList().get(position)).shortcut, shortcutsActivity);
            ShortcutManager shortcutManager = shortcutsActivity.getSystemService(ShortcutManager.class);
            Iterable dynamicShortcuts = shortcutManager.getDynamicShortcuts();
            Intrinsics.checkNotNullExpressionValue(dynamicShortcuts, "getDynamicShortcuts(...)");
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dynamicShortcuts, 10));
            for (ShortcutInfo dynamicShortcut : (Iterable<ShortcutInfo>) dynamicShortcuts) {
                ids.add(dynamicShortcut.getId());
            }
            // Only shortcuts that are already applied can be pinned.
            if (ids.contains(info.getId())) {
                // The pin request uses, as its callback sender, an immutable broadcast
                // PendingIntent with request code 0 that wraps the result intent from
                // createShortcutResultIntent.
                shortcutManager.requestPinShortcut(info,
                        PendingIntent.getBroadcast(shortcutsActivity, 0, shortcutManager.createShortcutResultIntent(info), PendingIntent.FLAG_IMMUTABLE)
                        .getIntentSender());
            } else {
                String string = shortcutsActivity.getString(R.string.apply_first);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Snackbar.make(shortcutsActivity.findViewById(android.R.id.content), string, Snackbar.LENGTH_SHORT).show();
                Unit unit = Unit.INSTANCE;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new NoOpRunnable(), 1000L);
            // The row is reset in both cases. hasSwipedView is cleared so that the next selection
            // does not reset the row again.
            View view = this.swipedView;
            Intrinsics.checkNotNull(view);
            this.backgroundHelper.b(view);
            view.setTranslationX(0.0f);
            view.setAlpha(1.0f);
            this.hasSwipedView = false;
        }
        // Cleared even when no swipe was active, which stops drawing in onChildDraw until the next
        // swipe selection.
        this.swiping = false;
    }
}
