package app.util

import app.model.resolution.DisplayModeState
import app.perapp.PerAppViewModel

/** Sort key of a per-app row: its label, compared case-insensitively in the screen's locale. */
class LabelSelector(private val kind: Int, private val viewModel: PerAppViewModel) : (DisplayModeState) -> Comparable<*>? {
    override fun invoke(item: DisplayModeState): Comparable<*>? = item.subtitle?.lowercase(viewModel.currentLocale)
}
