package com.brabetra.gmh.ui.animod

import app.animod.AniModViewModel
import app.listeners.live.SwitchToggleListener
import app.ui.animod.state.AniModState
import app.worker.live.UiCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** Kinds of the screen's two start-up jobs. */
const val BACKGROUND_WORK = 0
const val UI = 1

/**
 * Attaches the switch and seek-bar listeners after a short pause, so the first rendered state
 * does not trigger them.
 */
suspend fun runBackgroundTask(activity: AniModActivity, @Suppress("UNUSED_PARAMETER") kind: Int) {
    delay(500)
    activity.binding.toolbarLayout.switchBar.b(SwitchToggleListener(activity, 4))
    activity.binding.npmSlider.setOnSeekBarChangeListener(activity)
    activity.binding.psmSlider.setOnSeekBarChangeListener(activity)
    activity.binding.npmSliderFolded.setOnSeekBarChangeListener(activity)
}

/** Renders every state of the view model (UiCoroutine kind 6) while the job runs. */
@Suppress("UNCHECKED_CAST")
suspend fun collectFlow(activity: AniModActivity, @Suppress("UNUSED_PARAMETER") kind: Int) {
    activity.viewModel.state.filterNotNull()
        .collectLatest(UiCoroutine(6, null, activity) as suspend (AniModState) -> Unit)
}

/** The view model is its own state source. */
val AniModViewModel.source: AniModViewModel get() = this

/** Separate sliders per scale exist in advanced mode. */
val AniModState.psmDynAvailable: Boolean get() = advanced

/** Stores and applies the base, transition and window scales. */
suspend fun applySliderValues(viewModel: AniModViewModel, base: Float, transition: Float, window: Float) =
    viewModel.applyScales(base, window, transition)
