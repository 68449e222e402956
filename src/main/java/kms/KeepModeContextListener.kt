package kms

import com.brabetra.gmh.ui.kms.KeepModeActivity
import injection.ActivityInjector

/** The name KeepModeActivity registers its injector by: injection.ActivityInjector of [kind] 0. */
@Suppress("FunctionName")
fun KeepModeContextListener(activity: KeepModeActivity, kind: Int) = ActivityInjector(activity, kind)
