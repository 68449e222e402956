/*
 * Serves MirafenManager as a no-argument callback whose behaviour depends on kind: kind 0 builds
 * the manager's PipPermissionHelper, and any other kind re-applies state after a power save mode
 * change.
 */
package app.battery;

import app.config2.HzStateStore;
import app.prefs.HzControlPrefs;

import kotlin.Unit;

/** Kind 0 lazily creates the PiP helper; any other kind re-applies the state after a power save mode change. */
public final class MirafenCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MirafenManager owner;

    public MirafenCallback(MirafenManager mirafenManager, int kind) {
        this.kind = kind;
        this.owner = mirafenManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MirafenManager mirafenManager = this.owner;
                return new PipPermissionHelper(mirafenManager.context, mirafenManager);
            default:
                // getAndSet(false) consumes a pending cleanupScheduled flag: if it was set, this
                // one call clears it and skips re-applying.
                if (!MirafenManager.cleanupScheduled.getAndSet(false)) {
                    MirafenManager mirafenManager2 = this.owner;
                    HzStateStore hzStateStore = mirafenManager2.batterySaver;
                    hzStateStore.isActive();
                    HzControlPrefs hzControlPrefs = mirafenManager2.currentProfile;
                    // Until a profile has been received there is nothing to re-apply, so the call
                    // just returns Unit.
                    if (hzControlPrefs != null) {
                        mirafenManager2.applyActiveState();
                        mirafenManager2.applyRefreshRate(hzControlPrefs);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
