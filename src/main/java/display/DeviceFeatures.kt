package display

import app.battery2.DeviceFlags

object DeviceFeatures {
    /** True on a Samsung device whose framework has SemWindowManager. */
    @JvmStatic
    val hasSemWindowManager: Boolean by lazy {
        DeviceFlags.isSamsungDevice &&
            runCatching { Class.forName("com.samsung.android.view.SemWindowManager") }.isSuccess
    }
}
