/*
 * Click handler for MainActivity whose actionId selects one of five behaviours: 0 launches
 * SettingsPermissionTask variant 2 in the view model's scope, 1 calls activate(), 2 launches
 * ActivityTask 23 in the lifecycle scope, 3 opens AppPreferenceActivity in a centred window, and
 * any other id shows a snackbar on the links card. FooterUpdater builds instances with ids 1, 2
 * and 4. The snackbar path builds one with id 0 for its action, so tapping that action leads to
 * the settings-permission task.
 */
package app.main;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import app.tasks.CoroutineUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.ui.main.MainActivity;
import com.brabetra.gmh.ui.prefs.AppPreferenceActivity;

import data.ActivityTask;

import dev.oneuiproject.oneui.widget.RelativeLinksCard;

import launch.ActivitySize;
import launch.Anchor;
import launch.LaunchOptions;
import launch.Placement;

import bd.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

import snackbar.SnackbarUtil;

import strings.Strings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LinksClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Fixed at construction; ids outside 0 to 3 all reach the default snackbar branch.
     */
    public final int actionId;


    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                int i = MainActivity.INIT_MARKER;
                MainViewModel mainViewModel = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SettingsPermissionTask(mainViewModel, null, 2));
                return;
            case 1:
                int i2 = MainActivity.INIT_MARKER;
                activity.activate();
                return;
            case 2:
                int i3 = MainActivity.INIT_MARKER;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityTask(23, null, activity));
                return;
            case 3:
                int i4 = MainActivity.INIT_MARKER;
                Resources resources = activity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // The window size is 731 on screens whose smallest width is at least 600dp,
                // otherwise 574; for example, a 411dp phone gets 574.
                int v = resources.getConfiguration().smallestScreenWidthDp >= 600 ? 731 : 574;
                ActivitySize activitySize = new ActivitySize(v);
                Anchor anchor = Anchor.CENTER;
                // CENTER is used for both anchors of the placement, so the preferences window
                // opens centred.
                LaunchOptions aO = new LaunchOptions(activitySize, new Placement(anchor, anchor));
                Intent i5 = new Intent(activity, AppPreferenceActivity.class);
                ActivityNavigator.startActivity(activity, i5, aO);
                return;
            default:
                int i6 = MainActivity.INIT_MARKER;
                // If the action is available, the snackbar gets duration -2 and an action button
                // that re-enters this class with id 0. Otherwise a snackbar with duration 0 and no
                // action is shown.
                if (CoroutineUtils.isActionAvailable(activity)) {
                    Strings.get(-121805252649559L);
                    int snakeBarTxt = activity.getResources().getIdentifier(Strings.get(-121766597943895L), Strings.get(-121672108663383L),
                            activity.getPackageName());
                    SnackbarUtil s1 = SnackbarUtil.make((RelativeLinksCard) activity.binding.lblSbPeakHz, activity.getString(snakeBarTxt),
                            -2, 0);
                    Strings.get(-121702173434455L);
                    int actionTxt = activity.getResources().getIdentifier(Strings.get(-121663518728791L),
                            Strings.get(-121629158990423L), activity.getPackageName());
                    s1.setAction(activity.getString(actionTxt), new LinksClickListener(activity, 0));
                    s1.show();
                    return;
                } else {
                    Strings.get(-123029318328919L);
                    int snakeBarTxt = activity.getResources().getIdentifier(Strings.get(-122990663623255L),
                            Strings.get(-122960598852183L), activity.getPackageName());
                    SnackbarUtil.make((RelativeLinksCard) activity.binding.lblSbPeakHz, activity.getString(snakeBarTxt),
                            0, 0).show();
                }
                return;
        }
    }

    /**
     * Stores both values with no range check.
     */
    public LinksClickListener(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }
}
