package app.battery

import app.model.resolution.RefreshRateSpec
import app.profile.CustomProfile
import app.profile.CustomProfileF

/** A saved profile's rate range as the window scan reads it (spec.scale = min, spec.offset = max, as the list shows it). */
class ProfileRange(val min: Float, val max: Float)

val CustomProfile.range: ProfileRange get() = ProfileRange(mode.scale, mode.offset)

/** A file profile's spec, carried over unchanged into a CustomProfile. */
val CustomProfileF.range: RefreshRateSpec get() = mode
