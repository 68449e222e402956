package app.battery

import kotlinx.coroutines.flow.MutableStateFlow

/** Package sets that count like a category for the window scan (empty until filled). */
object PackageLists {
    @JvmField val categoryRulePackages = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val gamePackages = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val videoPackages = MutableStateFlow<Set<String>>(emptySet())
}
