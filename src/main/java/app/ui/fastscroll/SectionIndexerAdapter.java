/*
 * Implements SectionIndexer for a fast scroller over a list whose items labelFunction turns into
 * section labels. update walks the list once and records each distinct label in order of first
 * appearance, along with the first position that carries it and the section number of every
 * position. It then installs these results into the shared fields under the object's lock, so
 * getSections and getSectionForPosition see either the old or the new arrays. Positions come from
 * positionMap, section numbers from sectionStarts, and titles from a copy of sections.
 */
package app.ui.fastscroll;

import android.icu.text.AlphabeticIndex;
import android.os.Build;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

public final class SectionIndexerAdapter implements SectionIndexer {
    /**
     * ICU index built lazily by SectionLabelFunction and kept here for later updates.
     */
    public AlphabeticIndex.ImmutableIndex cachedIndex;
    public final kotlin.jvm.functions.Function1 labelFunction;
    public final MutableScatterMap positionMap;
    public String[] sections;
    public int[] sectionStarts;

    public SectionIndexerAdapter(kotlin.jvm.functions.Function1 labelFunction) {
        this.labelFunction = labelFunction;
        this.positionMap = new MutableScatterMap();
        this.sections = new String[0];
        this.sectionStarts = new int[0];
    }

    @Override
    public String[] getSections() {
        synchronized (this) {
            // A copy is handed out so callers cannot alter the adapter's own array.
            return Arrays.copyOf(this.sections, this.sections.length);
        }
    }

    public final void update(List list, boolean useCollator) {
        Intrinsics.checkNotNullParameter(list, "list");
        MutableScatterMap newMap = new MutableScatterMap();
        ArrayList labels = new ArrayList();
        int[] starts = new int[list.size()];
        // ICU alphabetic buckets are used only when requested and when the API level is at least
        // 24, where AlphabeticIndex.ImmutableIndex exists. Otherwise each item's own label is its
        // section.
        kotlin.jvm.functions.Function1 labelFunction =
                (useCollator
                        && Build.VERSION.SDK_INT >= 24)
                ? new SectionLabelFunction(this, list, 1)
                : new SectionLabelFunction(this, list, 0);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // For items labelled A, A, B this yields sections [A, B], map entries A to 0 and B to
            // 2, and starts [0, 0, 1]. A label seen again keeps its first position.
            String label = labelFunction.invoke(Integer.valueOf(i)).toString();
            if (!newMap.containsKey(label)) {
                labels.add(label);
                newMap.set(label, i);
            }
            // Each position gets the index of the newest section so far, so a label that comes
            // back after another label is counted under that later section: A, B, A gives starts
            // [0, 1, 1].
            starts[i] = labels.size() - 1;
        }
        synchronized (this) {
            // positionMap is a final field, so it is cleared and refilled in place rather than
            // replaced.
            this.positionMap.clear();
            MutableScatterMap destinationMap = this.positionMap;
            destinationMap.getClass();
            Object[] keys = newMap.keys;
            Object[] values = newMap.values;
            long[] metadata = newMap.metadata;
            int lastGroup = metadata.length - 2;
            // copy every occupied slot of the new map into positionMap
            if (lastGroup >= 0) {

                for (int group = 0; group >= 0; group = group + 1) {
                    // Each metadata word carries one control byte for each of eight slots. A byte
                    // below 128 marks an occupied slot, whose key and value sit at index group * 8
                    // + slot.
                    long word = metadata[group];
                    if ((~word << 7 & word & (-9187201950435737472L)) != -9187201950435737472L) {


                        // Evaluates to 8 for every group before lastGroup and to 7 for lastGroup
                        // itself, because ~0 shifted right by 31 is 1. With lastGroup 1, group 0
                        // reads 8 slots and group 1 reads 7.
                        int groupSize = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < groupSize; slot++) {
                            if ((word & 255) < 128) {
                                int slotIndex = (group << 3) + slot;
                                Object key = keys[slotIndex];
                                Object value = values[slotIndex];

                                destinationMap.set(key, value);
                            }
                            word >>= 8;
                        }

                        // Only the last group can be short, so the walk ends there.
                        if (groupSize != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                }
            }
            this.sections = (String[]) labels.toArray(new String[0]);
            this.sectionStarts = starts;
            Unit unit = Unit.INSTANCE;
        }
        // After the swap, the map's storage is trimmed when its capacity is larger than its
        // current entry count needs, such as after a long list is replaced by a short one.
        MutableScatterMap map = this.positionMap;
        int capacity = map._capacity;
        int targetCapacity = ScatterMapKt.normalizeCapacity(ScatterMapKt.unloadedCapacity(map._size));
        if (targetCapacity < capacity) {
            map.trim();
        }
    }


    @Override
    public int getPositionForSection(int i) {
        String[] currentSections;
        synchronized (this) {
            currentSections = this.sections;
        }
        // A section number within range returns the first position recorded for that label, or 0
        // if the map has no entry for it.
        if (i >= 0 && i < currentSections.length) {
            String section = currentSections[i];

            Integer position = (Integer) positionMap.get(section);
            if (position != null) {
                return position;
            }
            return 0;
        }
        // Any out-of-range section, including a negative one, returns the last position in the
        // list, or 0 when the list is empty.
        int[] starts = this.sectionStarts;
        boolean empty = starts.length == 0;
        if (empty) {
            return 0;
        }
        return starts.length - 1;
    }


    @Override
    public int getSectionForPosition(int i) {
        int[] starts;
        synchronized (this) {
            starts = this.sectionStarts;
        }
        // Positions outside the list return starts.length - 1, or 0 for an empty list, instead of
        // throwing.
        if (i >= 0 && i < starts.length) {
            return starts[i];
        }
        boolean empty = starts.length == 0;
        if (empty) {
            return 0;
        }
        return starts.length - 1;
    }



}
