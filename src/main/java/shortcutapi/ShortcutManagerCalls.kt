package shortcutapi

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

object ShortcutManagerCalls {
    /** Replaces all dynamic shortcuts of the app with [shortcuts]. */
    @JvmStatic
    fun setShortcuts(manager: ShortcutManager, shortcuts: List<ShortcutInfo>): Boolean =
        manager.setDynamicShortcuts(shortcuts)
}
