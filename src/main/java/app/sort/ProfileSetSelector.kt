package app.sort

import app.model.resolution.DisplayModeState

/**
 * Sort key of a per-app row: apps with a rate profile come first, those with more rates before
 * fewer (the key is the negated rate count, 0 without a profile). [kind] names the list's use.
 */
class ProfileSetSelector(private val kind: Int) : (DisplayModeState) -> Comparable<*>? {
    override fun invoke(item: DisplayModeState): Comparable<*>? = -(item.spec?.count ?: 0)
}
