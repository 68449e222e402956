package app.prefs;

import kotlinx.coroutines.flow.Flow;

/** A flow of the main controller's stored state (PreferenceFlowCollector) as ScheduleWorkerJob reads it. */
public interface StateSource extends Flow {
}
