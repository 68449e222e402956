/*
 * Reacts to a tap on a resolution radio button. A CQHD+ choice on Android 12L or later opens a
 * confirmation dialog, whose OK button goes to ResolutionDialogListener. Any other choice only
 * sets whether the apply button is enabled.
 */
package app.resolution.ui

import app.resolution.ui.live.ResolutionDialogListener
import android.os.Build
import android.view.View
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import app.prefs.ResoWithState

/**
 * Listens for clicks on resolution radio buttons.
 *
 * Handles:
 * - CQHD+ resolution confirmation dialog
 * - Button enablement depending on whether the selection differs from the current resolution
 */
class ResolutionClickListener2(
    private val activity: ResolutionSwitcherActivity,
    private val resolutionState: ResoWithState,
    private val resolution: ResoSwitcherUiState
) : View.OnClickListener {


    override fun onClick(v: View?) {
        // Only the part of the label before the first newline is compared; a null or
        // non-GmhRadioButton view throws ClassCastException.
        val checkedResoString = (v as GmhRadioButton).text.split("\n")
        if (
            checkedResoString[0] == "CQHD+"
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
        ) {
            with(activity.lazyHelper){
                value.apply {
                    setPositiveButton(android.R.string.ok, ResolutionDialogListener(activity, resolutionState, resolution))
                    setNegativeButton(R.string.oui_des_common_cancel, CancelListener(0, activity))
                }.create().run {
                    show()
                }
            }

        } else {
            with(activity.binding) {
                // Enabled only if width or height differs, e.g. selecting 1080x2340 while
                // 1080x2340 is current gives false.
                btnApplyReso.isEnabled = resolutionState.reso.run {
                    width != resolution.currentResolution.width || height != resolution.currentResolution.height
                }
            }
        }
    }


}
