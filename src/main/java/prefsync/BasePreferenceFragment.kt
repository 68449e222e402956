/*
 * Keeps a preference screen in step with the SettingsFragment's data store, whose listener list
 * holds changeListener from onCreate to onDestroy. On each resume, any values held in the
 * listener's pendingValues map are pushed into the matching Preference widgets by
 * applyPreferenceValue, and buffering then stops. stage tracks whether the fragment is resumed.
 * Every subclass must also be a SettingsFragment, because each lifecycle hook casts to it.
 */
package prefsync

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.TwoStatePreference
import dev.oneuiproject.oneui.preference.HorizontalRadioPreference
import settings.SettingsFragment
import widget.AppColorPickerPreference

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    /**
     * Built around this fragment. onResume reads its fragment, pendingValues and isApplying.
     */
    val changeListener =
        PendingPreferenceWriter(this)

    /** 7 (the fragment state RESUMED) while resumed: updates then apply at once instead of queueing. */
    @JvmField
    var stage = 0

    /**
     * Final, so subclasses cannot skip registering the listener.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this as SettingsFragment).preferenceDataStoreImpl.listeners.add(changeListener)
    }

    override fun onCreatePreferences(
        bundle: Bundle?,
        s: String?
    ) {
        // Reads and writes for this screen's preferences go through the same store that
        // changeListener is registered on.
        preferenceManager.preferenceDataStore = (this as SettingsFragment).preferenceDataStoreImpl
    }

    /**
     * Mirrors the add in onCreate, so the store keeps no listener for a destroyed fragment.
     */
    final override fun onDestroy() {
        super.onDestroy()
        (this as SettingsFragment).preferenceDataStoreImpl.listeners.remove(changeListener)
    }

    final override fun onResume() {
        super.onResume()
        stage = 7
        // Apply buffered values and stop buffering
        val pending = changeListener.pendingValues
        // A null map means nothing is buffered. An empty map skips the loop, but pendingValues
        // still ends up null below.
        if (pending != null) {
            val fragment = changeListener.fragment
            if (pending.isNotEmpty()) {
                // isApplying is true exactly while buffered values are being pushed into
                // preferences.
                changeListener.isApplying = true
                for ((key, value) in pending) {
                    // Keys with no matching preference on this screen are skipped, yet their
                    // entries are still cleared.
                    val preference = fragment.findPreference<Preference>(key)
                    if (preference != null) {
                        // For example, a buffered true under a key bound to a TwoStatePreference
                        // leaves that preference checked.
                        applyPreferenceValue(fragment, preference, value)
                    }
                }
                changeListener.isApplying = false
                pending.clear()
            }
        }
        // This runs on every resume, so each buffered value is applied once.
        changeListener.pendingValues = null
    }

    /** For keys read from the untyped pending-values map. */
    fun <T : Preference> findPreference(key: Any?): T? = findPreference(key as CharSequence)

    override fun onPause() {
        // Set before super.onPause(), so stage no longer reads 7 while the pause callbacks run.
        stage = 5
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun applyPreferenceValue(
            fragment: BasePreferenceFragment,
            preference: Preference,
            value: Any?
        ) {
            // The first matching branch wins, so a preference is handled by the earliest listed
            // type it extends. A preference of none of these types is left unchanged.
            when (preference) {
                is AppColorPickerPreference -> {
                    (value as? Int)?.let { preference.setColor(it) }
                }

                is EditTextPreference -> {
                    // A non-String value, including null, clears the text. The color, radio and
                    // seek bar branches instead ignore a value of the wrong type.
                    preference.text = value as? String
                }

                is HorizontalRadioPreference -> {
                    (value as? String)?.let { preference.setValue(it) }
                }

                is ListPreference -> {
                    preference.setValue(value as? String)
                }

                is MultiSelectListPreference -> {
                    // The cast cannot check element types, so a Set of any elements passes. A
                    // non-Set value gives an empty selection.
                    @Suppress("UNCHECKED_CAST")
                    preference.values = value as? Set<String> ?: emptySet()
                }

                is SeekBarPreference -> {
                    (value as? Int)?.let { preference.value = it }
                }

                is TwoStatePreference -> {
                    // Anything but a Boolean unchecks it. For example, the String "true" gives
                    // false.
                    preference.isChecked = value as? Boolean ?: false
                }
            }
        }
    }
}
