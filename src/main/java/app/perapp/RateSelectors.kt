package app.perapp

import app.model.resolution.DisplayModeState

// Sort keys for the refresh-rate order; a row's spec holds its rates (offset = max, scale = min),
// clamped to the device's range. Rows without a profile give null.

/** Higher maximum rate first. */
class MaxRateSelector(private val max: Float) : (DisplayModeState) -> Comparable<*>? {
    override fun invoke(item: DisplayModeState): Comparable<*>? = item.spec?.let { -it.offset.coerceAtMost(max) }
}

/** Then the lower minimum rate first, i.e. the wider range. */
class RateRangeSelector(private val max: Float, private val min: Float) : (DisplayModeState) -> Comparable<*>? {
    override fun invoke(item: DisplayModeState): Comparable<*>? = item.spec?.scale?.coerceIn(min, max)
}

/** Orders rows by label, case-insensitively in the screen's locale. */
class AppLabelComparator(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewModel: PerAppViewModel,
) : Comparator<DisplayModeState> {
    override fun compare(a: DisplayModeState, b: DisplayModeState): Int =
        compareValues(a.subtitle?.lowercase(viewModel.currentLocale), b.subtitle?.lowercase(viewModel.currentLocale))
}
