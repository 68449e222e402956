package app.model.resolution

import app.util2.getResolutionDescription

/** Text of a resolution in messages: its name and size, e.g. "FHD+[1080x2400]". */
object ResolutionFormat {
    @JvmStatic
    fun format(resolution: Resolution): String = resolution.getResolutionDescription()
}
