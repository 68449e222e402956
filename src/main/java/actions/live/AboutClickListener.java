package actions.live;

import android.view.View;

import com.brabetra.gmh.ui.about.AboutActivity;

import v4.UrlOpener;

/**
 * The about screen's project-page click, the one kind (1) of the merged actions.AboutClickListener
 * that the app builds; kind is kept for the callers' constructor shape.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.kind = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        UrlOpener.openUrl(activity, "https://github.com/example-user/example-repo", null);
    }
}
