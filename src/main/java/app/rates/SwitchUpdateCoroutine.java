/*
 * Suspend lambda with two roles, fixed by state when it is constructed. State 0 applies a
 * ScreenOffUiState to the screen-off fragment's four switches; state 1 launches a CoroutineBlock
 * in the given CoroutineScope. invoke calls create, which copies the fragment, both texts and the
 * role into a fresh instance holding the argument in result, then runs invokeSuspend on it.
 * Neither branch suspends. The two constructors differ only in parameter order, which is how
 * create keeps the original's role.
 */
package app.rates;

import android.view.View;

import app.battery2.DeviceFlags;

import app.tasks.CoroutineUtils;

import app.worker.CoroutineBlock;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String onText;
    public final FragmentScreenOff fragment;
    public final String offText;
    /**
     * Any nonzero value takes the launch branch in invoke, create and invokeSuspend.
     */
    public final int state;
    /**
     * Argument of the current call: a ScreenOffUiState for state 0, otherwise a CoroutineScope.
     */
    public Object result;

    /**
     * Builds the state-0 instance that updates the switches.
     */
    public SwitchUpdateCoroutine(FragmentScreenOff fragment, String onText, String offText, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.fragment = fragment;
        this.onText = onText;
        this.offText = offText;
    }

    /**
     * Builds the state-1 launcher; only the parameter order separates it from the other
     * constructor.
     */
    public SwitchUpdateCoroutine(Continuation continuation, FragmentScreenOff fragment, String onText, String offText) {
        super(2, continuation);
        this.state = 1;
        this.fragment = fragment;
        this.onText = onText;
        this.offText = offText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                return ((SwitchUpdateCoroutine) create((ScreenOffUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SwitchUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                SwitchUpdateCoroutine coroutine = new SwitchUpdateCoroutine(this.fragment, this.onText, this.offText, continuation);
                coroutine.result = obj;
                return coroutine;
            default:
                SwitchUpdateCoroutine coroutine2 = new SwitchUpdateCoroutine(continuation, this.fragment, this.onText, this.offText);
                coroutine2.result = obj;
                return coroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0: {
                ScreenOffUiState state = (ScreenOffUiState) this.result;
                CoroutineUtils.throwOnFailure(obj);
                FragmentScreenOff fragment = this.fragment;

                SwitchItemView primarySwitch = fragment.getBinding4().primarySwitch;
                // A null state fails here with a Kotlin null-check exception before any view is
                // touched.
                Intrinsics.checkNotNull(state);
                int mwiCount = state.mwiCount;
                boolean secondaryProSupported = state.secondarySupported;
                primarySwitch.setEnabled(state.primaryEnabled);
                primarySwitch.setChecked(state.primaryChecked);
                boolean showSummary = state.showDetails;
                String onText = this.onText;
                String offText = this.offText;
                // With showDetails off, the primary and secondary switches keep whatever summary
                // they already had; only their enabled and checked states are refreshed.
                if (showSummary) {
                    // The summary is the iwc string, then ": ", then onText when primaryActive is
                    // true or offText otherwise.
                    primarySwitch.setSummary(fragment.getString(R.string.iwc) + ": " + ((state.primaryActive) ? onText : offText));
                }

                SwitchItemView secondarySwitch = fragment.getBinding4().secondarySwitch;
                // secondarySupported enables this switch and, further down, the quaternary switch
                // too.
                secondarySwitch.setEnabled(secondaryProSupported);
                secondarySwitch.setChecked(state.secondaryChecked);
                if (showSummary) {
                    secondarySwitch.setSummary(fragment.getString(R.string.iwc) + ": " + ((state.secondaryActive) ? onText : offText));
                }

                // Enabled state is applied even when the switch is about to be hidden in the else
                // branch.
                fragment.getBinding4().tertiarySwitch.setEnabled(state.tertiaryEnabled);
                if (showSummary) {
                    SwitchItemView tertiarySwitch = fragment.getBinding4().tertiarySwitch;
                    // Visibility 0 is View.VISIBLE; checking first avoids setting the same value
                    // again.
                    if (tertiarySwitch.getVisibility() != 0) {
                        tertiarySwitch.setVisibility(View.VISIBLE);
                    }
                    tertiarySwitch.setChecked(state.tertiaryChecked);

                    // mwiCount 0 shows no_mwi. For example, 3 shows init_mwi, ": ", then
                    // mwi_label_d formatted with 3.
                    String summaryText = (mwiCount == 0)
                            ? fragment.getString(R.string.no_mwi)
                            : fragment.getString(R.string.init_mwi) + ": " + fragment.getString(R.string.mwi_label_d, mwiCount);
                    Intrinsics.checkNotNull(summaryText);
                    tertiarySwitch.setSummary(summaryText);
                    tertiarySwitch.setShowBadge(state.tertiaryBadge);

                    // The quaternary switch shows only with details on and
                    // DeviceFlags.isAndroid11Or12 set; otherwise it is hidden.
                    if (DeviceFlags.isAndroid11Or12) {
                        SwitchItemView quaternarySwitch = fragment.getBinding4().quaternarySwitch;
                        quaternarySwitch.setEnabled(secondaryProSupported);
                        if (quaternarySwitch.getVisibility() != 0) {
                            quaternarySwitch.setVisibility(View.VISIBLE);
                        }
                        quaternarySwitch.setChecked(state.quaternaryChecked);
                        String offText2 = this.offText;
                        quaternarySwitch.setSummary(fragment.getString(R.string.iwc) + ": " + ((state.quaternaryActive) ? onText : offText2));
                    } else {
                        View quaternarySwitch = fragment.getBinding4().quaternarySwitch;
                        if (quaternarySwitch.getVisibility() == 0) {
                            quaternarySwitch.setVisibility(View.GONE);
                        }
                    }
                } else {
                    View tertiarySwitch = fragment.getBinding4().tertiarySwitch;
                    if (tertiarySwitch.getVisibility() == 0) {
                        tertiarySwitch.setVisibility(View.GONE);
                    }
                    // Hidden without the visibility check used for the tertiary switch.
                    fragment.getBinding4().quaternarySwitch.setVisibility(View.GONE);
                }

                // Runs after every branch. A visible quaternary switch gets a
                // ScreenOffOptionListener with option 4 once, and a hidden one loses its listener,
                // so it responds only while shown.
                View quaternarySwitch = fragment.getBinding4().quaternarySwitch;
                if (quaternarySwitch.getVisibility() == 0) {
                    if (!quaternarySwitch.hasOnClickListeners()) {
                        quaternarySwitch.setOnClickListener(new ScreenOffOptionListener(fragment, 4));
                    }
                } else if (quaternarySwitch.hasOnClickListeners()) {
                    quaternarySwitch.setOnClickListener(null);
                }

                return Unit.INSTANCE;
            }

            default: {
                CoroutineScope scope = (CoroutineScope) this.result;
                CoroutineUtils.throwOnFailure(obj);
                String offText = this.offText;
                FragmentScreenOff fragment2 = this.fragment;
                String onText = this.onText;
                // An empty context plus default start runs the block in the scope's own context.
                // The Job that launch returns is not kept, and this returns right after launching.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(fragment2, onText, offText, null, 27));
                return Unit.INSTANCE;
            }
        }
    }
}
