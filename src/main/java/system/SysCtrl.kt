package system

import android.os.Build

object SysCtrl {
    /** From Android 13 a tile row opens the "add tile" request, so screens show a card, not a switch. */
    @JvmField
    val showCardItem: Boolean = Build.VERSION.SDK_INT >= 33
}
