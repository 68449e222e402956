package s7

/** The button row of an app-bar suggestion: its [style] and its [buttons]. */
class c_2(@JvmField val style: e_2, @JvmField val buttons: List<d_2>)
