/*
 * Builds a list on the IO dispatcher from the host's context and store, sorts it with an
 * EntryComparator, and emits the sorted list once to the given collector.
 */
package app.backup

import android.content.Context
import app.prefs.live.ActionSuspendLambda
import app.backup.WhitelistLabelComparator as EntryComparator
import app.tasks.DialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class SortedListLoadCoroutine(private val host: DialogBinding) {
    suspend fun invoke(collector: FlowCollector<List<*>>) {
        val context = host.context as Context
        // withContext suspends until the IO work returns, so sorting and emitting run back on the
        // caller's dispatcher.
        val appList = withContext(Dispatchers.IO, ActionSuspendLambda(context, l5.j_2(context, host.store), null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> List<Any?>)
        val sortedList = appList.sortedWith(EntryComparator(11))
        collector.emit(sortedList)
    }
}
