package shortcuts

import android.content.Context
import android.content.pm.ShortcutInfo
import app.shortcuts.ShortcutInfoFactory
import app.shortcuts.TileInfo

/** The launcher shortcut of this entry, at place [rank] among the published ones. */
@JvmOverloads
fun TileInfo.toShortcutInfo(context: Context, rank: Int = 0): ShortcutInfo = ShortcutInfoFactory.create(this, context, rank)
