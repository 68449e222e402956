package app.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.MainActivity

/** Builds the launcher shortcut for a [TileInfo]: it opens the main screen carrying actionKey=actionValue. */
object ShortcutInfoFactory {
    @JvmStatic
    fun create(info: TileInfo, context: Context): ShortcutInfo {
        val title = context.getString(info.titleRes)
        val label = info.subtitle?.let { "$title $it" } ?: title
        val intent = Intent(context, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(info.actionKey, info.actionValue)
        return ShortcutInfo.Builder(context, info.id)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
    }
}
