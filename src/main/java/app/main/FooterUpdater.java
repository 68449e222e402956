/*
 * Runs one of five suspend bodies against MainActivity, chosen by caseIndex. The bodies apply a
 * FooterUiState to the PSM and links cards, apply a MiraFenLimitTask to the switch bar, launch
 * seven MainActivityStartupTask coroutines in a scope, toast a string resource, or clear infoState
 * and show a message. The coroutine runtime calls invoke, which has create build a fresh instance
 * with the same activity and case, stores the argument in payload, and runs invokeSuspend at once.
 * The activity's psmLayoutShown and tipsButtonsAdded fields carry state between calls, so layout
 * padding and the tip buttons change only on transitions.
 */
package app.main;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;

import actions.ActionCallback;

import android.widget.Toast;

import app.tasks.CoroutineUtils;

import app.ui.hierarchy.UiDefaults;
import app.ui.hierarchy.LinkItem;

import app.ui.listeners.ShizukuClickListener;

import app.work2.ActivityTransitionHelper;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.MainActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import dev.oneuiproject.oneui.widget.RelativeLinksCard;
import dev.oneuiproject.oneui.widget.RoundedFrameLayout;
import dev.oneuiproject.oneui.widget.TipsCard;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import strings.Strings;

import android.view.ContextThemeWrapper;

