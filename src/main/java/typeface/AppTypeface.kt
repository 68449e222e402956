@file:JvmName("AppTypeface")

package typeface

import android.graphics.Typeface

/** Bold face of the system UI font (Samsung's "sec" family, else the default sans-serif). */
fun getAppTypeface(): Typeface = Typeface.create("sec", Typeface.BOLD)
