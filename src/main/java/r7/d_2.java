package r7;

import com.google.android.material.appbar.AppBarLayout;

/** An app bar offset listener whose callback is a(). */
public interface d_2 extends AppBarLayout.OnOffsetChangedListener {
    void a(AppBarLayout appBarLayout, int verticalOffset);

    @Override
    default void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        a(appBarLayout, verticalOffset);
    }
}
