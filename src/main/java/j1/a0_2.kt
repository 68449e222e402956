/*
 * Takes the next counter value as the index, writes key through writer, and, when notify is set,
 * sends a record holding key's hash, that index and key.
 */
package j1

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref.IntRef

class a0_2(val indexSource: IntRef, val cache: b0_2, val key: Any?, val notify: Boolean) {
    suspend operator fun invoke(writer: l0_2) {
        (cache.h().b.j as AtomicInteger).apply {
            indexSource.element = incrementAndGet()
        }
        writer.b(key)
        if (notify) {
            // A null key gives an empty list, so the hash sum is 0.
            cache.h.L(
                c_2(
                    listOfNotNull(key).sumOf { it.hashCode() },
                    indexSource.element,
                    key
                )
            )
        }
    }
}
