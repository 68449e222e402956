/*
 * Runs work-spec queries and updates on the database object, each handed to
 * ActivityTransitionHelper.runInTransaction as a small action. Lookups pass (true, false) as the
 * two flags and writes pass (false, true). The query methods differ only in the number given with
 * the id or name to IdQuery, and they cast the transaction's result to the expected type. Update
 * counts come back as a Number and are unboxed to int.
 */
package androidx.core.view;

import app.listeners.DispatchingLambda;

import e4.x_2;

import h2.IdQuery;

import java.util.List;

import app.work2.ActivityTransitionHelper;
import app.work2.CustomProfilesRepo;

import app.profiles2.WorkSpecCache;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecDao{

    public final x_2 database;
    public final WorkSpecCache cache;

    public WorkSpecDao(x_2 database) {
        this.database = database;
        this.cache = new WorkSpecCache(6);
    }

    public final void deleteWorkSpec(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ActivityTransitionHelper.runInTransaction(this.database, false, true, new IdQuery(id, 17));
    }

    public final CustomProfilesRepo getWorkSpec(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return (CustomProfilesRepo) ActivityTransitionHelper.runInTransaction(this.database, true, false, new IdQuery(id, 10));
    }

    public final NetSpeedProvider getWorkSpecInfo(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return (NetSpeedProvider) ActivityTransitionHelper.runInTransaction(this.database, true, false, new IdQuery(id, 9));
    }

    public final List getWorkSpecsByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (List) ActivityTransitionHelper.runInTransaction(this.database, true, false, new IdQuery(name, 18));
    }

    public final int updateNextRun(String id, long time) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The int returned is the transaction's Number result; TimedIdAction gets code 0 here and
        // code 1 in setPeriodStart.
        return ((Number) ActivityTransitionHelper.runInTransaction(this.database, false, true, new TimedIdAction(time, id, 0))).intValue();
    }

    public final void setState(String id, int state) {
        Intrinsics.checkNotNullParameter(id, "id");
        ActivityTransitionHelper.runInTransaction(this.database, false, true, new IdIntAction(id, state, 1));
    }

    public final void setPeriodStart(String id, long periodStart) {
        Intrinsics.checkNotNullParameter(id, "id");
        ActivityTransitionHelper.runInTransaction(this.database, false, true, new TimedIdAction(periodStart, id, 1));
    }

    public final int updateFromSpec(CustomProfilesRepo customProfilesRepo, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The repo and id are captured in a DispatchingLambda with code 27, and the transaction's
        // Number result is returned as an int.
        return ((Number) ActivityTransitionHelper.runInTransaction(this.database, false, true, new DispatchingLambda(27, customProfilesRepo, id))).intValue();
    }

    public final void setStopReason(String id, int stopReason) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Uses the two-argument IdIntAction constructor, unlike setState, which passes code 1.
        ActivityTransitionHelper.runInTransaction(this.database, false, true, new IdIntAction(id, stopReason));
    }
}
