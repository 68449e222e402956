package holder

import dagger.hilt.internal.GeneratedComponentManager

/** A Hilt entry point that hands out its generated component. */
typealias ComponentHolder = GeneratedComponentManager<Any>
