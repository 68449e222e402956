package shortcuts

import android.content.Context
import android.content.pm.ShortcutInfo
import app.shortcuts.ShortcutInfoFactory
import app.shortcuts.TileInfo

/** The launcher shortcut of this entry. */
fun TileInfo.toShortcutInfo(context: Context): ShortcutInfo = ShortcutInfoFactory.create(this, context)
