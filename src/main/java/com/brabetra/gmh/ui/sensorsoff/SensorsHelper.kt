package com.brabetra.gmh.ui.sensorsoff

import com.brabetra.gmh.application.service.gmhservice.GmhService

/** Sensors are switched off through the app's accessibility service. */
object SensorsHelper {
    val isSSensorsHelperSvcRunning: Boolean get() = GmhService.service.value
}
