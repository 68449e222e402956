package model

import app.model.resolution.Resolution

/** A display mode to force: size in pixels and, when known, density in dpi. */
data class DisplayResolution(val width: Int, val height: Int, var density: Int?) {
    fun toResolution(): Resolution = Resolution(height, width, density)
}
