package app.galdavan

import android.graphics.Rect
import geometry.Bounds

/**
 * The metrics of a window.
 * @property bounds The window bounds.
 * @property density The density scale factor of the window.
 */
class WindowMetrics2 (
    val bounds: Bounds,
    val density: Float
)  {

    constructor(rect: Rect, density: Float) : this(Bounds(rect), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindowMetrics2
        if (bounds != other.bounds) return false
        // Exact Float comparison, so a NaN density never equals itself. equals and hashCode use
        // the same two fields.
        if (density != other.density) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
