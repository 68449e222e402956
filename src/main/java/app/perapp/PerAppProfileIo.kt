package app.perapp

import android.net.Uri

/** A pending per-app backup (mode 0) or restore (mode 1) on the file at [uri]. */
class PerAppProfileIo(val mode: Int, val uri: Uri)
