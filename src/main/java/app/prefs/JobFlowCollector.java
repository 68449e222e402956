package app.prefs;

import kotlin.Unit;

/**
 * Collects the wrapped flow through a PrefsListCollector tied to the ShortcutsRepo. Id 0 builds it
 * with 0, and any other id builds it with 1.
 */
public final class JobFlowCollector implements nh.g_2 {
    public final int $r8$classId;
    public final nh.g_2 this$0;
    public final ShortcutsRepo this$1;

    public JobFlowCollector(nh.g_2 flow, ShortcutsRepo shortcutsRepo, int i10) {
        this.$r8$classId = i10;
        this.this$0 = flow;
        this.this$1 = shortcutsRepo;
    }

    @Override
    public final Object b(nh.h_2 flowCollector, fe.d_2 continuation) {
        switch (this.$r8$classId) {
            case 0: {
                PrefsListCollector prefsListCollector = new PrefsListCollector(flowCollector, this.this$1, 0);
                Object collect = this.this$0.b(prefsListCollector, continuation);
                // The suspension marker passes through so the caller suspends too. Completion
                // otherwise always reports Unit.
                return collect == ge.a_2.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                PrefsListCollector prefsListCollector = new PrefsListCollector(flowCollector, this.this$1, 1);
                Object collect2 = this.this$0.b(prefsListCollector, continuation);
                return collect2 == ge.a_2.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            }
        }
    }
}
