package app.listeners.live;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.SuspendBlock;
import app.lang.LanguageViewModel;
import app.profiles.DevProfilesViewModel;
import app.profiles.ProfileWidgetUpdater;
import app.util.DialogActions;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dialog results and bottom-navigation selections of several screens; {@code type} picks the
 * branch. Dialog results: 4 MiraFen, 5 screen-off Hz, 14 BrimeNo, any other type the Hz
 * monitor. Navigation: 1 shortcuts (save), 22 language (apply).
 */
public final class DispatchListener implements FragmentResultListener, NavigationBarView.OnItemSelectedListener {
    public final int type;
    public final Object target;

    public DispatchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /** The screen-off Hz screen's confirmation dialog (request key "SoHzActivity"). */
    public static DispatchListener confirmDialog(AodHzActivity activity) {
        return new DispatchListener(5, activity);
    }

    /**
     * A confirmed access dialog opens the accessibility settings. Type 4 keys on the
     * "whichDialog" entry; the others on their screen's request key.
     */
    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
        boolean positive = "POSITIVE".equals(bundle.getString("button"));
        String expectedKey;
        switch (type) {
            case 4:
                if ("access".equals(bundle.getString("whichDialog")) && positive) {
                    DialogActions.onConfirmed((android.content.Context) target);
                }
                return;
            case 5:
                expectedKey = "SoHzActivity";
                break;
            case 14:
                expectedKey = "BrimeNoActivity";
                break;
            default:
                expectedKey = "HzMntrActivity";
                break;
        }
        if (expectedKey.equals(requestKey) && positive) {
            DialogActions.onConfirmed((android.content.Context) target);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (type == 1) {
            ShortcutsActivity shortcutsActivity = (ShortcutsActivity) target;
            DevProfilesViewModel viewModel = shortcutsActivity.getViewModel();
            // The save task goes to GmhApp.appScope before finishAfterTransition, so it is not
            // launched in a scope owned by the closing activity.
            BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ProfileWidgetUpdater(viewModel).run(completion));
            shortcutsActivity.finishAfterTransition();
            return true;
        }
        LanguageActivity languageActivity = (LanguageActivity) target;
        LanguageViewModel languageViewModel = languageActivity.getViewModel();
        // The tag is read at click time and handed to the coroutine as a value. Later changes to
        // the activity field do not reach that run.
        String languageTag = languageActivity.getLanguageTag();
        BuildersKt.launch(ViewModelKt.getViewModelScope(languageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(languageViewModel, languageTag, null, 15));
        return true;
    }
}
