// Stand-in for OneUI's DrawerMenuItemView (dev.oneuiproject.oneui.navigation.widget): one drawer menu row (icon and title) bound to a menu item
package dev.oneuiproject.oneui.navigation.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuView

open class DrawerMenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MenuView.ItemView {
    val iconView = ImageView(context)
    val titleView = TextView(context)
    val actionContainer = DrawerActionViewContainer(context)
    private var item: MenuItemImpl? = null

    init {
        orientation = HORIZONTAL
        addView(iconView)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionContainer)
    }

    override fun initialize(itemData: MenuItemImpl, menuType: Int) {
        item = itemData
        setTitle(itemData.title)
        setIcon(itemData.icon)
        isEnabled = itemData.isEnabled
        setCheckable(itemData.isCheckable)
        setChecked(itemData.isChecked)
        visibility = if (itemData.isVisible) VISIBLE else GONE
    }

    override fun getItemData(): MenuItemImpl = item ?: throw IllegalStateException("not initialized")

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun setCheckable(checkable: Boolean) {
        refreshDrawableState()
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun setShortcut(showShortcut: Boolean, shortcutKey: Char) = Unit

    override fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    override fun prefersCondensedTitle() = false

    override fun showsIcon() = true
}
