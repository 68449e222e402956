/*
 * Routes clicks for many unrelated widgets through one OnClickListener. The mode value chooses the
 * branch, and each branch casts target to the type it expects. A target that does not match its
 * mode fails with a ClassCastException on the first click. Some branches launch view-model
 * coroutines or start activities. Others update selection, menu, popup, search, toolbar or dialog
 * state held on the target. The clicked view matters only where a branch compares it against the
 * target's stored views or casts it.
 */
package app.profiles;

import androidx.lifecycle.ViewModelKt;

import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import app.doze2.DozeWhiteViewModel;
import app.doze2.WhiteListRefresher;
import app.list.ItemPayload;
import app.ui.fastscroll.SelectionManager;

import com.brabetra.gmh.ui.about.AboutActivity;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;
import com.brabetra.gmh.ui.perapp.PerAppActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import ff.g1_2;

import j.AlertController;

import listeners.SelectAllListener;

import q.s_2;
import q.t_2;

import q3.v0;

import kotlin.jvm.internal.Intrinsics;

import ui.widget.f4_2;
import ui.widget.s2_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. It must agree with the runtime type of target, because every case
     * casts without checking.
     */
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ShortcutsActivity shortcutsActivity = (ShortcutsActivity) this.target;
                DevProfilesViewModel viewModel = shortcutsActivity.getViewModel();
                // Launched in the view model's own scope, so the work outlives this click and
                // stops only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DevProfileSyncCoroutine(viewModel, null, 1));
                return;
            }
            case 1: {
                AboutActivity aboutActivity = (AboutActivity) this.target;
                try {
                    Context context = aboutActivity;
                    // The bare mailto selector makes the system resolve the launch against mailto
                    // handlers, while the extras travel on the outer intent.
                    Intent selectorIntent = new Intent();
                    selectorIntent.setAction("android.intent.action.VIEW");
                    selectorIntent.addCategory("android.intent.category.BROWSABLE");
                    selectorIntent.setData(Uri.parse("mailto:"));
                    Intent emailIntent = new Intent("android.intent.action.VIEW");
                    emailIntent.addCategory("android.intent.category.BROWSABLE");
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "GMH 9.0.60x Feedback");
                    emailIntent.putExtra("android.intent.extra.TEXT", "Dear appdev,\n\n");
                    emailIntent.setData(Uri.parse("mailto:appdev@mail.example"));
                    // A freshly built intent has no package and no selector. Intent does not
                    // override equals, so the comparison with the new selector is false and the
                    // else branch attaches the selector.
                    if (emailIntent.getPackage() != null || Intrinsics.areEqual(emailIntent.getSelector(), selectorIntent)) {
                        context.startActivity(emailIntent);
                    } else {
                        emailIntent.setSelector(selectorIntent);
                        context.startActivity(emailIntent);
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            }
            case 2: {
                ToolbarLayout toolbarLayout = (ToolbarLayout) this.target;
                CompoundButton checkBox = toolbarLayout.actionModeCheckBox;
                if (checkBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionModeCheckBox");
                    throw null;
                }
                // The checkbox is flipped first, and its new state decides the selection. A click
                // on an unchecked box therefore selects everything.
                checkBox.setChecked(!checkBox.isChecked());
                SelectAllListener listener = toolbarLayout.n;
                Intrinsics.checkNotNull(listener);
                boolean checked = checkBox.isChecked();
                // The listener's receiver must be a PerAppActivity, otherwise this cast throws.
                PerAppActivity perAppActivity = (PerAppActivity) listener.receiver;
                SelectionManager selectionManager = perAppActivity.getViewModel().selectionManager;
                y.l_2 selection = selectionManager.selection;
                // When the box is now checked, allKeys is passed to the selection's b method. When
                // it is unchecked, c is called on the selection instead.
                if (checked) {
                    selection.b(selectionManager.allKeys);
                } else {
                    selection.c();
                }
                v0 adapter = selectionManager.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Every adapter position is refreshed with the SELECTION_MODE payload before
                // listeners hear of the change, so the rows already show the new state.
                adapter.h(0, adapter.a(), ItemPayload.SELECTION_MODE);
                selectionManager.notifySelectionChanged();
                return;
            }
            case 3: {
                e8.j_2 modeOwner = (e8.j_2) this.target;
                int currentMode = modeOwner.l0;
                // The value only swaps between 1 and 2. Any other value in l0 leaves the owner
                // untouched.
                if (currentMode == 2) {
                    modeOwner.W(1);
                } else if (currentMode == 1) {
                    modeOwner.W(2);
                }
                return;
            }
            case 4: {
                AlertController alertController = (AlertController) this.target;
                Message message = null;
                Message buttonMessage;
                // Only the first button matching the clicked view is used. Message.obtain copies
                // the stored message, so the template survives for later clicks.
                if (view == alertController.j && (buttonMessage = alertController.l) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == alertController.m && (buttonMessage = alertController.o) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == alertController.p) {
                    Message neutralMessage = alertController.r;
                    if (neutralMessage != null) {
                        message = Message.obtain(neutralMessage);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs after any button message, and even when no button matched.
                alertController.G.obtainMessage(1, alertController.b).sendToTarget();
                return;
            }
            case 5: {
                DozeWhiteActivity dozeWhiteActivity = (DozeWhiteActivity) this.target;
                DozeWhiteViewModel viewModel = dozeWhiteActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhiteListRefresher(viewModel, null, 0));
                return;
            }
            case 6: {
                q.l_2 itemData = ((l8.a_2) view).getItemData();
                l8.d_2 menuView = (x7.b_2) this.target;
                // The checked state is changed only when the q call returns false.
                if (!menuView.d0.q(itemData, menuView.c0, 0)) {
                    boolean checked = false;
                    // With z set, the item is always checked. Without z, a checked item becomes
                    // unchecked and an unchecked one becomes checked.
                    if (menuView.z || !itemData.isChecked()) {
                        checked = true;
                    }
                    itemData.setChecked(checked);
                }
                return;
            }
            case 7: {
                l8.d_2 menuView = (l8.d_2) this.target;
                q.j_2 menu = menuView.m;
                menu.m = menuView.o;
                l8.f_2 menuContainer = menuView.c0;
                s_2 popup = menuContainer.s;
                // Opening is skipped while a popup is showing or an open task is still pending.
                // The w field must also be non-null.
                if ((popup == null || !popup.b()) && menuContainer.w != null && menuContainer.t == null) {
                    menu.i();
                    // Nothing opens when r is still empty after i runs.
                    if (!menu.r.isEmpty()) {
                        r.f_2 overflowPopup = new r.f_2(menuContainer, menuContainer.r, menu, menuContainer.w.l);
                        menuContainer.s = overflowPopup;
                        f7.d_2 openTask = new f7.d_2(3, menuContainer, overflowPopup);
                        // The task is stored in t before it is posted, so repeated clicks fail the
                        // t == null test until t changes.
                        menuContainer.t = openTask;
                        menuContainer.w.post(openTask);
                        t_2 callback = menuContainer.m;
                        if (callback != null) {
                            // The callback is told only when a popup was actually scheduled.
                            callback.q(menuContainer.k);
                        }
                    }
                }
                return;
            }
            case 8:
                ((Preference) this.target).A(view);
                return;
            case 9:
                ((SwitchPreference) this.target).b();
                return;
            case 10:
                ((SwitchPreferenceCompat) this.target).b();
                return;
            case 11:
                ((g1_2) this.target).b();
                return;
            case 12: {
                s2_2 searchView = (s2_2) this.target;
                // The clicked view is checked against each stored view in turn, and only the first
                // match acts.
                if (view == searchView.F) {
                    searchView.v();
                    return;
                }
                if (view == searchView.H) {
                    searchView.r();
                    return;
                }
                if (view == searchView.G) {
                    searchView.w();
                    return;
                }
                if (view == searchView.I) {
                    Context context = searchView.x;
                    SearchableInfo searchableInfo = searchView.o0;
                    // A null searchable info makes the voice button do nothing. When both voice
                    // flags are false, nothing launches either.
                    if (searchableInfo != null) {
                        try {
                            if (searchableInfo.getVoiceSearchLaunchWebSearch()) {
                                Intent intent = new Intent(searchView.S);
                                ComponentName searchActivity = searchableInfo.getSearchActivity();
                                // The calling_package extra is the flattened search-activity
                                // component, or null when none is set.
                                intent.putExtra("calling_package", searchActivity != null ? searchActivity.flattenToShortString() : null);
                                context.startActivity(intent);
                            } else if (searchableInfo.getVoiceSearchLaunchRecognizer()) {
                                context.startActivity(searchView.p(searchView.T, searchableInfo));
                            }
                        } catch (ActivityNotFoundException unused) {
                        }
                    }
                    return;
                }
                if (view == searchView.B) {
                    searchView.q();
                }
                return;
            }
            case 13: {
                f4_2 expandedMenuPresenter = ((Toolbar) this.target).c0;
                q.l_2 itemData = null;
                // Collapses the expanded action view only if the presenter exists and holds an
                // item. Otherwise the click does nothing.
                if (expandedMenuPresenter != null) {
                    itemData = expandedMenuPresenter.j;
                }
                if (itemData != null) {
                    itemData.collapseActionView();
                }
                return;
            }
            default: {
                y7.f_2 dialog = (y7.f_2) this.target;
                // Reacts only while r is set and the dialog is visible.
                if (dialog.r && dialog.isShowing()) {
                    // The windowCloseOnTouchOutside attribute is read once and cached in s, with t
                    // marking it as read. It defaults to true when the attribute is missing.
                    if (!dialog.t) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.s = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray is recycled right after its single read.
                        obtainStyledAttributes.recycle();
                        dialog.t = true;
                    }
                    if (dialog.s) {
                        dialog.cancel();
                    }
                }
                return;
            }
        }
    }
}
