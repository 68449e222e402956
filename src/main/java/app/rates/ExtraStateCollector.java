/*
 * Turns four kinds of settings state into the views of the extras screen, using one coroutine
 * class whose mode picks the body. Modes 0 to 3 each redraw one switch or card from a
 * NetSpeedPrefs, ProtectBatteryUiState, ResoSwitcherUiState or SettingsTweakUiState value. Mode 4
 * takes a CoroutineScope and launches four ExtraSwitchObserver jobs in it. Every call goes invoke,
 * then create, which builds a fresh instance holding the argument in value, then invokeSuspend,
 * which reads that value and writes to the fragment's binding. No body suspends; each returns Unit
 * once its work is done.
 */
package app.rates;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.battery2.BatteryProtection;
import charging.ChargeSample;
import app.prefs.Helpers;
import app.prefs.NetSpeedPrefs;
import app.prefs.QuickSettingsShortcutAction;
import app.rates.live.ExtraNavClickListener;
import app.receiver.ChannelBlockReceiver;
import app.tasks.CoroutineUtils;
import app.worker.AppStateHolder;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;

import kotlin.Lazy;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ExtraStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend: 0 net speed, 1 battery protection, 2
     * resolution card, 3 animation scales. Any other value falls to the default branches, which
     * treat the argument as a CoroutineScope.
     */
    public final int mode;
    public final FragmentExtra fragment;
    /**
     * The first argument of invoke, stored by create on the new instance and cast back in
     * invokeSuspend; it stays null on the instance that create is called on.
     */
    public Object value;

    /**
     * Arity 2 matches the (value, continuation) pair that invoke receives.
     */
    public ExtraStateCollector(FragmentExtra fragment, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Each call builds a new instance through create rather than reusing this one, so repeated
     * emissions never share value. The cast in each branch throws ClassCastException if the
     * argument type does not match the mode.
     */
    @Override
    public final Object invoke(Object result, Object result2) {
        switch (this.mode) {
            case 0:
                return ((ExtraStateCollector) create((NetSpeedPrefs) result, (Continuation) result2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ExtraStateCollector) create((ProtectBatteryUiState) result, (Continuation) result2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ExtraStateCollector) create((ResoSwitcherUiState) result, (Continuation) result2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ExtraStateCollector) create((SettingsTweakUiState) result, (Continuation) result2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ExtraStateCollector) create((CoroutineScope) result, (Continuation) result2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies fragment and mode into the new instance. The default branch goes through the
     * two-argument constructor, which fixes mode at 4, so an instance built with mode 7, for
     * example, produces a mode-4 copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ExtraStateCollector extraStateCollector = new ExtraStateCollector(this.fragment, continuation, 0);
                extraStateCollector.value = obj;
                return extraStateCollector;
            }
            case 1: {
                ExtraStateCollector extraStateCollector2 = new ExtraStateCollector(this.fragment, continuation, 1);
                extraStateCollector2.value = obj;
                return extraStateCollector2;
            }
            case 2: {
                ExtraStateCollector extraStateCollector3 = new ExtraStateCollector(this.fragment, continuation, 2);
                extraStateCollector3.value = obj;
                return extraStateCollector3;
            }
            case 3: {
                ExtraStateCollector extraStateCollector3 = new ExtraStateCollector(this.fragment, continuation, 3);
                extraStateCollector3.value = obj;
                return extraStateCollector3;
            }
            default: {
                ExtraStateCollector extraStateCollector4 = new ExtraStateCollector(continuation, this.fragment);
                extraStateCollector4.value = obj;
                return extraStateCollector4;
            }
        }
    }

    /**
     * In modes 0 to 3 the checkNotNull calls turn a null value into a NullPointerException before
     * any view is touched.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        FragmentExtra fragment = this.fragment;
        boolean z = true;
        switch (mode) {
            case 0: {
                NetSpeedPrefs prefs = (NetSpeedPrefs) this.value;
                CoroutineUtils.throwOnFailure(result);
                Intrinsics.checkNotNull(prefs);
                boolean active = prefs.active;
                // Direction ordinal 0 picks R.string.upload, 1 R.string.download and 2
                // R.string.combined; any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = prefs.direction.ordinal();
                String direction;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        direction = fragment.p(R.string.combined);
                    } else {
                        direction = fragment.p(R.string.download);
                    }
                } else {
                    direction = fragment.p(R.string.upload);
                }
                Intrinsics.checkNotNull(direction);
                // Worked example: direction ordinal 1 and unit ordinal 1 give the download text,
                // two spaces, a bullet, two spaces, then the bit_ps text.
                String prefix = direction.concat("  \u2022  ");
                StringBuilder builder = new StringBuilder().append(prefix);
                // Unit ordinal 0 picks R.string.byt_ps and 1 picks R.string.bit_ps; any other
                // ordinal throws.
                int unitOrdinal = prefs.unit.ordinal();
                String unit;
                if (unitOrdinal != 0) {
                    if (unitOrdinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    unit = fragment.p(R.string.bit_ps);
                } else {
                    unit = fragment.p(R.string.byt_ps);
                }
                String summary = builder.append(unit).toString();
                KProperty[] delegatedProperties = FragmentExtra.delegatedProperties;
                SwitchItemView netSpeedSwitch = fragment.getBinding().netSpeedSwitch;
                // Enabled and checked come from separate fields, so the switch can be checked yet
                // disabled when active is true and enabled is false.
                netSpeedSwitch.setEnabled(prefs.enabled);
                netSpeedSwitch.setChecked(active);
                netSpeedSwitch.setSummary(summary);
                if (active) {
                    // The holder is created once, from the application context, and kept on the
                    // fragment so the inactive branch below can unregister the same receiver
                    // object.
                    if (fragment.receiverHolder == null) {
                        Context applicationContext = fragment.P().getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        fragment.receiverHolder = new AppStateHolder(applicationContext);
                    }
                    AppStateHolder holder = fragment.receiverHolder;
                    if (holder != null) {
                        // The listener is replaced on every active emission, even when the
                        // receiver is already registered.
                        holder.setListener(new ExtraToggleCallback(fragment, 0));
                        // Watch the notification channel block state while the indicator is on
                        if (Build.VERSION.SDK_INT >= 28 && !holder.getRegistered().getAndSet(true)) {
                            // Reached only when getAndSet(true) found the flag false, so repeated
                            // active emissions never register the receiver twice. The broadcast
                            // action was added in API 28, hence the version guard.
                            holder.getContext()
                                    .registerReceiver(holder.getReceiver(),
                                    new IntentFilter("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED"));
                        }
                    }
                } else {
                    AppStateHolder holder = fragment.receiverHolder;
                    // getAndSet(false) returns true only when this holder registered the receiver.
                    // So unregisterReceiver, which throws IllegalArgumentException for a receiver
                    // that is not registered, runs at most once per registration. With no holder
                    // yet, nothing happens.
                    if (holder != null && Build.VERSION.SDK_INT >= 28 && holder.getRegistered().getAndSet(false)) {
                        holder.getContext().unregisterReceiver(holder.getReceiver());
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ProtectBatteryUiState state = (ProtectBatteryUiState) this.value;
                CoroutineUtils.throwOnFailure(result);
                KProperty[] delegatedProperties = FragmentExtra.delegatedProperties;
                SwitchItemView protectSwitch = fragment.getBinding().protectBatterySwitch;
                Intrinsics.checkNotNull(state);
                ChargeSample settings = state.settings;
                int chargeLimit = settings.chargeLimit;
                // The labeled block lets the capacity check hide the switch and jump straight to
                // the divider and listener code below.
                visibility: {
                    // A visible but unavailable state still shows the switch if thresholdSupported
                    // is true, or otherwise if BatteryProtection.getFullCapacity() is non-null;
                    // only when both fail is it hidden. A null getBatteryProtection() throws
                    // UninitializedPropertyAccessException naming batterySettings.
                    if (state.visible) {
                        if (!state.available) {
                            if (fragment.getBatteryProtection() == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("batterySettings");
                                throw null;
                            }
                            if (!fragment.getBatteryProtection().thresholdSupported) {
                                if (fragment.getBatteryProtection() == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("batterySettings");
                                    throw null;
                                }
                                if (BatteryProtection.getFullCapacity() == null) {
                                    protectSwitch.setVisibility(8);
                                    break visibility;
                                }
                            }
                        }
                        protectSwitch.setVisibility(0);
                        protectSwitch.setChecked(state.checked);
                        protectSwitch.setEnabled(state.enabled);
                        String summary;
                        // Extended mode joins three parts with two spaces, a bullet and two
                        // spaces. For example, chargeLimit 80, minCharge 20 and passThroughPercent
                        // 5 fill the three format resources with "80", "20" and "5". Otherwise
                        // only the charge limit is shown.
                        if (settings.extendedMode) {
                            summary = fragment.q(R.string.charge_limit_percent, String.valueOf(chargeLimit)) + "  \u2022  "
                                    + fragment.q(R.string.min_charge_percent, String.valueOf(settings.minCharge)) + "  \u2022  "
                                    + fragment.q(R.string.pass_thru_percent, String.valueOf(settings.passThroughPercent));
                        } else {
                            summary = fragment.q(R.string.charge_limit_percent, String.valueOf(chargeLimit));
                            Intrinsics.checkNotNull(summary);
                        }
                        protectSwitch.setSummary(summary);
                        boolean showBadge;
                        // Badge rule: showBadge and (badgeForced or thresholdSupported). An
                        // unforced badge is dropped when thresholds are unsupported.
                        if (state.showBadge) {
                            if (!state.badgeForced) {
                                if (fragment.getBatteryProtection() == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("batterySettings");
                                    throw null;
                                }
                                if (!fragment.getBatteryProtection().thresholdSupported) {
                                    showBadge = false;
                                } else {
                                    showBadge = true;
                                }
                            } else {
                                showBadge = true;
                            }
                        } else {
                            showBadge = false;
                        }
                        protectSwitch.setShowBadge(showBadge);
                    } else {
                        protectSwitch.setVisibility(8);
                    }
                }
                // The animator scale switch's top divider shows only while the protection switch
                // is visible (0 is View.VISIBLE). This also runs after the capacity check has
                // hidden the switch.
                fragment.getBinding().animatorScaleSwitch.setShowTopDivider(protectSwitch.getVisibility() != 0 ? false : z);
                if (protectSwitch.getVisibility() == 0) {
                    // The click listener is set only if none exists, but the checked-change
                    // listener is replaced on every emission; both are removed while the switch is
                    // hidden.
                    if (!protectSwitch.hasOnClickListeners()) {
                        protectSwitch.setOnClickListener(new ExtraNavClickListener(fragment, 2));
                    }
                    protectSwitch.setOnCheckedChangedListener(new ExtraToggleHandler(fragment, 3));
                } else {
                    if (protectSwitch.hasOnClickListeners()) {
                        protectSwitch.setOnClickListener(null);
                    }
                    protectSwitch.setOnCheckedChangedListener(null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResoSwitcherUiState state = (ResoSwitcherUiState) this.value;
                CoroutineUtils.throwOnFailure(result);
                Intrinsics.checkNotNull(state);
                // A visible card has its enabled state and summary rewritten on each emission,
                // while visibility and the click listener change only when they differ. A hidden
                // card is set to GONE and never keeps a click listener.
                if (state.visible) {
                    String summary = state.summary;
                    KProperty[] delegatedProperties = FragmentExtra.delegatedProperties;
                    CardItemView card = fragment.getBinding().resoSwitcherCard;
                    card.setEnabled(state.enabled);
                    if (state.showAction) {
                        String action;
                        // Only SHOW_CHOICES picks R.string.sh_ch; every other action value, null
                        // included, picks R.string.sw_im.
                        if (state.action == QuickSettingsShortcutAction.SHOW_CHOICES) {
                            action = fragment.p(R.string.sh_ch);
                        } else {
                            action = fragment.p(R.string.sw_im);
                        }
                        Intrinsics.checkNotNull(action);
                        // The action text takes three spaces before the bullet, e.g. "<sh_ch>   •
                        // <summary>".
                        summary = action + "   \u2022  " + summary;
                    }
                    card.setSummary(summary);
                    if (card.getVisibility() != 0) {
                        card.setVisibility(0);
                    }
                    if (!card.hasOnClickListeners()) {
                        card.setOnClickListener(new ExtraNavClickListener(fragment, 3));
                    }
                } else {
                    KProperty[] delegatedProperties = FragmentExtra.delegatedProperties;
                    CardItemView card = fragment.getBinding().resoSwitcherCard;
                    if (card.getVisibility() == 0) {
                        card.setVisibility(8);
                    }
                    if (card.hasOnClickListeners()) {
                        card.setOnClickListener(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SettingsTweakUiState state = (SettingsTweakUiState) this.value;
                CoroutineUtils.throwOnFailure(result);
                KProperty[] delegatedProperties = FragmentExtra.delegatedProperties;
                SwitchItemView animatorSwitch = fragment.getBinding().animatorScaleSwitch;
                Intrinsics.checkNotNull(state);
                // The int casts truncate the scales, so 0.5f shows as 0% and 150.7f as 150%.
                float animatorScale = state.animatorScale;
                animatorSwitch.setChecked(state.checked);
                SwitchItemView animatorSwitch2 = fragment.getBinding().animatorScaleSwitch;
                boolean enabled = state.enabled;
                animatorSwitch2.setEnabled(enabled);
                // With showAllScales the summary reads animator_duration: A%, then
                // window_anim_scale: W%, then trans_anim_scale: followed by the transition value
                // handed to Helpers.appendValue with '%'. The parts are separated by two spaces, a
                // bullet and two spaces. Otherwise it is animator_duration_scale: followed by the
                // animator value through the same helper.
                String summary = state.showAllScales
                        ? Helpers.appendValue(new StringBuilder().append(fragment.p(R.string.animator_duration)).append(": ")
                        .append((int) animatorScale).append("%  \u2022  ").append(fragment.p(R.string.window_anim_scale)).append(": ")
                        .append((int) state.windowScale).append("%  \u2022  ").append(fragment.p(R.string.trans_anim_scale))
                        .append(": "), (int) state.transitionScale, '%')
                        : Helpers.appendValue(new StringBuilder().append(fragment.p(R.string.animator_duration_scale)).append(": "),
                        (int) animatorScale, '%');
                fragment.getBinding().animatorScaleSwitch.setSummary(summary);
                // The extra switch shares the main switch's enabled flag but has its own checked
                // state.
                SwitchItemView extraSwitch = fragment.getBinding().animatorExtraSwitch;
                extraSwitch.setEnabled(enabled);
                extraSwitch.setChecked(state.extraChecked);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.value;
                CoroutineUtils.throwOnFailure(result);
                // launch does not suspend, so the four ExtraSwitchObserver jobs with indexes 0 to
                // 3 run concurrently as children of scope, and this body returns at once.
                // Cancelling scope cancels all four.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtraSwitchObserver(fragment, null, 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtraSwitchObserver(fragment, null, 1));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtraSwitchObserver(fragment, null, 2));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtraSwitchObserver(fragment, null, 3));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used by create's default branch; it always yields mode 4, the scope-launching body.
     */
    public ExtraStateCollector(Continuation continuation, FragmentExtra fragment) {
        super(2, continuation);
        this.mode = 4;
        this.fragment = fragment;
    }
}
