/*
 * Click handler for MainActivity with two behaviours: id 0 launches SettingsPermissionTask variant
 * 1 in the view model's scope, and every other id calls activate(). FooterUpdater attaches it with
 * id 0 to the second tips-card button.
 */
package app.main;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.ui.main.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int actionId;


    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                int i = MainActivity.INIT_MARKER;
                MainViewModel mainViewModel = activity.getViewModel();
                // Runs in the view model's scope rather than the activity's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SettingsPermissionTask(mainViewModel, null, 1));
                return;
            default:
                int i2 = MainActivity.INIT_MARKER;
                activity.activate();
        }
    }

    /**
     * No range check is made: any id other than 0 means activate.
     */
    public MainClickListener(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }
}
