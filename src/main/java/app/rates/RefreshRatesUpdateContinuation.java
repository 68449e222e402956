/*
 * Applies UI state updates to FragmentRefreshRates as a two-argument suspend lambda. Kind 0
 * renders a DeviceInfoUiState into the refresh-rate and mode cards, the adapter and the
 * not-supported panel; kind 1 renders an HzMntrUiState into the Hz monitor switch. invoke calls
 * create to get a fresh instance holding the incoming state in value, then runs invokeSuspend on
 * it with Unit; invokeSuspend never suspends and returns Unit. The fragment's rateSupported flag
 * links the two halves of kind 0: set when the not-supported panel is shown, checked later to hide
 * it.
 */
package app.rates;

import android.view.View;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

import com.brabetra.gmh.databinding.ViewRrmNotSupportedBinding;
import dev.oneuiproject.oneui.widget.SwitchItemView;
import java.util.ArrayList;
import telvatec.KmsAdapter;
import app.rates.live.RefreshModeClickListener;
import kotlin.Unit;

public final class RefreshRatesUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Holds the state passed to invoke; create sets it on each new instance, never on an instance
     * built directly by the constructor.
     */
    public Object value;

    public final FragmentRefreshRates rates;

    /**
     * 0 handles DeviceInfoUiState and any other value HzMntrUiState; create keeps the kind but
     * maps every non-zero kind to 1.
     */
    public final int kind;

    public RefreshRatesUpdateContinuation(FragmentRefreshRates fragmentRefreshRates, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.rates = fragmentRefreshRates;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DeviceInfoUiState deviceInfoUiState = (DeviceInfoUiState) obj;
                // A new instance for each emission keeps each state in its own value field, so
                // repeated calls do not overwrite one another's state.
                return ((RefreshRatesUpdateContinuation) create(deviceInfoUiState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                HzMntrUiState hzMntrUiState = (HzMntrUiState) obj;
                return ((RefreshRatesUpdateContinuation) create(hzMntrUiState, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                RefreshRatesUpdateContinuation deviceInfoContinuation = new RefreshRatesUpdateContinuation(this.rates, continuation, 0);
                deviceInfoContinuation.value = obj;
                return deviceInfoContinuation;
            default:
                RefreshRatesUpdateContinuation refreshRatesUpdateContinuation = new RefreshRatesUpdateContinuation(this.rates, continuation, 1);
                refreshRatesUpdateContinuation.value = obj;
                return refreshRatesUpdateContinuation;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                DeviceInfoUiState deviceInfoUiState = (DeviceInfoUiState) this.value;
                // Rethrows if the resume value carries a failure; on the normal path obj is Unit.
                kotlin.ResultKt.throwOnFailure(obj);
                kotlin.jvm.internal.Intrinsics.checkNotNull(deviceInfoUiState);
                ArrayList arrayList = deviceInfoUiState.items;
                boolean isLoading = deviceInfoUiState.isLoading;
                boolean enabled = deviceInfoUiState.enabled;
                kotlin.reflect.KProperty[] bindingProperties = FragmentRefreshRates.bindingProperties;

                // Visibility 0 is VISIBLE and 8 is GONE; each of the four views is changed only
                // when its current state differs, so a repeated state leaves them untouched.
                View frameLayout2 = this.rates.getBinding3().refreshRatesCard;
                boolean cardVisible = frameLayout2.getVisibility() == 0;
                if (enabled && !cardVisible) {
                    frameLayout2.setVisibility(0);
                } else if (!enabled && cardVisible) {
                    frameLayout2.setVisibility(8);
                }
                View l2 = this.rates.getBinding3().refreshRatesHeader;
                boolean headerVisible = l2.getVisibility() == 0;
                if (enabled && !headerVisible) {
                    l2.setVisibility(0);
                } else if (!enabled && headerVisible) {
                    l2.setVisibility(8);
                }
                View frameLayout3 = this.rates.getBinding3().modesCard;
                boolean modesCardVisible = frameLayout3.getVisibility() == 0;
                if (enabled && !modesCardVisible) {
                    frameLayout3.setVisibility(0);
                } else if (!enabled && modesCardVisible) {
                    frameLayout3.setVisibility(8);
                }
                View frameLayout4 = this.rates.getBinding3().modesHeader;
                boolean modesHeaderVisible = frameLayout4.getVisibility() == 0;
                if (enabled && !modesHeaderVisible) {
                    frameLayout4.setVisibility(0);
                } else if (!enabled && modesHeaderVisible) {
                    frameLayout4.setVisibility(8);
                }
                boolean hasError = deviceInfoUiState.hasError;
                if (enabled) {
                    // An empty list leaves the adapter's previous items in place; a missing
                    // adapter throws UninitializedPropertyAccessException.
                    if (!arrayList.isEmpty()) {
                        KmsAdapter kmsAdapter = this.rates.getAdapter();
                        if (kmsAdapter != null) {
                            kmsAdapter.setItems(arrayList);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager2Adapter");
                            throw null;
                        }
                    }
                    // rateSupported is set only in the disabled branch below, so this hides the
                    // not-supported panel once the device later reports enabled.
                    if (this.rates.rateSupported) {
                        ViewRrmNotSupportedBinding profilesSectionBinding = this.rates.getNotSupportedViewBinding();
                        View frameLayout5 = profilesSectionBinding.notSupportedLayout;
                        if (frameLayout5.getVisibility() == 0) {
                            frameLayout5.setVisibility(8);
                        }
                    }
                } else {
                    // With an error and no enabled state, the cards above are already hidden but
                    // the not-supported panel is left as it was.
                    if (hasError) {
                        return Unit.INSTANCE;
                    }
                    ViewRrmNotSupportedBinding profilesSectionBinding2 = this.rates.getNotSupportedViewBinding();
                    // Marks that the panel has been shown, so a later enabled state hides it.
                    this.rates.rateSupported = true;
                    View frameLayout6 = profilesSectionBinding2.notSupportedLayout;
                    View frameLayout7 = profilesSectionBinding2.retryButton;
                    if (frameLayout6.getVisibility() != 0) {
                        frameLayout6.setVisibility(0);
                    }
                    // The hasOnClickListeners check attaches the retry listener once, however many
                    // loading states arrive; it is an app.rates.live.RefreshModeClickListener of
                    // kind 0, not the one in this package.
                    if (isLoading && !frameLayout7.hasOnClickListeners()) {
                        frameLayout7.setOnClickListener(new RefreshModeClickListener(this.rates, 0));
                    }

                    // Retry shows only while isLoading. For example, enabled=false, hasError=false
                    // and isLoading=true show the panel and retry with failed_to_load_profiles,
                    // while isLoading=false hides retry and shows rrm_not_supported.
                    boolean retryVisible = frameLayout7.getVisibility() == 0;
                    if (isLoading && !retryVisible) {
                        frameLayout7.setVisibility(0);
                    } else if (!isLoading && retryVisible) {
                        frameLayout7.setVisibility(8);
                    }
                    profilesSectionBinding2.messageText.setText(isLoading ? R.string.failed_to_load_profiles : R.string.rrm_not_supported);
                }
                return Unit.INSTANCE;
            }
            default: {
                HzMntrUiState hzMntrUiState = (HzMntrUiState) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                kotlin.reflect.KProperty[] bindingProperties = FragmentRefreshRates.bindingProperties;
                SwitchItemView switchItemView = this.rates.getBinding3().hzMonitorSwitch;
                kotlin.jvm.internal.Intrinsics.checkNotNull(hzMntrUiState);
                // Enabled and checked are applied before the summary, so the switch reflects them
                // even if the mode branch throws.
                switchItemView.setEnabled(hzMntrUiState.enabled);
                switchItemView.setChecked(hzMntrUiState.checked);

                // Mode ordinal 0 gives the overlay text, 1 the statusbar text and 2 both joined by
                // " + "; any further ordinal throws NoWhenBranchMatchedException.
                switch (hzMntrUiState.mode.ordinal()) {
                    case 0:
                        this.rates.getBinding3().hzMonitorSwitch.setSummary(this.rates.p(R.string.overlay));
                        break;
                    case 1:
                        this.rates.getBinding3().hzMonitorSwitch.setSummary(this.rates.p(R.string.statusbar));
                        break;
                    case 2:
                        this.rates.getBinding3().hzMonitorSwitch.setSummary(this.rates.p(R.string.overlay) + " + " + this.rates.p(R.string.statusbar));
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
