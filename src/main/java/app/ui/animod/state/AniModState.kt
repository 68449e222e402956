package app.ui.animod.state

/**
 * What the animation-scale screen shows. Scales are percentages (100 = 1x): [baseScale] is the
 * animator duration scale (in simple mode it stands for all three), [animatorScale] the window
 * animation scale and [transitionScale] the transition animation scale.
 */
data class AniModState(
    @JvmField val enabled: Boolean,
    @JvmField val advanced: Boolean,
    @JvmField val baseScale: Float,
    @JvmField val animatorScale: Float,
    @JvmField val transitionScale: Float
)
