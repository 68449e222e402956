package model

/** Keep-smooth settings sent by the Tasker action: keep smooth under power saving, and the CPU limit. */
data class KeepSmoothValues(val keepSmooth: Boolean?, val cpuLimit: Boolean?)
