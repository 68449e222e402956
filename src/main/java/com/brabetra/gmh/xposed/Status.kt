package com.brabetra.gmh.xposed

import androidx.annotation.Keep

import strings.Strings

@Keep
object Status {
    @Suppress("unused")
    val version get() = -1

    /**
     * True only when the hook has replaced the -1 getter with 356.
     */
    val isModuleActive get() = version == 356

    @Suppress("KotlinConstantConditions")
    val isXposedActive get() = Throwable().stackTrace.any { it.className.contains(Strings.decode(-106648313061975L)) }
}
