/*
 * Holds an insertion-ordered state map, an all-apps item and a q8.e_2 state, and reports a fixed
 * log tag.
 */
package app.disposables;

import androidx.picker.loader.select.AllAppsSelectableItem;

import java.util.LinkedHashMap;

public final class SelectStateLoader implements n2.a_2 {

    public final LinkedHashMap states;
    public AllAppsSelectableItem allAppsItem;
    public q8.e_2 state;

    @Override
    public final String getLogTag() {
        return "SelectStateLoader";
    }

    {
        // The instance initializer fills states before any constructor body runs, so every
        // instance has the map set.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.states = linkedHashMap;
    }
}
