package app.rates.live;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.work2.ActivityTransitionHelper;

import bd.ActivityNavigator;

import com.brabetra.gmh.ui.animod.AniModActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

/**
 * The navigation rows of FragmentExtra, the kinds of the merged app.rates.ExtraNavClickListener
 * that the app builds: 0 opens NetSpeedActivity, 1 AniModActivity, 2 battery protection (MiraFenActivity) and
 * any other kind (3) the resolution switcher.
 */
public final class ExtraNavClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentExtra extra;

    public ExtraNavClickListener(FragmentExtra fragmentExtra, int kind) {
        this.kind = kind;
        this.extra = fragmentExtra;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = extra.requireActivity();
        // Every screen opens with the same transition.
        ActivityOptions options = ActivityTransitionHelper.createOptions(extra.requireContext());
        Class<?> screen = kind == 0 ? NetSpeedActivity.class : kind == 1 ? AniModActivity.class
                : kind == 2 ? MiraFenActivity.class : ResolutionSwitcherActivity.class;
        ActivityNavigator.start(activity, new Intent(activity, screen), options);
    }
}
