package ui.animation

import android.content.Context
import android.util.AttributeSet
import com.brabetra.gmh.R
import com.google.android.material.internal.ThemeEnforcement

/** The theme checks material components run before reading their attributes. */
object p_2 {

    /** Requires an AppCompat theme, and a Material one when the style enforces it. */
    @JvmStatic
    fun a(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes)
        val enforceMaterial = array.getBoolean(R.styleable.ThemeEnforcement_enforceMaterialTheme, false)
        array.recycle()
        if (enforceMaterial) ThemeEnforcement.checkMaterialTheme(context)
        ThemeEnforcement.checkAppCompatTheme(context)
    }

    /** Requires a text appearance when the style enforces one. */
    @JvmStatic
    fun b(context: Context, attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes)
        val enforce = array.getBoolean(R.styleable.ThemeEnforcement_enforceTextAppearance, false)
        val appearance = array.getResourceId(R.styleable.ThemeEnforcement_android_textAppearance, -1)
        array.recycle()
        require(!enforce || appearance != -1) {
            "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant)."
        }
    }
}
