package app.sorting;

import schedule.ProBatSchedule;

import java.util.Comparator;

/** Kind 8 orders battery-protection schedules by start time, then end time. */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        if (kind != 8) {
            throw new IllegalArgumentException("IndexedComparator kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        ProBatSchedule first = (ProBatSchedule) a;
        ProBatSchedule second = (ProBatSchedule) b;
        int byStart = Integer.compare(first.startMinute, second.startMinute);
        return byStart != 0 ? byStart : Integer.compare(first.endMinute, second.endMinute);
    }
}
