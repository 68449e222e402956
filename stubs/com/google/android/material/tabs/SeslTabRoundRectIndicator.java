// Stand-in for SESL material's SeslTabRoundRectIndicator (com.google.android.material.tabs): the rounded pill behind the selected tab
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

public class SeslTabRoundRectIndicator extends View {
    /** The running press/release animation, cleared when it ends (SESL's shrunk field name). */
    public Animation k;

    public SeslTabRoundRectIndicator(Context context) {
        this(context, null);
    }

    public SeslTabRoundRectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 18);
        background.setColor(0x1F000000);
        setBackground(background);
    }
}
