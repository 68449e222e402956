package app.coroutines

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body by kind: 15 applies the language tag [value] chosen on the language screen
 * ([target] its view model) to the whole app; an empty tag means the system language.
 */
class SuspendBlock(
    @JvmField val target: Any?,
    @JvmField val value: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 15) { "Unknown SuspendBlock kind $kind" }
        val locales = LocaleListCompat.forLanguageTags(value as String? ?: "")
        withContext(Dispatchers.Main) { AppCompatDelegate.setApplicationLocales(locales) }
    }
}
