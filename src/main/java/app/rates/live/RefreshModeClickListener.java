package app.rates.live;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.work2.ActivityTransitionHelper;

import bd.ActivityNavigator;

import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

/**
 * The option rows of the refresh-rate screen, the modes of the merged app.rates
 * RefreshModeClickListener that the app builds: 3 opens the brightness screen, 4 (pause row) opens
 * the AOD screen only while its feature is on, and any other mode opens the Hz monitor.
 */
public final class RefreshModeClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentRefreshRates rates;

    public RefreshModeClickListener(FragmentRefreshRates fragmentRefreshRates, int mode) {
        this.mode = mode;
        this.rates = fragmentRefreshRates;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 3:
                open(BrimeNoActivity.class);
                return;
            // The old code read an overlay state (HzModUiState) that nothing produces; the row's own
            // switch shows the screen-off Hz feature's state, and the screen opens only while it is on.
            case 4:
                if (rates.getBinding().swAodHz.isChecked()) {
                    open(AodHzActivity.class);
                }
                return;
            default:
                open(HzMntrActivity.class);
                return;
        }
    }

    private void open(Class<?> screen) {
        FragmentActivity activity = rates.requireActivity();
        ActivityOptions options = ActivityTransitionHelper.createOptions(rates.requireContext());
        ActivityNavigator.start(activity, new Intent(activity, screen), options);
    }
}
