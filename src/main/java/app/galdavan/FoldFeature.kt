package app.galdavan

import geometry.Bounds

/**
 * A folding feature described by its [bounds], its [type] and its [state].
 * @property bounds The bounding area of the fold
 * @property type The type of the feature
 * @property state The current fold state for this feature
 * @throws IllegalArgumentException if the bounds are zero in both dimensions, or start at neither the
 * left nor the top window edge.
 */
class FoldFeature(
    val bounds: Bounds,
    val type: FoldState,
    val state: FoldState
) : FoldingInfo {

    /**
     * Checks if a feature has its type [FoldState.SEPARATING], or its type is
     * [FoldState.HINGE] and it is in the state [FoldState.FLAT].
     */
    override val isSeparating: Boolean
        get() = type == FoldState.SEPARATING || type == FoldState.HINGE && state == FoldState.FLAT


    init {
        // Only a bounds that is zero in both width and height is rejected, so a fold line of width
        // 0 and height 2000 is still valid.
        require(bounds.height != 0 || bounds.width != 0){"Bounds must be non zero"}
        // The feature must touch the left or the top window edge. A bounds with left 0 and top 300
        // passes, but one with left 10 and top 300 throws.
        require(bounds.left == 0 || bounds.top  == 0){"Bounding rectangle must start at the top or left " +
                "window edge for folding features"}
    }

    /**
     * Equality compares bounds, type and state, the same fields hashCode combines, so equal
     * features always hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as FoldFeature
        if (bounds != other.bounds) return false
        if (type != other.type) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "${this::class.java.simpleName} { $bounds, type=$type, state=$state }"
    }

}
