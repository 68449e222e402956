package app.resolution.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import battery.BatteryHelper;

import helpers.Bundles;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.databinding.ActivityResoSwitcherBinding;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

import data.ProducerCoroutine;

import ib.DialogContents;

import app.dialog.DialogContentFragment;
import app.resolution.ui.ErrorToastHandler;

import java.util.List;

import links.LinkOpener;

import app.model.resolution.Resolution;

import util.ArrayUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Variant 0 opens a store page, reporting failures through ErrorToastHandler. Variant 1 applies
 * the checked resolution. Any other variant opens ResolutionQsActivity.
 */
public final class ResolutionClickListener implements View.OnClickListener {
    public final int variant;
    public final ResolutionSwitcherActivity activity;

    public ResolutionClickListener(ResolutionSwitcherActivity switcherActivity, int i){
        this.variant = i;
        this.activity = switcherActivity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ResolutionSwitcherActivity activity = this.activity;
                LinkOpener.open(activity, "https://play.google.com/store/apps/details?id=com.example.pixels", new ErrorToastHandler(activity, 0));
                break;
            }

            case 1: {
                ResolutionSwitcherActivity activity2 = this.activity;
                Context applicationContext = activity2.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // 0 is PackageManager.PERMISSION_GRANTED. WRITE_SECURE_SETTINGS and
                // BatteryHelper.hasAccess must both pass before anything is applied.
                if (applicationContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                    Context applicationContext2 = activity2.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    if (BatteryHelper.hasAccess(applicationContext2)) {
                        ActivityResoSwitcherBinding binding = activity2.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The apply button is enabled only after a pick, so a radio button is
                        // checked here; with none checked, findViewById(-1) gives null.
                        GmhRadioButton checked = activity2.findViewById(binding.radioGroup.getCheckedRadioButtonId());
                        if (checked == null) {
                            return;
                        }
                        CharSequence text = checked.getText();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

                        String[] delimiters = new String[1];

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(delimiters[0] = System.lineSeparator(), "lineSeparator(...)");
                        // The label must have at least two lines; the second line holds the
                        // resolution text.
                        String str1 = (String) ih.l_2.s0(text, delimiters).get(1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str1, "resoString");
                        String delimiter = "x";

                        // The label's second line is Resolution.toString(), width before "x"
                        // and height after it: "1080x2400" gives width 1080 and height 2400.
                        List list = ih.l_2.s0(str1, new String[]{delimiter});
                        // Non-numeric parts throw NumberFormatException.
                        int width = Integer.parseInt((String) list.get(0));
                        int height = Integer.parseInt((String) list.get(1));

                        Resolution reso = new Resolution(height, width, null);

                        // The change runs on GmhApp.appScope rather than in a scope tied to this
                        // listener.
                        BuildersKt.launch(GmhApp.appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProducerCoroutine(activity2, reso, null, 8));
                        return;
                    }
                }
                // Failing either check falls through to this dialog, which asks for the permission
                // with adb setup steps.
                String string = activity2.getString(R.string.perm_reqd);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = activity2.getString(R.string.requires_ws_perm_h, ArrayUtils.appName(activity2));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = activity2.getString(R.string.adb_setup);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = activity2.getString(R.string.dismiss);

                DialogContents dialogContents = new DialogContents(string2, string, string3, string4);
                DialogContentFragment dialogFragment = new DialogContentFragment();
                Bundle bundle = Bundles.create("whichDialog", "", "0X3", "ResolutionSwitcherActivity");
                bundle.putParcelable("dialogContents", dialogContents);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(activity2.getSupportFragmentManager(), null);
                return;
            }

            // Any variant other than 0 or 1 lands here.
            default:
                this.activity.startActivity(new Intent(this.activity, ResolutionQsActivity.class));
                break;

        }
    }
}
