package app.ui.listeners;

import android.view.View;

import app.main.FooterUiState;

import com.brabetra.gmh.ui.main.MainActivity;

/** The footer's "use Shizuku" button: asks the main view model to grant WRITE_SECURE_SETTINGS through root or Shizuku. */
public final class ShizukuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final FooterUiState uiState;

    public ShizukuClickListener(MainActivity activity, FooterUiState uiState) {
        this.activity = activity;
        this.uiState = uiState;
    }

    @Override
    public void onClick(View view) {
        activity.getViewModel().setRootEnabled(true);
    }
}
