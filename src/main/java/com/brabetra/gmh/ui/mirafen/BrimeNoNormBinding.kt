package com.brabetra.gmh.ui.mirafen

import android.view.View
import android.view.ViewStub
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.SwitchItemView

/**
 * Binding of activity_mirafen, under the field names the screen's code uses (the names of the
 * shared app.binding.BrimeNoNormBinding), with typed fields. The last argument is kept for the
 * callers' shape and not used.
 */
class BrimeNoNormBinding(
    @JvmField val root: ToolbarLayout,
    @JvmField val lbBrimeNoContainer: CardItemView,
    @JvmField val psmBrimeNoContainer: ChargeLimitBinding,
    @JvmField val lblSbPeakHz: NestedScrollView,
    @JvmField val tvLowbatHz: RoundedLinearLayout,
    @JvmField val tvNpmHz: ViewStub,
    @JvmField val tvPsmHz: ViewStub,
    @JvmField val rsHzLowbat: SwitchItemView,
    @JvmField val rsHzNpm: SwitchItemView,
    @JvmField val rsHzPsm: ToolbarLayout,
    @Suppress("UNUSED_PARAMETER") classId: Int,
) : ViewBinding {

    @JvmField val toolbarLayout: ToolbarLayout = rsHzPsm
    @JvmField val scrollView: NestedScrollView = lblSbPeakHz
    @JvmField val schedulesContainer: RoundedLinearLayout = tvLowbatHz

    override fun getRoot(): View = root
}
