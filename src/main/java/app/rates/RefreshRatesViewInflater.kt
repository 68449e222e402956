/*
 * These functions build the refresh-rate fragment's view bindings and its adapter, choosing by an
 * integer case. Case 0 binds the fragment's root view, case 1 inflates the not-supported stub and
 * binds it, and any other case returns KmsAdapter(1). The two-argument factory wraps the call in a
 * lambda, so the object is built only when first read. Both binding cases look up their children
 * in a fixed order and record the sought id before each lookup. Case 1 reads f.binding, so case
 * 0's binding must be buildable before it.
 */
package app.rates

import android.view.ViewStub
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SeslIndicator
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.brabetra.gmh.databinding.FragmentHzModBinding as FragmentRefreshRatesBinding
import com.brabetra.gmh.databinding.ViewRrmNotSupportedBinding as LayoutRrmNotSupportedBinding
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.RoundedTabLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import telvatec.KmsAdapter

/** The factory form the fragment's delegates take (fragment first): builds [arity]'s object when first read. */
@Suppress("FunctionName")
fun RefreshRatesViewInflater(f: FragmentRefreshRates, arity: Int): () -> Any = { RefreshRatesViewInflater(arity, f) }

// Builds the fragment's bindings; missingId tracks the child that was not found.
fun RefreshRatesViewInflater(arity: Int, f: FragmentRefreshRates): Any = when (arity) {
    // requireView throws IllegalStateException when the fragment has no view yet or any longer.
    0 -> {
        val view = f.requireView()
        // Starting with the first id means a failure at the first lookup reports that id.
        var missingId = R.id.civ_default_hzs
        // The labelled run lets return@bind null leave only this block, so the first missing child
        // stops the remaining lookups and the error below reports it.
        val binding = run bind@{
            val civDefaultHzs = ViewBindings.findChildViewById<CardItemView>(view, R.id.civ_default_hzs) ?: return@bind null
            missingId = R.id.dot_indicator
            val dotIndicator = ViewBindings.findChildViewById<SeslIndicator>(view, R.id.dot_indicator) ?: return@bind null
            missingId = R.id.hz_ctrl_card
            val brimeNoCard = ViewBindings.findChildViewById<RoundedLinearLayout>(view, R.id.hz_ctrl_card) ?: return@bind null
            missingId = R.id.stub_flRrmNotSupported
            val stubFlRrmNotSupported = ViewBindings.findChildViewById<ViewStub>(view, R.id.stub_flRrmNotSupported) ?: return@bind null
            missingId = R.id.sw_aod_hz
            val swAodHz = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.sw_aod_hz) ?: return@bind null
            missingId = R.id.sw_hz_mntr
            val swHzMntr = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.sw_hz_mntr) ?: return@bind null
            missingId = R.id.sw_per_app
            val swPerApp = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.sw_per_app) ?: return@bind null
            missingId = R.id.swPreventHigh
            val swPreventHigh = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.swPreventHigh) ?: return@bind null
            missingId = R.id.swPreventStdOnPsm
            val swPreventStdOnPsm = ViewBindings.findChildViewById<SwitchItemView>(view, R.id.swPreventStdOnPsm) ?: return@bind null
            missingId = R.id.tabs_refresh_rate_mode
            val tabsRefreshRateMode = ViewBindings.findChildViewById<RoundedTabLayout>(view, R.id.tabs_refresh_rate_mode) ?: return@bind null
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: return@bind null
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException. The
            // arguments follow the binding constructor's parameter order.
            FragmentRefreshRatesBinding(
                view as LinearLayout,
                civDefaultHzs,
                dotIndicator,
                brimeNoCard,
                stubFlRrmNotSupported,
                swAodHz,
                swHzMntr,
                swPerApp,
                swPreventHigh,
                swPreventStdOnPsm,
                tabsRefreshRateMode,
                viewPager,
            )
        }
        // For example, if sw_per_app is absent, missingId was set to R.id.sw_per_app just before
        // the failed lookup, and the message names that resource.
        binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    1 -> {
        // ViewStub.inflate replaces the stub in its parent and works once only: a second call
        // throws IllegalStateException, so this case must run a single time.
        val layout = f.binding.stubFlRrmNotSupported.inflate() as RoundedLinearLayout
        // As in case 0, the sought id is recorded before each lookup, beginning with the first
        // one.
        var missingId = R.id.btnReload
        val binding = run bind@{
            val btnReload = ViewBindings.findChildViewById<Button>(layout, R.id.btnReload) ?: return@bind null
            missingId = R.id.tvRrmNotSupported
            val tvRrmNotSupported = ViewBindings.findChildViewById<TextView>(layout, R.id.tvRrmNotSupported) ?: return@bind null
            LayoutRrmNotSupportedBinding(
                layout,
                btnReload,
                tvRrmNotSupported,
            )
        }
        // A missing button or text view ends in a NullPointerException naming the child that was
        // being looked up.
        binding ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }
    else -> KmsAdapter(1)
}
