package app.battery

import app.model.resolution.RefreshRateSpec
import app.profile.CustomProfile
import app.profile.CustomProfileF

/** A saved profile's rate range as the window scan reads it (spec.offset = min, spec.limit = max). */
class ProfileRange(val min: Float, val max: Float)

val CustomProfile.range: ProfileRange get() = ProfileRange(mode.offset, mode.limit)

/** A file profile's spec, carried over unchanged into a CustomProfile. */
val CustomProfileF.range: RefreshRateSpec get() = mode
