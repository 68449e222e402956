/*
 * Bottom sheet dialog fragment that opens expanded, skips the collapsed state and sizes itself to
 * the screen. When isDexMode2 is false and the smallest width is under 600dp, it caps the sheet's
 * max width and sets the window's UI flags. Otherwise it sets the window width from the theme's
 * minimum-width attribute. onViewCreated pads the root by the dialog side inset and rounds the
 * sheet's corners, and the width is recomputed on start and on each configuration change.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import app.device.DeviceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabetra.gmh.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ResponsiveBottomSheetDialog : BottomSheetDialogFragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The sheet opens fully expanded each time the dialog starts.
     */
    final override fun onStart() {
        // The safe cast gives null when no dialog exists, so the expand step is skipped and the
        // later window lookup returns early.
        val dialog = dialog as? BottomSheetDialog
        if (dialog != null) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        super.onStart()
        // The width is set after super.onStart() has run.
        updateDialogWidth()
        var window = dialog?.window ?: return
        val context = window.context
        val resources = context.resources
        if (!DeviceUtils.isDexMode2(resources)
            && resources.configuration.smallestScreenWidthDp < 600
        ) {
            // Fullscreen with sticky immersive mode
            window.decorView.systemUiVisibility = 0x00001004
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowApi29.configure(window)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.rootView.apply {
            val dialogSideInset =
                resources.getDimensionPixelSize(R.dimen.sesl_dialog_background_inset_horizontal)
            // Only the horizontal padding changes, to the dialog side inset; top and bottom
            // padding are kept as they were.
            setPadding(dialogSideInset, paddingTop, dialogSideInset, paddingBottom)

            val bottomSheetView = findViewById(R.id.design_bottom_sheet) as ViewGroup
            val isDexMode = DeviceUtils.isDexMode2(bottomSheetView.resources)
            // Corners are rounded whenever isDexMode2 is false, and in that mode only when the
            // accessibility_reduce_transparency system setting is non-zero.
            if (!isDexMode
                || Settings.System.getInt(
                    requireContext().contentResolver,
                    "accessibility_reduce_transparency", 0
                ) != 0
            ) {
                val bottomSheetViewBackground = bottomSheetView.background
                val radius =
                    bottomSheetView.resources.getDimension(R.dimen.sesl_dialog_background_corner_radius)
                // A MaterialShapeDrawable background gets the corner radius in its own shape. Any other background
                // is clipped by a rounded outline with the same radius.
                if (bottomSheetViewBackground is MaterialShapeDrawable) {
                    val builder =
                        bottomSheetViewBackground.shapeAppearanceModel.toBuilder()
                    builder.setAllCornerSizes(radius)
                    bottomSheetViewBackground.setShapeAppearanceModel(builder.build())
                    bottomSheetView.outlineProvider = ViewOutlineProvider.BACKGROUND
                    bottomSheetView.clipToOutline = true
                } else {
                    bottomSheetView.outlineProvider = RoundedOutlineProvider(radius)
                    bottomSheetView.clipToOutline = true
                }

            }
        }
    }


    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds and the
        // behavior can be set before the dialog is shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet skips the collapsed state and needs a fast fling to be dismissed.
        dialog.behavior.apply {
            skipCollapsed = true
            significantVelocityThreshold = 2000
        }
        return dialog
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // The width depends on screen width and orientation, so it is recomputed on every
        // configuration change.
        updateDialogWidth()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Sizes the sheet for the current screen. In the phone-sized branch, widthPixels 2400 at
     * density 3 is 800dp, which is above 640, so 688dp gives a maxWidth of 2064 px. A 400dp-wide
     * screen keeps its full width. The other branch writes the window's layout width instead.
     */
    fun updateDialogWidth() {
        val dialog = dialog as? BottomSheetDialog
        if (dialog != null) {
            val context = dialog.context
            val resources = context.resources
            if (!DeviceUtils.isDexMode2(resources)
                && resources.configuration.smallestScreenWidthDp < 600
            ) {
                // Get the density of the screen
                val density = resources.displayMetrics.density

                // Calculate the width in dp (take screen width and convert to dp)
                val screenWidthDp = if (resources.displayMetrics.widthPixels / resources.displayMetrics.density > 640) {
                    // Subtract 112dp if the screen width is larger than 640dp
                    (resources.displayMetrics.widthPixels / resources.displayMetrics.density) - 112
                } else {
                    resources.displayMetrics.widthPixels / resources.displayMetrics.density
                }

                // Convert the dp width back to pixels
                val widthInPixels = (screenWidthDp * density).toInt()

                // Set the width to the calculated value in pixels
                dialog.behavior.maxWidth = widthInPixels
            } else {
                val resources = context.resources
                val configuration = resources.configuration
                val displayMetrics = resources.displayMetrics
                // Holds the screen width converted to pixels and truncated to a whole number,
                // which serves as the base for a fraction attribute.
                val screenWidthDp =
                    (configuration.screenWidthDp.toFloat() * displayMetrics.density).toInt()
                        .toFloat()
                val widthAttr = if (configuration.orientation == 1) {
                    android.R.attr.windowMinWidthMinor
                } else {
                    android.R.attr.windowMinWidthMajor
                }

                val tv = TypedValue()

                // When the theme does not define the attribute, resolveAttribute returns false and
                // the window takes the full display width.
                val outValue: TypedValue? =
                    if (!context.theme.resolveAttribute(widthAttr, tv, true)) {
                        null
                    } else {
                        tv
                    }

                val width: Int = if (outValue == null) {
                    displayMetrics.widthPixels
                } else {
                    // A dimension is resolved against the display metrics, and a fraction is
                    // applied to the pixel width, so 90% of 1080 gives 972. Any other type leaves
                    // the width at 0.
                    when (outValue.type) {
                        5 -> outValue.getDimension(displayMetrics).toInt()
                        6 -> outValue.getFraction(screenWidthDp, screenWidthDp).toInt()
                        else -> 0
                    }
                }
                // The attributes are read, changed and assigned back, because the window applies
                // the new width only when it receives the updated params.
                val layoutParams = dialog.window!!.attributes
                layoutParams.width = width
                dialog.window!!.attributes = layoutParams
            }
        }
    }


}
