/*
 * Supplies a list for DevProfilesHolder's lazy fields by running an IconPrefetchAction through
 * Blocking.run, which holds the calling thread until the action finishes. Kind 0 runs action kind
 * 0, and kind 1 or any other value runs kind 1. The result is cast to List, so a non-list result
 * fails here.
 */
package app.flow;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class ProfileListProvider implements Function0 {
    public final int kind;
    public final DevProfilesHolder owner;

    public ProfileListProvider(DevProfilesHolder devPurgeFunctionsHolder, int id) {
        this.kind = id;
        this.owner = devPurgeFunctionsHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    IconPrefetchAction action = new IconPrefetchAction(owner, null, 0);
                    return (List) app.battery.Blocking.run(action);
                }
            case 1:
            default:
                {
                    IconPrefetchAction action = new IconPrefetchAction(owner, null, 1);
                    return (List) app.battery.Blocking.run(action);
                }
            }
    }

}
