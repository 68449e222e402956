package app.selectors

import app.model.resolution.DisplayModeState

/**
 * The two functions a list's selection helper is built with. Kind 9 (used as a two-argument
 * function: view type, position) tells whether a row can be selected: every app row can. Kind 10
 * (one argument: a row) gives the id a row is selected under: its title, the package name.
 */
class SelectorFunction(private val kind: Int) : (Any?, Any?) -> Any?, (Any?) -> Any? {

    override fun invoke(viewType: Any?, position: Any?): Any? = kind == 9

    override fun invoke(item: Any?): Any? = (item as? DisplayModeState)?.title
}
