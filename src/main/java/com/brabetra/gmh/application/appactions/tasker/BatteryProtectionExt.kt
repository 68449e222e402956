package com.brabetra.gmh.application.appactions.tasker

/** Binding of the Tasker battery-protection screen (activity_config_set_mirafen). */
typealias PlainToolbarBinding = databinding.ActivityProBatBinding

/** The Hz screens' slider container, under the name ActivityConfigSetHiHz reads. */
val app.binding.BrimeNoBinding.sliderContainer: android.widget.LinearLayout get() = brimeNoContainer
