/*
 * BottomNavigationView built with a fixed default style attribute and style, plus two settable
 * Animation fields for showing and hiding; the class only stores these animations and plays
 * neither.
 */
package com.brabetra.gmh.ui._core.views.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import com.brabetra.gmh.R
import com.google.android.material.bottomnavigation.BottomNavigationView

@SuppressLint("RestrictedApi")
class GmhBottomNavigationView(context: Context, attrs: AttributeSet?): BottomNavigationView(
    context,
    attrs,
    R.attr.bottomNavigationTextStyle,
    R.style.Widget_Design_BottomNavigationView_Text
){

    var showAnimation: Animation? = null
    var hideAnimation: Animation? = null

}
