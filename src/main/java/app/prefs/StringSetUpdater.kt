/*
 * For each Preferences value, copies the ProfilePrefs.PROFILES set into a list, then either
 * appends profileName (syncLbsCheck) or removes one occurrence of it, and emits that list
 * upstream.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringSetUpdater(private val upstream: FlowCollector<List<String>>, private val syncLbsCheck: Boolean, private val profileName: String)
        : FlowCollector<Preferences>  {
    override suspend fun emit(value: Preferences) {
        val curSet: MutableList<String> = mutableListOf()
        value[ProfilePrefs.PROFILES]?.let { curSet.addAll(it.toList()) }
        if(syncLbsCheck) curSet.add(profileName)
        else curSet.remove(profileName)
        upstream.emit(curSet)
    }
}
