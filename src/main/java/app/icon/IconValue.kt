package app.icon

import android.graphics.drawable.Drawable

/** An app icon, null while only the placeholder of [kind] DEFAULT is shown. */
data class IconValue(val drawable: Drawable?, val kind: IconKind)
