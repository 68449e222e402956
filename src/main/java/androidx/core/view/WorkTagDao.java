/*
 * Inserts tags for a work spec id through the database object. Each tag becomes a WorkSpecTag
 * wrapped in a kind 0 DispatchAction, which runs in its own write transaction and inserts through
 * this dao's cache.
 */
package androidx.core.view;

import e4.x_2;

import java.util.Set;

import app.work2.ActivityTransitionHelper;

import app.profiles2.WorkSpecCache;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTagDao {

    public final x_2 database;
    public final WorkSpecCache cache;

    public WorkTagDao(x_2 database) {
        this.database = database;
        this.cache = new WorkSpecCache(7);
    }

    public final void insertTags(String id, Set tags) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tags, "tags");
        // An empty set runs no transaction, and a failure partway leaves the earlier tags already
        // inserted.
        for (Object tag : tags) {
            WorkSpecTag workTag = new WorkSpecTag((String) tag, id);
            DispatchAction dispatchedAction = new DispatchAction(0, this, workTag);
            ActivityTransitionHelper.runInTransaction(this.database, false, true, dispatchedAction);
        }
    }
}
