package app.main

/** State of the main screen's master switch: whether it is on and whether it can be used. */
class MiraFenLimitTask(valueOnOff: Boolean, isDarkMode: Boolean) {
    @JvmField
    val checked = valueOnOff

    @JvmField
    val enabled = isDarkMode
}