import v4.MessageHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// One suspend block shared by several collectors of MainActivity; caseIndex selects which body runs.
public final class FooterUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create() before invokeSuspend reads it; its type follows caseIndex: 0 FooterUiState,
     * 1 MiraFenLimitTask, 2 CoroutineScope, 3 Integer, any other String.
     */
    public Object payload;
    /**
     * Activity whose views and view model every body reads; create passes it unchanged to each
     * copy.
     */
    public final MainActivity activity;
    /**
     * Read by invoke, create and invokeSuspend alike; 0 to 3 pick specific bodies and any other
     * value takes the default branch.
     */
    public final int caseIndex;

    public FooterUpdater(MainActivity mainActivity, Continuation continuation, int i) {
        // The arity 2 given to super matches Function2's two arguments: the payload and the
        // continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    /**
     * Shortcut constructor that always yields caseIndex 2, the body that launches startup tasks.
     */
    public FooterUpdater(Continuation continuation, MainActivity mainActivity) {
        super(2, continuation);
        this.caseIndex = 2;
        this.activity = mainActivity;
    }

    /**
     * Casts the payload to the type its case expects, so a value of the wrong type throws
     * ClassCastException before any view is touched, then runs the new instance's body directly
     * with Unit as the resume result.
     */
    @Override
    public final Object invoke(Object payload, Object completion) {
        switch (this.caseIndex) {
            case 0:
                return ((FooterUpdater) create((Continuation) completion, (FooterUiState)payload)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FooterUpdater) create((Continuation) completion, (MiraFenLimitTask)payload)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((FooterUpdater) create((Continuation) completion, (CoroutineScope)payload)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((FooterUpdater) create((Continuation) completion, (Integer)payload)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FooterUpdater) create((Continuation) completion, (String)payload)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Bridges the base class's argument order (payload, continuation) to the overload below.
     */
    @Override
    public final Continuation create(Object payload, Continuation continuation) {
        return create(continuation, payload);
    }

    /**
     * Builds a new instance on each call so that every run has its own payload; case 2 uses the
     * two-argument constructor, and the default branch fixes caseIndex at 4 whatever the original
     * value was.
     */
    public final Continuation create(Continuation continuation, Object payload) {
        switch (this.caseIndex) {
            case 0:
                FooterUpdater d = new FooterUpdater(this.activity, continuation, 0);
                d.payload = payload;
                return d;
            case 1:
                FooterUpdater d2 = new FooterUpdater(this.activity, continuation, 1);
                d2.payload = payload;
                return d2;
            case 2:
                FooterUpdater d3 = new FooterUpdater(continuation, this.activity);
                d3.payload = payload;
                return d3;
            case 3:
                FooterUpdater d4 = new FooterUpdater(this.activity, continuation, 3);
                d4.payload = payload;
                return d4;
            default:
                FooterUpdater d5 = new FooterUpdater(this.activity, continuation, 4);
                d5.payload = payload;
                return d5;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        int i = this.caseIndex;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                FooterUiState uiState = (FooterUiState) this.payload;
                CoroutineUtils.throwOnFailure(result);

                // When disconnected, the PSM card is hidden, and its padding and scroll offset
                // shrink only on the transition away from shown; a psmLayoutShown of null or TRUE
                // both count as such a change.
                if (!uiState.connected) {
                    RoundedFrameLayout psmHzLayout = (RoundedFrameLayout) mainActivity.binding.rsHzPsm;
                    // Checking visibility first skips a redundant setVisibility call on repeated
                    // updates.
                    if (psmHzLayout.getVisibility() == View.VISIBLE) {
                        psmHzLayout.setVisibility(View.GONE);
                    }
                    if (!Intrinsics.areEqual(mainActivity.psmLayoutShown, Boolean.FALSE)) {
                        mainActivity.psmLayoutShown = Boolean.FALSE;
                        NestedScrollView tvPsmLayout = (NestedScrollView) mainActivity.binding.tvPsmHz;
                        Resources resources = mainActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // 26dp in pixels, e.g. 78 at density 3.0; the same value is the scroll
                        // offset and the bottom padding.
                        int offset = (int) (26 * resources.getDisplayMetrics().density);
                        ActivityTransitionHelper.updatePaddingBottom(tvPsmLayout, offset);
                        ActivityTransitionHelper.updateScrollOffset(tvPsmLayout, offset);
                    }
                } else {
                    // The two tip buttons are added once per activity; because the flag stays true
                    // afterwards, a later reconnect does not add them again.
                    if (!mainActivity.tipsButtonsAdded) {
                        mainActivity.tipsButtonsAdded = true;
                        TipsCard tipsCard = (TipsCard) mainActivity.binding.rsHzNpm;
                        tipsCard.setSummary(mainActivity.getString(R.string.perf_adb_steps));
                        String mSTxt = tipsCard.getContext().getString(R.string.use_shizuku);
                        // The listener keeps the uiState from the first connected update that
                        // added the buttons, not from later ones.
                        ShizukuClickListener clickUseLnk = new ShizukuClickListener(mainActivity, uiState);
                        LinearLayout viewSeletor = tipsCard.j;
                        TextView mBtn = new TextView(tipsCard.getContext(), null, 0, R.style.OneUI_TipsCardTextButtonStyle);
                        mBtn.setText(mSTxt);
                        mBtn.setOnClickListener(clickUseLnk);
                        viewSeletor.setVisibility(View.VISIBLE);
                        View dmEmptyChild = tipsCard.findViewById(R.id.tips_empty_bottom);
                        // The card's empty bottom spacer is removed before adding a button; the
                        // second lookup below finds nothing once this one has removed it, so both
                        // null checks are needed.
                        if (dmEmptyChild != null) {
                            tipsCard.removeView(dmEmptyChild);
                        }
                        viewSeletor.addView(mBtn);

                        String m2ndTxt = mainActivity.getString(R.string.adb_setup);
                        // Action 0 of MainClickListener launches SettingsPermissionTask variant 1
                        // in the view model's scope.
                        MainClickListener skClickUseLnk = new MainClickListener(mainActivity, 0);
                        TextView sk2ndBtn = new TextView(tipsCard.getContext(), null, 0, R.style.OneUI_TipsCardTextButtonStyle);
                        sk2ndBtn.setText(m2ndTxt);
                        sk2ndBtn.setOnClickListener(skClickUseLnk);
                        viewSeletor.setVisibility(View.VISIBLE);
                        View dmEmptyChild2 = tipsCard.findViewById(R.id.tips_empty_bottom);
                        if (dmEmptyChild2 != null) {
                            tipsCard.removeView(dmEmptyChild2);
                        }
                        viewSeletor.addView(sk2ndBtn);

                    }
                    // When connected, the PSM card is shown, and its padding grows only on the
                    // transition to TRUE.
                    RoundedFrameLayout psmHzLayout = (RoundedFrameLayout) mainActivity.binding.rsHzPsm;
                    if (psmHzLayout.getVisibility() != View.VISIBLE) {
                        psmHzLayout.setVisibility(View.VISIBLE);
                    }
                    if (!Intrinsics.areEqual(mainActivity.psmLayoutShown, Boolean.TRUE)) {
                        mainActivity.psmLayoutShown = Boolean.TRUE;
                        NestedScrollView tvPsmLayout = (NestedScrollView) mainActivity.binding.tvPsmHz;
                        Resources resources = mainActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // 100dp of bottom padding while shown, e.g. 300 at density 3.0, while the scroll
                        // offset keeps the 26dp value.
                        int hPsm = (int) (100 * resources.getDisplayMetrics().density);
                        NestedScrollView tvPsmLayout2 = (NestedScrollView) mainActivity.binding.tvPsmHz;
                        Resources resources2 = mainActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                        int scrollOffset = (int) (26 * resources2.getDisplayMetrics().density);
                        // Only tvPsmLayout receives the new padding and offset.
                        ActivityTransitionHelper.updatePaddingBottom(tvPsmLayout, hPsm);
                        ActivityTransitionHelper.updateScrollOffset(tvPsmLayout, scrollOffset);
                    }

                }

                // When authorized, the links card is rebuilt with exactly two links; otherwise it
                // is hidden.
                if (uiState.authorized) {
                    RelativeLinksCard rlLinks = (RelativeLinksCard) mainActivity.binding.lblSbPeakHz;
                    Strings.get(-121358576050775L);
                    // The first link's label is a string resource looked up by name at runtime,
                    // and its listener uses action 4, which falls to LinksClickListener's snackbar
                    // branch.
                    LinkItem[] pairArr = {
                            new LinkItem(mainActivity.getString(mainActivity.getResources().getIdentifier
                                    (Strings.get(-121319921345111L), Strings.get(-121276971672151L),
                                            mainActivity.getPackageName())),
                                    new LinksClickListener(mainActivity, 4)),

                            switch (uiState.activateAction) {
                                // ACT resolves the second label by name as well; listener action 1
                                // calls activity.activate().
                                case ACT -> {
                                    Strings.get(-121590504284759L);
                                    int actionResId = mainActivity.getResources().getIdentifier(Strings.get(-121551849579095L),
                                            Strings.get(-121530374742615L), mainActivity.getPackageName());
                                    String actionStr = mainActivity.getString(actionResId);
                                    Intrinsics.checkNotNullExpressionValue(actionStr, "getString(...)");
                                    yield new LinkItem(actionStr, new LinksClickListener(mainActivity, 1));
                                }
                                // EAC uses the fixed en_act label; listener action 2 launches
                                // ActivityTask 23 in the activity's lifecycle scope.
                                case EAC -> {
                                    String enAcStr = mainActivity.getString(R.string.en_act);
                                    Intrinsics.checkNotNullExpressionValue(enAcStr, "getString(...)");
                                    yield new LinkItem(enAcStr, new LinksClickListener(mainActivity, 2));
                                }
                            }

                    };
                    ViewGroup wrapper = rlLinks.k;
                    // Child 0 of the wrapper is kept and every later child removed, so repeated
                    // authorized updates replace the links instead of appending; for example, with
                    // 3 children, removeViews(1, 2) leaves 1.
                    if (wrapper.getChildCount() >= 2) {
                        wrapper.removeViews(1, wrapper.getChildCount() - 1);
                    }
                    // The array already holds two elements, so copyOf only copies it; each item
                    // becomes a focusable, clickable TextView in the relative-link style.
                    for (LinkItem pair : Arrays.copyOf(pairArr, 2)) {
                        String link = pair.title;
                        View.OnClickListener listener = pair.listener;
                        ContextThemeWrapper textStyleContext = new ContextThemeWrapper(rlLinks.getContext(), R.style.OneUI_RelativeLinkTextViewTextStyle);
                        TextView clickText = new TextView(textStyleContext);

                        clickText.setFocusable(true);
                        clickText.setClickable(true);
                        clickText.setText(link);
                        clickText.setBackgroundResource(R.drawable.oui_des_relative_links_item_bg);
                        clickText.setOnClickListener(listener);

                        Resources resources3 = rlLinks.getResources();
                        // The start margin is the card's link margin minus the text's side
                        // padding, for example 24 and 8 pixels give a 16-pixel margin.
                        int clickTextHor =  resources3.getDimensionPixelSize(R.dimen.oui_des_relative_link_view_margin_start_end) -
                                resources3.getDimensionPixelSize(R.dimen.oui_des_relative_link_text_padding_side);
                        // -2 is WRAP_CONTENT for both width and height.
                        LinearLayout.LayoutParams clickTextParams = new LinearLayout.LayoutParams(-2, -2);

                        clickTextParams.setMarginStart(clickTextHor);

                        wrapper.addView(clickText, clickTextParams);
                    }
                    if (rlLinks.getVisibility() != View.VISIBLE) {
                        rlLinks.setVisibility(View.VISIBLE);
                    }
                } else {
                    RelativeLinksCard rlLinks = (RelativeLinksCard) mainActivity.binding.lblSbPeakHz;
                    if (rlLinks.getVisibility() == View.VISIBLE) {
                        rlLinks.setVisibility(View.GONE);
                    }
                }
                unit = Unit.INSTANCE;
                break;

            case 1:
                // Copies the task's checked and enabled flags onto the switch bar; both are set on
                // every update, even when unchanged.
                MiraFenLimitTask batLimitTask = (MiraFenLimitTask) this.payload;
                CoroutineUtils.throwOnFailure(result);
                NavDrawerLayout powerSaverToggle = (NavDrawerLayout) mainActivity.binding.psmBrimeNoContainer;
                SeslSwitchBar sBar = powerSaverToggle.getSwitchBar();
                sBar.setChecked(batLimitTask.checked);
                sBar.setEnabled(batLimitTask.enabled);
                unit = Unit.INSTANCE;
                break;

            case 2:
                CoroutineScope coroutineResultRefreshRatio = (CoroutineScope) this.payload;
                CoroutineUtils.throwOnFailure(result);
                // Seven independent children of the received scope, indices 0 to 6; they run
                // concurrently, and this body returns without waiting for them.
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 0));
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 1));
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 2));
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 3));
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 4));
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 5));
                BuildersKt.launch(coroutineResultRefreshRatio, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityStartupTask(mainActivity, null, 6));
                unit = Unit.INSTANCE;
                break;
            case 3:
                Integer messageResId = (Integer) this.payload;
                CoroutineUtils.throwOnFailure(result);
                // A null payload skips the toast, but the view model is still fetched below.
                if (messageResId != null) {
                    String message = mainActivity.getString(messageResId.intValue());
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    int i1 = UiDefaults.mode;
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mainActivity, message, 0).show();
                }
                int i2 = MainActivity.INIT_MARKER;
                mainActivity.getViewModel();
                unit = Unit.INSTANCE;
                break;
            default:
                String afterExecute = (String) this.payload;
                CoroutineUtils.throwOnFailure(result);
                // Nothing happens for an activity that is finishing or destroyed, so no message is
                // shown on a window that is going away.
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    unit = Unit.INSTANCE;
                } else {
                    int i4 = MainActivity.INIT_MARKER;
                    // infoState is cleared before the message appears; a null afterExecute fails
                    // checkNotNull at this point.
                    mainActivity.getViewModel().infoState.setValue(null);
                    Intrinsics.checkNotNull(afterExecute);
                    MessageHelper.show(mainActivity, afterExecute, new ActionCallback(12, mainActivity));
                    unit = Unit.INSTANCE;
                }
                break;
        }
        return unit;
    }

}
