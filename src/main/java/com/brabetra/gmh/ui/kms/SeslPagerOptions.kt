package com.brabetra.gmh.ui.kms

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Samsung SESL pager and list options under the names the decompiled guide-pager setup uses; the
// androidx ViewPager2 and RecyclerView served here have no such options, so they leave the views as
// they are (same convention as app/ui/SeslListOptions.kt).

fun ViewPager2.b() {}

var RecyclerView.K0: Boolean
    get() = false
    @Suppress("UNUSED_PARAMETER") set(value) {}
