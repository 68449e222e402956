package app.profiles.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.doze2.DozeWhiteViewModel;
import app.doze2.WhiteListRefresher;
import app.profiles.DevProfileSyncCoroutine;
import app.profiles.DevProfilesViewModel;
import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.ui.about.AboutActivity;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The click listener of the merged app.profiles.ClickHandler that the app builds: mode 0 stops the
 * shortcuts screen's swipe tip (ShortcutsActivity target), mode 1 opens a mail app with the
 * feedback message (AboutActivity), mode 5 resets the doze whitelist (DozeWhiteActivity).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ShortcutsActivity shortcutsActivity = (ShortcutsActivity) this.target;
                DevProfilesViewModel viewModel = shortcutsActivity.getViewModel();
                // Starts the sync in the view model's scope, and the click returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DevProfileSyncCoroutine(viewModel, null, 1));
                return;
            }
            case 5: {
                DozeWhiteActivity dozeWhiteActivity = (DozeWhiteActivity) this.target;
                DozeWhiteViewModel viewModel = dozeWhiteActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhiteListRefresher(viewModel, null, 0));
                return;
            }
            case 1:
                break;
            default:
                throw new IllegalStateException("Unknown click mode " + this.mode);
        }
        AboutActivity aboutActivity = (AboutActivity) this.target;
        try {
            Context context = aboutActivity;
            Intent selectorIntent = new Intent();
            selectorIntent.setAction("android.intent.action.VIEW");
            selectorIntent.addCategory("android.intent.category.BROWSABLE");
            selectorIntent.setData(Uri.parse("mailto:"));
            Intent emailIntent = new Intent("android.intent.action.VIEW");
            emailIntent.addCategory("android.intent.category.BROWSABLE");
            emailIntent.putExtra("android.intent.extra.SUBJECT", "GMH 9.0.60x Feedback");
            emailIntent.putExtra("android.intent.extra.TEXT", "Dear appdev,\n\n");
            emailIntent.setData(Uri.parse("mailto:appdev@mail.example"));
            // The mailto selector is added only when no package is fixed and it is not already the
            // selector. With a selector set, Android resolves the handling app from the selector
            // intent.
            if (emailIntent.getPackage() != null || Intrinsics.areEqual(emailIntent.getSelector(), selectorIntent)) {
                context.startActivity(emailIntent);
            } else {
                emailIntent.setSelector(selectorIntent);
                context.startActivity(emailIntent);
            }
        } catch (Exception e) {
            // No mail app: the click does nothing.
            e.getMessage();
        }
    }
}
