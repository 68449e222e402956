package ext

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * A context whose resources use the language chosen in the app (services such as tiles do not get
 * it applied by AppCompat); the plain context when the app follows the system language.
 */
fun resourceContext(context: Context): Context? {
    val locales = AppCompatDelegate.getApplicationLocales()
    if (locales.isEmpty) return context
    val config = Configuration(context.resources.configuration)
    config.setLocales(android.os.LocaleList.forLanguageTags(locales.toLanguageTags()))
    return context.createConfigurationContext(config)
}
