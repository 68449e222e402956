package app.display

object DisplayDefaults {
    /** Lowest rate of a per-app profile that sets none (the same 60 Hz the profile import assumes). */
    const val MIN_RATE = 60f
}
