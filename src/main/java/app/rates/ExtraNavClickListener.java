/*
 * Starts one of four activities from the extras fragment on click, choosing the target class by
 * kind. Every branch builds options with ActivityTransitionHelper.createOptions from the
 * fragment's P() result. Each branch then hands the Context from O(), an explicit intent and those
 * options to ActivityNavigator.start, so all four targets share one launch path.
 */
package app.rates;

import android.content.Intent;
import android.view.View;

import bd.ActivityNavigator;

import com.brabetra.gmh.ui.animod.AniModActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

import app.work2.ActivityTransitionHelper;

import md.ActivityOptions;

/**
 * Navigation clicks in FragmentExtra. kind 0 opens NetSpeedActivity, 1 AniModActivity and 2
 * MiraFenActivity. Every other value opens ResolutionSwitcherActivity, so a new kind needs its own
 * case.
 */
public final class ExtraNavClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button gets its own instance with its own kind.
     */
    public final int kind;
    public final FragmentExtra extra;

    public ExtraNavClickListener(FragmentExtra fragmentExtra, int kind) {
        this.kind = kind;
        this.extra = fragmentExtra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentExtra fragmentExtra = this.extra;
        switch (kind) {
            case 0: {
                we.KProperty[] properties = FragmentExtra.bindingProperties;
                j.m_2 activity = fragmentExtra.O();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragmentExtra.P());
                // The intent is explicit (context plus class), so the target activity must be
                // declared in the manifest or the launch fails.
                ActivityNavigator.start(activity, new Intent(activity, NetSpeedActivity.class), options);
                break;
            }
            case 1: {
                we.KProperty[] properties = FragmentExtra.bindingProperties;
                j.m_2 activity = fragmentExtra.O();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragmentExtra.P());
                ActivityNavigator.start(activity, new Intent(activity, AniModActivity.class), options);
                break;
            }
            case 2: {
                j.m_2 activity = fragmentExtra.O();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragmentExtra.P());
                ActivityNavigator.start(activity, new Intent(activity, MiraFenActivity.class), options);
                break;
            }
            // Every kind other than 0, 1 and 2 reaches this branch, including negative or mistyped
            // values.
            default: {
                j.m_2 activity = fragmentExtra.O();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragmentExtra.P());
                ActivityNavigator.start(activity, new Intent(activity, ResolutionSwitcherActivity.class), options);
                break;
            }
        }
    }
}
