/*
 * Keeps a ToolbarLayout in step with navigation and previews the previous screen during a
 * predictive back gesture. updateForDestination sets the title, subtitle, expandable and
 * immersive-scroll flags and the navigation button from the destination's label and default
 * argument values. It also saves the title and subtitle of the nearest earlier non-graph
 * destination. onBackStackChangeProgressed swaps those saved values in once the eased gesture
 * progress passes 0.75 and reverts when it drops back. The cancel, fragment and back-stack-changed
 * callbacks reset backPending, and previews only happen after updateForDestination has set
 * isNested.
 */
package navtoolbar;

import android.content.Context;
import android.os.Build;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.AppBarConfiguration;

import kotlin.collections.CollectionsKt;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import dev.oneuiproject.oneui.layout.ToolbarLayout;

import app.config.v_2;

import hh.l_2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarNavigationHandler implements FragmentManager.OnBackStackChangedListener {
    /**
     * True while the toolbar shows the previous destination's title; every back-stack callback
     * apart from progress resets it to false.
     */
    public boolean backPending;
    public final Context context;
    /**
     * The destination last passed to updateForDestination, compared with the next one by its j.b
     * value.
     */
    public NavDestination currentDestination;
    /**
     * Set by updateForDestination: true on the first call or when the new destination's j.b
     * differs from the previous one. It gates all previewing.
     */
    public boolean isNested;
    /**
     * Whether the saved previous destination is top-level per appBarConfig; true when there is
     * none. It decides the navigation button during the preview.
     */
    public boolean isRootLevel;
    /**
     * Cubic easing with control points (0.1, 0.1) and (0, 1), applied to back-gesture progress
     * before the 0.75 comparison.
     */
    public final PathInterpolator interpolator;
    /**
     * Argument names read from string resources and looked up in each destination's argument map;
     * only default values are read.
     */
    public final String subtitleArgKey;
    public final AppBarConfiguration appBarConfig;
    public final v_2 navHost;
    /**
     * The navigation-button mode set by the last updateForDestination, restored whenever a preview
     * ends. It starts as true.
     */
    public boolean navIsBack;
    public final ToolbarLayout toolbarLayout;
    public final String expandableArgKey;
    public final String immersiveScrollArgKey;
    /**
     * Title and subtitle of the previous destination, shown during the back preview;
     * updateForDestination clears both when no preview applies.
     */
    public CharSequence savedTitle;
    public String savedSubtitle;

    public ToolbarNavigationHandler(ToolbarLayout toolbarLayout, v_2 navHost, AppBarConfiguration appBarConfig) {
        // A null toolbarLayout throws immediately; the context and argument keys are all taken
        // from it.
        Intrinsics.checkNotNullParameter(toolbarLayout, "toolbarLayout");
        this.toolbarLayout = toolbarLayout;
        this.navHost = navHost;
        this.appBarConfig = appBarConfig;
        this.interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
        this.navIsBack = true;
        Context context = toolbarLayout.getContext();
        this.context = context;
        String string = context.getString(R.string.navArg_subtitle);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.subtitleArgKey = string;
        String string2 = context.getString(R.string.navArg_expandable);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.expandableArgKey = string2;
        String string3 = context.getString(R.string.navArg_immersiveScroll);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        this.immersiveScrollArgKey = string3;
    }

    @Override
    public final void a(Fragment fragment, boolean z) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.backPending = false;
    }

    @Override
    public final void b(Fragment fragment, boolean z) {
    }

    @Override
    public final void onBackStackChangeCancelled() {
        ToolbarLayout toolbarLayout = this.toolbarLayout;
        if (this.backPending) {
            toolbarLayout.b();
            this.backPending = false;
        }
        toolbarLayout.setShowNavigationButtonAsBack(this.navIsBack);
    }

    @Override
    public final void onBackStackChangeProgressed(BackEventCompat backEventCompat) {
        Intrinsics.checkNotNullParameter(backEventCompat, "backEventCompat");
        if (this.isNested) {
            // The raw progress runs from 0 to 1; with this curve the threshold is reached late in
            // the gesture rather than at raw 0.75.
            boolean z = this.interpolator.getInterpolation(backEventCompat.getProgress()) > 0.75f;
            if (this.backPending != z) {
                boolean z2 = !this.backPending;
                this.backPending = z2;
                ToolbarLayout toolbarLayout = this.toolbarLayout;
                if (z2) {
                    // Preview the previous destination's title and subtitle during the back gesture
                    toolbarLayout.setShowNavigationButtonAsBack(!this.isRootLevel);
                    CharSequence charSequence = this.savedTitle;
                    CharSequence charSequence2 = this.savedSubtitle;
                    // Without a saved subtitle the expanded subtitle falls back to the toolbar's
                    // current expanded subtitle, and the collapsed one likewise. The title is set
                    // even when savedTitle is null.
                    if (charSequence2 == null) {
                        charSequence2 = toolbarLayout.getExpandedSubtitle();
                    }
                    CharSequence charSequence3 = this.savedSubtitle;
                    if (charSequence3 == null) {
                        charSequence3 = toolbarLayout.getCollapsedSubtitle();
                    }
                    Toolbar toolbar = toolbarLayout._mainToolbar;
                    if (toolbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_mainToolbar");
                        throw null;
                    }
                    toolbar.setTitle(charSequence);
                    CollapsingToolbarLayout collapsingToolbarLayout = toolbarLayout.collapsingToolbarLayout;
                    if (collapsingToolbarLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("collapsingToolbarLayout");
                        throw null;
                    }
                    collapsingToolbarLayout.setTitle(charSequence);
                    Toolbar toolbar2 = toolbarLayout._mainToolbar;
                    if (toolbar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_mainToolbar");
                        throw null;
                    }
                    toolbar2.setSubtitle(charSequence3);
                    CollapsingToolbarLayout collapsingToolbarLayout2 = toolbarLayout.collapsingToolbarLayout;
                    if (collapsingToolbarLayout2 != null) {
                        // The expanded-subtitle value goes to the collapsing layout and the
                        // collapsed one to the main toolbar.
                        collapsingToolbarLayout2.d(charSequence2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("collapsingToolbarLayout");
                        throw null;
                    }
                }
                // Progress fell back below the threshold: restore the navigation button, then call
                // toolbarLayout.b().
                toolbarLayout.setShowNavigationButtonAsBack(this.navIsBack);
                toolbarLayout.b();
            }
        }
    }

    /**
     * Must be called on each destination change; the back preview relies on the fields it sets.
     */
    public final void updateForDestination(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavDestination navDestination = this.currentDestination;
        // z is true when there is no earlier destination or the two j.b values differ; for
        // example, a first call with the home screen gives true.
        boolean z = !(navDestination != null && navDestination.j.b == destination.j.b);
        // Find the nearest non-graph destination below the top of the back stack
        Iterator iterator = CollectionsKt.reversed(this.navHost.b.f).iterator();
        // The first element after reversal is dropped, so the search starts one entry below it.
        if (iterator.hasNext()) {
            iterator.next();
        }
        Iterator iterator2 = ((hh.a_2) l_2.j0(iterator)).iterator();
        NavBackStackEntry navBackStackEntry;
        // Skips NavGraph entries; the result is null if the stack has no further non-graph entry.
        do {
            if (!iterator2.hasNext()) {
                navBackStackEntry = null;
                break;
            }
            navBackStackEntry = (NavBackStackEntry) iterator2.next();
        } while (navBackStackEntry.getDestination() instanceof NavGraph);
        NavDestination navDestination2 = navBackStackEntry != null ? navBackStackEntry.getDestination() : null;
        this.isNested = z;
        this.currentDestination = destination;
        String subtitleArgKey = this.subtitleArgKey;
        // Saved values are refreshed only for a new destination that has a predecessor; otherwise
        // both are cleared.
        if (z && navDestination2 != null) {
            this.savedTitle = navDestination2.getLabel();
            NavArgument navArgument = (NavArgument) navDestination2.getArguments().get(subtitleArgKey);
            Object obj = navArgument != null ? navArgument.getDefaultValue() : null;
            String str2 = null;
            // A subtitle default may be a String, any other CharSequence (via toString), or an
            // Integer used as a string resource id; any other type is ignored.
            if (obj instanceof String) {
                str2 = (String)obj;
            } else if (obj instanceof CharSequence) {
                str2 = obj.toString();
            } else if (obj instanceof Integer) {
                str2 = this.context.getString(((Number)obj).intValue());
            }

            if (str2 != null) {
                this.savedSubtitle = str2;
            }
        } else {
            this.savedTitle = null;
            this.savedSubtitle = null;
        }
        // With no predecessor the preview is treated as root level.
        if (navDestination2 != null) {
            this.isRootLevel = this.appBarConfig.isTopLevelDestination(navDestination2);
        } else {
            this.isRootLevel = true;
        }
        ToolbarLayout toolbarLayout = this.toolbarLayout;
        // The title is always replaced; the subtitle is only set when the argument resolves to a
        // string.
        toolbarLayout.setTitle(destination.getLabel());
        NavArgument navArgument = (NavArgument) destination.getArguments().get(subtitleArgKey);
        Object obj = navArgument != null ? navArgument.getDefaultValue() : null;
        String str2 = null;
        if (obj instanceof String) {
            str2 = (String)obj;
        } else if (obj instanceof CharSequence) {
            str2 = obj.toString();
        } else if (obj instanceof Integer) {
            Context context = toolbarLayout.getContext();
            str2 = context.getString(((Number)obj).intValue());
        }
        if (str2 != null) {
            toolbarLayout.setSubtitle(str2);
        }
        // Expandable is applied only when its default value is a Boolean.
        NavArgument navArgument2 = (NavArgument) destination.getArguments().get(this.expandableArgKey);
        Object obj2 = navArgument2 != null ? navArgument2.getDefaultValue() : null;
        Boolean bl = null;
        if (obj2 instanceof Boolean) {
            bl = (Boolean)obj2;
        }

        if (bl != null) {
            toolbarLayout.setExpandable(bl);
        }
        // Immersive scroll is read and applied only on API level 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            NavArgument navArgument3 = (NavArgument) destination.getArguments().get(this.immersiveScrollArgKey);
            Object obj3 = navArgument3 != null ? navArgument3.getDefaultValue() : null;
            Boolean bl2 = null;
            if (obj3 instanceof Boolean) {
                bl2 = (Boolean)obj3;
            }
            if (bl2 != null) {
                toolbarLayout.setImmersiveScroll(bl2);
            }
        }
        // Top-level destinations show the non-back navigation button; the value is stored in
        // navIsBack so a finished or cancelled preview can restore it.
        boolean bl3 = this.appBarConfig.isTopLevelDestination(destination);
        boolean bl4 = !bl3;
        toolbarLayout.setShowNavigationButtonAsBack(bl4);
        this.navIsBack = bl4;
        NavDrawerLayout drawerLayout = null;
        // Only a NavDrawerLayout gets the close-rail-on-back setting, set to true exactly for
        // top-level destinations.
        if (toolbarLayout instanceof NavDrawerLayout) {
            drawerLayout = (NavDrawerLayout)toolbarLayout;
        }
        if (drawerLayout != null) {
            drawerLayout.setCloseNavRailOnBack(bl3);
        }
    }

    @Override
    public final void onBackStackChanged() {
        this.backPending = false;
    }
}
