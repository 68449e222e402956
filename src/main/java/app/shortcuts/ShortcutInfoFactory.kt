package app.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.actor.Activator

/** Builds the launcher shortcut for a [TileInfo]: it starts the invisible Activator with ACTION_KEY/ACTION_VALUE. */
object ShortcutInfoFactory {
    /** [rank] is the shortcut's place among the published ones (launchers order dynamic shortcuts by it). */
    @JvmStatic
    @JvmOverloads
    fun create(info: TileInfo, context: Context, rank: Int = 0): ShortcutInfo {
        val title = context.getString(info.titleRes)
        val label = info.subtitle?.let { "$title $it" } ?: title
        val intent = Intent(context, Activator::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("ACTION_KEY", info.actionKey)
            .putExtra("ACTION_VALUE", info.actionValue)
        return ShortcutInfo.Builder(context, info.id)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .setRank(rank)
            .build()
    }
}
