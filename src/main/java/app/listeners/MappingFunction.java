/*
 * Gathers many unrelated one-argument functions in one Function1 type, and the which value given
 * at construction fixes the branch for every call. Branches convert values to strings, label
 * screen sizes, read SQLite rows, unwrap contexts, walk navigation graphs and view parents, read
 * view tags and create view models. Many branches cast the argument to the type they need, so a
 * wrong type raises ClassCastException, and several return null when nothing is found. Any which
 * outside 0 to 28 reaches the default branch.
 */
package app.listeners;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.picker.loader.select.AllAppsSelectableItem;
import androidx.picker.loader.select.CategorySelectableItem;
import androidx.sqlite.SQLiteStatement;

import com.brabetra.gmh.R;

import formatting.ResolutionLabels;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import resolution.ScreenSize;

/**
 * Single-argument functions, the body being chosen by {@link #which}.
 */
public final class MappingFunction implements Function1 {
    public final int which;

    public MappingFunction(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke(Object o) {
        int which = this.which;
        boolean z = true;
        // Null fallback returned by the lookup branches that find nothing.
        Object result = null;
        switch (which) {
            case 0:
                return String.valueOf(o);
            case 1:
                return String.valueOf(o);
            case 2:
                return String.valueOf(o);
            case 3:
                // "WIDTHxHEIGHT" -> "WIDTHxHEIGHT [label]"
                if (o != null) {
                    String s = String.valueOf(o);
                    List list = StringsKt.split((String) o, new String[]{"x"}, false, 0);
                    // The second part is passed first to ScreenSize: "1080x2340" splits to [1080,
                    // 2340] and builds ScreenSize(2340, 1080, null), giving "1080x2340 [label]". A
                    // string with no x throws IndexOutOfBoundsException, and non-digit parts throw
                    // NumberFormatException.
                    result = s + " [" + ResolutionLabels.labelOf(new ScreenSize(Integer.parseInt((String) list.get(1)),
                            Integer.parseInt((String) list.get(0)), null)) + "]";
                }
                // Null input returns null rather than throwing.
                return result;
            case 4:
                {
                    bc.a_2 item = (bc.a_2) o;
                    return item.a.a;
                }
            case 5:
                synchronized (c0.d_2.b) {
                    c0.d_2.f.getClass();
                }
                return Unit.INSTANCE;
            case 6:
                {
                    View view = (View) o;
                    // True only when the tag is Boolean.TRUE; a missing tag or false gives false.
                    return Intrinsics.areEqual(view.getTag(R.id.tag_side_margin_excluded), Boolean.TRUE);
                }
            case 7:
                return Unit.INSTANCE;
            case 8:
                throw new be.h_2();
            case 9:
                {
                    SQLiteStatement statement = (SQLiteStatement) o;
                    // Advances the statement by one row and returns whether a row is available.
                    return statement.step();
                }
            case 10:
                {
                    SQLiteStatement statement = (SQLiteStatement) o;
                    ListBuilder ids = new ListBuilder();
                    while (statement.step()) {
                        // Column 0 of each row is narrowed from long to int, so values outside the
                        // int range lose their high bits; rows 5 and 7 give [5, 7], and no rows
                        // give an empty list.
                        ids.add((int) statement.getLong(0));
                    }
                    return CollectionsKt.build(ids);
                }
            case 11:
                return o;
            case 12:
                // Unwraps one ContextWrapper level; any other argument, including null, gives
                // null.
                return o instanceof ContextWrapper ? ((ContextWrapper) o).getBaseContext() : result;
            case 13:
                return o instanceof ContextWrapper ? ((ContextWrapper) o).getBaseContext() : result;
            case 14:
                // The argument is ignored, and each call returns a new view model.
                return new NavControllerViewModel();
            case 15:
                {
                    NavDestination destination = (NavDestination) o;
                    return destination.getParent();
                }
            case 16:
                {
                    NavDestination destination = (NavDestination) o;
                    if (destination instanceof NavGraph) {
                        NavGraph graph = (NavGraph) destination;
                        // Only a NavGraph has a start destination; other destinations give null.
                        result = graph.findNode(graph.getStartDestinationId());
                    }
                    return result;
                }
            case 17:
                {
                    View view = (View) o;
                    ViewParent parent = view.getParent();
                    // The parent is returned only when it is itself a View; otherwise the result
                    // is null.
                    return parent instanceof View ? (View) parent : result;
                }
            case 18:
                {
                    View view = (View) o;
                    Object tag = view.getTag(R.id.nav_controller_view_tag);
                    if (tag instanceof WeakReference) {
                        // The tag may hold the controller directly or through a WeakReference; a
                        // cleared reference, or any other tag, gives null.
                        result = (NavController) ((WeakReference) tag).get();
                    } else if (tag instanceof NavController) {
                        result = (NavController) tag;
                    }
                    return result;
                }
            case 19:
                return AllAppsSelectableItem.e((Boolean) o);
            case 20:
                return CategorySelectableItem.f((Boolean) o);
            case 21:
                {
                    kotlin.Pair pair = (kotlin.Pair) o;
                    return (String) pair.getFirst();
                }
            case 22:
                return new FragmentNavigator.ClearEntryStateViewModel();
            case 23:
                {
                    Sequence sequence = (Sequence) o;
                    return sequence.iterator();
                }
            case 24:
                // Case 24 returns the argument unchanged through the shared return below.
                break;
            case 25:
                // Returns Boolean true for a null argument and false otherwise.
                o = o != null ? false : z;
                break;
            case 26:
                {
                    CreationExtras extras = (CreationExtras) o;
                    return new i2.b_2(SavedStateHandleSupport.createSavedStateHandle(extras));
                }
            case 27:
                {
                    NavDestination destination = (NavDestination) o;
                    NavGraph parent = destination.getParent();
                    // Returns the parent graph only when this destination is that graph's start
                    // destination; a root destination or a non-start child gives null. Case 28
                    // behaves the same way.
                    return parent != null && parent.getStartDestinationId() == destination.getId() ? parent : result;
                }
            case 28:
                {
                    NavDestination destination = (NavDestination) o;
                    NavGraph parent = destination.getParent();
                    return parent != null && parent.getStartDestinationId() == destination.getId() ? parent : result;
                }
            default:
                {
                    NavDestination destination = (NavDestination) o;
                    // Any other which, including negative values or values above 28, returns the
                    // destination id boxed as an Integer.
                    return destination.getId();
                }
        }
        return o;
    }

    public MappingFunction(e4.x_2 owner) {
        // The owner is not kept and which is set to 8, so every invoke on an instance built this
        // way throws.
        which = 8;
    }
}
