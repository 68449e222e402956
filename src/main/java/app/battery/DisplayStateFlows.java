package app.battery;

import kotlinx.coroutines.flow.StateFlow;

/** Display state the Hz notification reads: true while the device is folded (cover screen in use). */
public final class DisplayStateFlows {
    public static final StateFlow<Boolean> foldedStateFlow = FoldStateMonitor.foldedStateFlow;

    private DisplayStateFlows() {
    }
}
