package shortcuts

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import app.shortcuts.TileInfo
import shortcutapi.ShortcutManagerCalls

/** Publishes the user's chosen app shortcuts as the launcher's dynamic shortcuts. */
object ShortcutPublisher {
    @JvmStatic
    fun publish(context: Context, shortcuts: List<ShortcutInfo>) {
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        ShortcutManagerCalls.setShortcuts(manager, shortcuts.take(manager.maxShortcutCountPerActivity))
    }

    /** Publishes [tiles] in their order (their rank is their place). */
    @JvmStatic
    fun update(context: Context, tiles: List<TileInfo>) =
        publish(context, tiles.mapIndexed { rank, it -> it.toShortcutInfo(context, rank) })
}
