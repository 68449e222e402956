package oneui

import android.os.Build

object OneUiVersionCode {
    /** Samsung's platform code, Build.VERSION.SEM_PLATFORM_INT; 0 where the field does not exist. */
    @JvmStatic
    fun get(): Int = runCatching {
        Build.VERSION::class.java.getField("SEM_PLATFORM_INT").getInt(null)
    }.getOrDefault(0)
}
