package s7

/** One button of an app-bar suggestion: its [label] and the [listener] a tap calls (none: the tap does nothing). */
class d_2(@JvmField val label: String, @JvmField val listener: a_2?)
