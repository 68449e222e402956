/*
 * Three-input combine functions, chosen by mode, each of which merges settings values into one
 * result. Mode 0 builds an AutoPsmUiState from AutoPsmPrefs, a boolean and a LocationMode. Mode 1
 * packs HzControlPrefs, SmoothnessPrefs and a boolean into a Triple. Any other mode filters a list
 * of ListEntry by a set of keys. invoke stores the inputs in first, flag and second on a fresh
 * instance and runs invokeSuspend at once, which reads them back.
 */
package app.ui.autopsm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.prefs.AutoPsmPrefs;
import app.prefs.HzControlPrefs;
import app.prefs.SmoothnessPrefs;

import kotlin.Unit;

import app.tasks.v_2;

import app.config2.LocationMode;

import z9.ListEntry;

public final class AutoPsmFlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

    /**
     * first, flag and second hold one call's inputs; the type in each depends on mode.
     */
    public Object first;

    public boolean flag;

    public Object second;

    public final int mode;

    /**
     * i is the arity given to SuspendLambda (invoke always passes 4) and i2 is the mode.
     */
    public AutoPsmFlowCollector(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object result;
        switch (this.mode) {
            case 0:
                AutoPsmPrefs autoPsmPrefs = (AutoPsmPrefs) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                LocationMode locationMode = (LocationMode) obj3;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
                // A fresh instance per call means separate calls never share first, flag and
                // second.
                AutoPsmFlowCollector autoPsmFlowCollector = new AutoPsmFlowCollector(4, continuation, 0);
                autoPsmFlowCollector.first = autoPsmPrefs;
                autoPsmFlowCollector.flag = booleanValue;
                autoPsmFlowCollector.second = locationMode;
                return autoPsmFlowCollector.invokeSuspend(Unit.INSTANCE);
            case 1:
                HzControlPrefs hzControlPrefs = (HzControlPrefs) obj;
                SmoothnessPrefs smoothnessPrefs = (SmoothnessPrefs) obj2;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj4;
                AutoPsmFlowCollector autoPsmFlowCollector2 = new AutoPsmFlowCollector(4, continuation2, 1);
                autoPsmFlowCollector2.first = hzControlPrefs;
                autoPsmFlowCollector2.second = smoothnessPrefs;
                autoPsmFlowCollector2.flag = booleanValue2;
                result = autoPsmFlowCollector2.invokeSuspend(Unit.INSTANCE);
                break;
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                Set set = (Set) obj2;
                List list = (List) obj3;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj4;
                AutoPsmFlowCollector autoPsmFlowCollector3 = new AutoPsmFlowCollector(4, continuation3, 2);
                autoPsmFlowCollector3.flag = booleanValue3;
                autoPsmFlowCollector3.first = set;
                autoPsmFlowCollector3.second = list;
                result = autoPsmFlowCollector3.invokeSuspend(Unit.INSTANCE);
                break;
        }
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                v_2.V(obj);
                AutoPsmPrefs autoPsmPrefs = (AutoPsmPrefs) this.first;
                boolean enabled = this.flag;
                LocationMode locationMode = (LocationMode) this.second;
                // Positional mapping: vibrate goes to psmEnabled, sound to psmOnWifi, psm to
                // psmOnData, flag to psmOnCharge, and autoStart && flag to psmOnRoaming. So
                // autoStart true with flag false gives psmOnRoaming false.
                return new AutoPsmUiState(autoPsmPrefs.vibrate, autoPsmPrefs.sound, autoPsmPrefs.psm, enabled, autoPsmPrefs.autoStart && enabled, locationMode);
            case 1:
                v_2.V(obj);
                return new kotlin.Triple((HzControlPrefs) this.first, (SmoothnessPrefs) this.second, this.flag);
            default:
                v_2.V(obj);
                boolean filterEnabled = this.flag;
                Set set = (Set) this.first;
                Iterable<ListEntry> iterable = (List) this.second;
                // With the flag off, the result is the empty list, whatever the set and the list
                // hold.
                if (filterEnabled) {
                    ArrayList arrayList = new ArrayList();
                    // Keeps each entry whose key equals some string in the set, in list order. For
                    // example, set {"a"} with keys a, b, a keeps both "a" entries. Duplicates in
                    // the list stay, and the break adds each entry at most once.
                    for (ListEntry entry : iterable) {
                        // An empty selection matches nothing.
                        if (set != null && set.isEmpty()) {
                            continue;
                        }
                        Iterator it = set.iterator();
                        while (it.hasNext()) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual((String) it.next(), entry.key)) {
                                arrayList.add(entry);
                                break;
                            }
                        }
                    }
                    return arrayList;
                }
                return kotlin.collections.EmptyList.INSTANCE;
        }
    }
}
