/*
 * Builds the preference edits that store a list: kind 0 writes MiraFenSchedule entries as a string
 * set, and kind 1 writes tile ids as one comma-joined string. invoke passes the MutablePreferences
 * to create, which copies this lambda with the same list and kind and keeps the preferences in
 * L$0, then invokeSuspend sets the single key and returns Unit.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.Collection;

import app.work2.MiraFenSchedule;

import kotlin.Unit;

public final class ListWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the MutablePreferences being edited; invokeSuspend casts it, so it has to
     * be set before invokeSuspend runs.
     */
    public Object L$0;
    public final int kind;
    /**
     * The schedules for kind 0 or the tile ids for kind 1, shared by reference with every copy
     * create makes.
     */
    public final ArrayList $scheds;

    public ListWriter(ArrayList arrayList, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$scheds = arrayList;
    }

    /** The form the shortcuts save builds: the ids to store, and the kind. */
    public ListWriter(java.util.List list, int kind) {
        // new ArrayList copies the list, so later changes to the caller's list do not change what
        // gets written.
        this(new ArrayList(list), null, kind);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) obj;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (kind) {
            case 0:
                // Both branches do the same thing; kind only matters in create and invokeSuspend.
                return ((ListWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ListWriter) create(prefs, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    ListWriter obj2 = new ListWriter($scheds, continuation, 0);
                    obj2.L$0 = obj;
                    return obj2;
                }
            default:
                {
                    ListWriter obj2 = new ListWriter($scheds, continuation, 1);
                    obj2.L$0 = obj;
                    return obj2;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    ArrayList<MiraFenSchedule> arrayList = this.$scheds;

                    ArrayList<MiraFenSchedule> $this$mapTo$iv$iv = arrayList;
                    Collection destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));

                    ArrayList<MiraFenSchedule> $this$mapTo$iv$iv2 = $this$mapTo$iv$iv;
                    // The stored text comes from MiraFenSchedule.toString, so changing that format
                    // changes what is stored.
                    for (MiraFenSchedule it : $this$mapTo$iv$iv2) {
                        destination$iv$iv.add(it.toString());

                    }
                    // toSet keeps one entry when several schedules have the same text, so the
                    // stored set can be smaller than the list.
                    $this$edit.set(MiraFenKeys.miraFenCheds, kotlin.collections.CollectionsKt.toSet(destination$iv$iv));
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.datastore.preferences.core.MutablePreferences $this$edit = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                    l5.v_2.V(obj);
                    // The -1 limit joins every id with no prefix or suffix; ids a and b store a,b
                    // and an empty list stores an empty string.
                    $this$edit.set(TileSettings.tilesKey, kotlin.collections.CollectionsKt.joinToString(this.$scheds, ",", "", "", -1, "...", null));
                    return Unit.INSTANCE;
                }
        }
    }
}
