package app.prefs;

import java.util.ArrayList;
import java.util.Collection;

import app.work2.MiraFenSchedule;

import kotlin.Unit;

/**
 * Kind 0 stores the schedules as a set of strings. Kind 1 joins the list into one comma-separated
 * string under tilesKey.
 */
public final class ListWriter extends he.j_2 implements pe.c_2 {
    public Object L$0;
    public final int kind;
    public final ArrayList $scheds;

    public ListWriter(ArrayList arrayList, fe.d_2 continuation, int kind) {
        this.kind = kind;
        this.$scheds = arrayList;
        super(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        m1.b_2 prefs = (m1.b_2) obj;
        fe.d_2 cont = (fe.d_2) continuation;
        switch (kind) {
            case 0:
                return ((ListWriter) o(cont, prefs)).r(Unit.INSTANCE);
            default:
                return ((ListWriter) o(cont, prefs)).r(Unit.INSTANCE);
        }
    }

    @Override
    public final fe.d_2 o(fe.d_2 continuation, Object obj) {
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
    public final Object r(Object obj) {
        switch (kind) {
            case 0:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    ArrayList<MiraFenSchedule> arrayList = this.$scheds;

                    ArrayList<MiraFenSchedule> $this$mapTo$iv$iv = arrayList;
                    Collection destination$iv$iv = new ArrayList(ce.n_2.g0($this$mapTo$iv$iv, 10));

                    ArrayList<MiraFenSchedule> $this$mapTo$iv$iv2 = $this$mapTo$iv$iv;
                    // The stored text comes from MiraFenSchedule.toString, so changing that format
                    // changes what is stored.
                    for (MiraFenSchedule it : $this$mapTo$iv$iv2) {
                        destination$iv$iv.add(it.toString());

                    }
                    // The stored value is a set, so schedules with identical text collapse to one
                    // entry and their order is not kept.
                    $this$edit.d(MiraFenKeys.miraFenCheds, ce.m_2.d1(destination$iv$iv));
                    return Unit.INSTANCE;
                }
            default:
                {
                    m1.b_2 $this$edit = (m1.b_2) this.L$0;
                    l5.v_2.V(obj);
                    // Kind 1 uses $scheds for tile ids. An id containing a comma cannot be told
                    // apart from two ids in the joined string.
                    $this$edit.d(TileSettings.tilesKey, ce.m_2.B0(this.$scheds, ",", null, null, null, 62));
                    return Unit.INSTANCE;
                }
        }
    }
}
