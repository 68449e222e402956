package app.flows

import kotlin.coroutines.Continuation

/**
 * Transform for combining a flag flow with a value flow: kind 3 keeps the value (the flag only
 * decides where the value comes from); other kinds pair the two.
 */
class CombineTransform(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val arity: Int
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? =
        if (kind == 3) second else first to second
}
