/*
 * Coroutine body with two roles for AutoPsmActivity, chosen by mode. Mode 0 receives a
 * CoroutineScope and launches an ActionCoroutine for the activity in it. Mode 1 receives each
 * AutoPsmUiState and writes it into the activity's binding. It updates the toolbar switch bar, the
 * switch item, the top card divider, and then either the summary card text or a click listener on
 * a row. Every view is reached through activity.binding, which is checked each time it is read.
 */
package app.ui.autopsm;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SeslSwitchBar;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import app.listeners.ActionCoroutine;

import bd.ClickCallback;

import app.toolbar.select.CallbackClickListener;


import kotlin.Unit;

import app.tasks.v_2;

import ui.widget.ComponentSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class AutoPsmBindingSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AutoPsmActivity activity;

    /**
     * The value handed to create: the scope in mode 0, the AutoPsmUiState in mode 1.
     */
    public Object argument;

    /**
     * Fixed by which constructor ran: (activity, continuation) gives 1 and (continuation,
     * activity) gives 0.
     */
    public final int mode;

    public AutoPsmBindingSync(AutoPsmActivity autoPsmActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.activity = autoPsmActivity;
    }

    public AutoPsmBindingSync(kotlin.coroutines.Continuation continuation, AutoPsmActivity autoPsmActivity) {
        super(2, continuation);
        this.mode = 0;
        this.activity = autoPsmActivity;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts obj to the type the mode expects, then runs a fresh instance from create with
        // Unit. This instance's own argument is not used.
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((AutoPsmBindingSync) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                AutoPsmUiState autoPsmUiState = (AutoPsmUiState) obj;
                return ((AutoPsmBindingSync) create(autoPsmUiState, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Picks the constructor that gives the same mode and stores obj as argument for
        // invokeSuspend to read.
        switch (this.mode) {
            case 0:
                AutoPsmBindingSync autoPsmBindingSync = new AutoPsmBindingSync(continuation, this.activity);
                autoPsmBindingSync.argument = obj;
                return autoPsmBindingSync;
            default:
                AutoPsmBindingSync autoPsmBindingSync2 = new AutoPsmBindingSync(this.activity, continuation);
                autoPsmBindingSync2.argument = obj;
                return autoPsmBindingSync2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AutoPsmActivity autoPsmActivity = this.activity;
        boolean cardHidden = false;
        int i = 1;
        switch (this.mode) {
            case 0:
                v_2.V(obj);
                // The new job runs in the given scope, so it is cancelled along with that scope.
                // This body returns at once.
                BuildersKt.launch((CoroutineScope) this.argument, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(16, null, autoPsmActivity));
                return Unit.INSTANCE;
            default:
                v_2.V(obj);
                AutoPsmUiState autoPsmUiState = (AutoPsmUiState) this.argument;
                ComponentSettings componentSettings = autoPsmActivity.binding;
                // A null binding means the lateinit binding is not set yet. Kotlin's intrinsic
                // throws UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (componentSettings == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SeslSwitchBar switchBar = ((ToolbarLayout) componentSettings.toolbarLayout).getSwitchBar();
                // An emitted null state throws here, before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(autoPsmUiState);
                boolean psmOnCharge = autoPsmUiState.psmOnCharge;
                // setChecked runs only when the checked state read through switchBar.k differs, so
                // an unchanged emission leaves the switch bar alone.
                if (switchBar.k.isChecked() != autoPsmUiState.psmEnabled) {
                    switchBar.setChecked(autoPsmUiState.psmEnabled);
                }
                ComponentSettings componentSettings2 = autoPsmActivity.binding;
                if (componentSettings2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchItemView switchItemView = (SwitchItemView) componentSettings2.switchItem;
                // i is 1 when the switch item is VISIBLE (0) and 0 otherwise.
                if (switchItemView.getVisibility() != 0) {
                    i = 0;
                }
                // Visibility follows psmOnCharge. A hidden item with psmOnCharge true is shown; a
                // visible item with it false is set to GONE (8); otherwise nothing changes.
                if (psmOnCharge && i == 0) {
                    switchItemView.setVisibility(0);
                } else if (!psmOnCharge && i != 0) {
                    switchItemView.setVisibility(8);
                }
                // The item is enabled by psmEnabled and checked by psmOnWifi, whether or not it is
                // shown.
                switchItemView.setEnabled(autoPsmUiState.psmEnabled);
                switchItemView.setChecked(autoPsmUiState.psmOnWifi);
                // The top card shows its top divider exactly when psmOnCharge is true, which
                // matches the switch item's visibility.
                ComponentSettings componentSettings3 = autoPsmActivity.binding;
                if (componentSettings3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CardItemView) componentSettings3.topCardItem).setShowTopDivider(psmOnCharge);
                // psmOnRoaming picks the branch: true writes the summary card's text, false makes
                // clickableRow respond to clicks.
                if (autoPsmUiState.psmOnRoaming) {
                    ComponentSettings componentSettings4 = autoPsmActivity.binding;
                    if (componentSettings4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // cardHidden becomes true when the summary card is not VISIBLE. In that case
                    // initCardItem runs before the summary is written.
                    if (((CardItemView) componentSettings4.summaryCard).getVisibility() != 0) {
                        cardHidden = true;
                    }
                    if (cardHidden) {
                        AutoPsmActivity.initCardItem(autoPsmActivity);
                    }
                    ComponentSettings componentSettings5 = autoPsmActivity.binding;
                    if (componentSettings5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CardItemView cardItemView = (CardItemView) componentSettings5.summaryCard;
                    String str;
                    // The summary text comes from the locationMode ordinal: 0 is std_location, 1
                    // gps_disabled, 2 all_disabled, 3 foreground_only and 4 throttle_s_off. Any
                    // other ordinal throws NoWhenBranchMatchedException.
                    switch (autoPsmUiState.locationMode.ordinal()) {
                        case 0:
                            str = autoPsmActivity.getString(R.string.std_location);
                            break;
                        case 1:
                            str = autoPsmActivity.getString(R.string.gps_disabled);
                            break;
                        case 2:
                            str = autoPsmActivity.getString(R.string.all_disabled);
                            break;
                        case 3:
                            str = autoPsmActivity.getString(R.string.foreground_only);
                            break;
                        case 4:
                            str = autoPsmActivity.getString(R.string.throttle_s_off);
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    cardItemView.setSummary(str);
                } else {
                    ComponentSettings componentSettings6 = autoPsmActivity.binding;
                    if (componentSettings6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout = (LinearLayout) componentSettings6.clickableRow;
                    // A new IntRef and ClickCallback are made for each emission, and each emission
                    // replaces the row's click listener.
                    kotlin.jvm.internal.Ref.IntRef intRef = new kotlin.jvm.internal.Ref.IntRef();
                    ClickCallback clickCallback = new ClickCallback(intRef, 1);
                    linearLayout.setClickable(true);
                    linearLayout.setOnClickListener(new CallbackClickListener(linearLayout, clickCallback, intRef, linearLayout, autoPsmActivity, 1));
                }
                return Unit.INSTANCE;
        }
    }
}
