package m6

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat

/** Small context and resource helpers. */
object NumberUtils {

    /** [context] with the app's chosen locales applied; the context itself when none is chosen. */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val locales = AppCompatDelegate.getApplicationLocales()
        if (locales.isEmpty) return context
        val config = Configuration(context.resources.configuration)
        config.setLocales(android.os.LocaleList.forLanguageTags(locales.toLanguageTags()))
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun resolveContext(context: Context): Context = wrapContext(context)

    @JvmStatic
    fun localizedContext(context: Context): Context = wrapContext(context)

    @JvmStatic
    fun getColorStateListCompat(context: Context, resId: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, resId)

    @JvmStatic
    fun getDrawableCompat(context: Context, resId: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun setTooltip(view: View, text: CharSequence?) {
        TooltipCompat.setTooltipText(view, text)
    }
}
