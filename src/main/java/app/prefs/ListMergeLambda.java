/*
 * A suspend lambda that merges two lists. For each DisplayModeState in the second list, it finds
 * the first profile in the first list with an equal id and copies that profile's primary and
 * secondary values into the state. $r8$classId 0 reads CustomProfile entries and any other value
 * reads CustomProfileF. Both variants keep the order and count of the states.
 */
package app.prefs;

import app.model.resolution.DisplayModeState;
import app.profile.CustomProfile;
import app.profile.CustomProfileF;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class ListMergeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * L$0 is the profile list and L$1 the state list; invoke sets both before invokeSuspend runs.
     */
    public List L$0;
    public List L$1;
    public final int $r8$classId;

    /**
     * i10 is the arity given to SuspendLambda; i11 becomes $r8$classId.
     */
    public ListMergeLambda(int i10, kotlin.coroutines.Continuation continuation, int i11) {
        super(i10, continuation);
        this.$r8$classId = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i10 = this.$r8$classId;
        List list = (List) obj;
        List list2 = (List) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (i10) {
            case 0: {
                ListMergeLambda listMergeLambda = new ListMergeLambda(3, continuation, 0);
                listMergeLambda.L$0 = list;
                listMergeLambda.L$1 = list2;
                return listMergeLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ListMergeLambda listMergeLambda = new ListMergeLambda(3, continuation, 1);
                listMergeLambda.L$0 = list;
                listMergeLambda.L$1 = list2;
                return listMergeLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                Iterable profiles = this.L$0;
                Iterable states = this.L$1;
                // Sized to the number of states, or to 10 when states is not a Collection.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(states, 10));
                // Replace each state's values with those of the profile that has the same id
                for (DisplayModeState state : (Iterable<DisplayModeState>) states) {
                    // The search starts again from the first profile for every state, so the work
                    // grows as states times profiles, and a duplicated id resolves to its first
                    // match.
                    Iterator iterator = profiles.iterator();
                    Object match;
                    CustomProfile profile;
                    do {
                        // If no profile matches, match stays null and the state is kept unchanged.
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        profile = (CustomProfile) match;
                    } while (!state.id.equals(profile.id));
                    // Example: profiles [A with id "x"] and states [S1 with id "x", S2 with id
                    // "y"] give [S1 carrying A's primary and secondary, S2 unchanged].
                    if (match != null) {
                        CustomProfile found = (CustomProfile) match;
                        state = DisplayModeState.copy(state, found.primary, found.secondary);
                    }
                    list.add(state);
                }
                return list;
            }
            // The same merge, reading the profiles as CustomProfileF.
            default: {
                Iterable profiles = this.L$0;
                Iterable states = this.L$1;
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(states, 10));
                for (DisplayModeState state : (Iterable<DisplayModeState>) states) {
                    Iterator iterator = profiles.iterator();
                    Object match;
                    CustomProfileF profile;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        profile = (CustomProfileF) match;
                    } while (!state.id.equals(profile.id));
                    if (match != null) {
                        CustomProfileF found = (CustomProfileF) match;
                        state = DisplayModeState.copy(state, found.primary, found.secondary);
                    }
                    list.add(state);
                }
                return list;
            }
        }
    }
}
