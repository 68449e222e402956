// Stand-in for OneUI's DrawerNavigationView (dev.oneuiproject.oneui.navigation.widget), built on material's NavigationView
package dev.oneuiproject.oneui.navigation.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationView

class DrawerNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NavigationView(context, attrs)
