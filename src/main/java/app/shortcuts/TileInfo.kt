package app.shortcuts

import androidx.annotation.StringRes

/**
 * One launcher shortcut: [id] is stored in the saved order/selection, [actionKey]=[actionValue]
 * is the extra its intent carries, [apis] the lowest Android major version it needs (0 = any).
 */
data class TileInfo(
    @JvmField val id: String,
    @JvmField @StringRes val titleRes: Int,
    @JvmField val subtitle: String? = null,
    @JvmField val actionKey: String,
    @JvmField val actionValue: String,
    @JvmField val apis: Int = 0
) {
    /** The id under the name the shortcuts save stores the order by. */
    val key: String get() = id
}
