package profileui;

import android.view.View;

import app.tasks.DialogBinding;

import recycler.BaseViewHolder;

/** A page of the section pager (layout_vp_profile): a scrolling root holding one section label. */
public final class ProfileSectionHolder extends BaseViewHolder {

    public final Binding binding;

    public ProfileSectionHolder(DialogBinding dialogBinding) {
        super(dialogBinding.getRoot());
        this.binding = new Binding(dialogBinding.getRoot(), (View) dialogBinding.child);
    }

    /** The page's views: its root and the section label. */
    public static final class Binding {
        public final View root;
        public final View sectionLabel;

        public Binding(View root, View sectionLabel) {
            this.root = root;
            this.sectionLabel = sectionLabel;
        }
    }
}
