package shortcuts

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import shortcutapi.ShortcutManagerCalls

/** Publishes the user's chosen app shortcuts as the launcher's dynamic shortcuts. */
object ShortcutPublisher {
    @JvmStatic
    fun publish(context: Context, shortcuts: List<ShortcutInfo>) {
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        ShortcutManagerCalls.setShortcuts(manager, shortcuts.take(manager.maxShortcutCountPerActivity))
    }
}
