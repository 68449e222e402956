package app.profiles.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brabetra.gmh.ui.about.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The click listener of the merged app.profiles.ClickHandler that the app builds: mode 1 opens a
 * mail app with the feedback message for an AboutActivity target.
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
        if (this.mode != 1) {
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
            emailIntent.setData(Uri.parse("appdev@mail.example"));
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
