package kms

import com.brabetra.gmh.ui.kms.KeepModeActivity
import kotlinx.coroutines.coroutineScope
import telvatec.KeepModeSetupCoroutine

/**
 * Kind 0 attaches the CPU-limit switch listener after a short delay; kind 1 renders the view
 * model's keep-mode state for as long as the activity's lifecycle allows.
 */
suspend fun keepModeSetup(activity: KeepModeActivity, kind: Int) = coroutineScope {
    KeepModeSetupCoroutine(activity, kind).invoke(this)
}
