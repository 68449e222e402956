// Stand-in for SESL preference's view holder as the app names it (prefs.PreferenceHolder, shrunk PreferenceViewHolder): looks up the row's views
package prefs;

import android.view.View;

import androidx.preference.PreferenceViewHolder;

public class PreferenceHolder {
    public final PreferenceViewHolder holder;

    public PreferenceHolder(PreferenceViewHolder holder) {
        this.holder = holder;
    }

    public View findView(int id) {
        return holder.findViewById(id);
    }
}
