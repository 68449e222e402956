/*
 * Builds attribute storage in which the slot for an attribute is the id that KEYS hands out for
 * its class simple name, not the object itself. The companion EMPTY instance comes from an empty
 * list, so the loop never runs and its storage stays AttributeFactory.EMPTY.
 */
package types.attributes

import registry.KeyRegistry
import util.AttributeArray
import util.AttributeFactory
import util.AttributeOwner
import util.SingleAttributeMap

class AttributeSet2(attributes: List<Attribute>) : AttributeOwner() {
    init {
        arrayMap = AttributeFactory.EMPTY
        // One entry is kept inline; a second key switches to an array
        attributes.forEach {
            // An attribute whose class has no simple name, such as an anonymous one, makes this
            // throw.
            val j = KEYS.getId(it::class.simpleName!!)
            when (arrayMap.size) {
                0 -> {
                    arrayMap = SingleAttributeMap(j, it)
                }
                1 -> {
                    val s = (arrayMap as SingleAttributeMap)
                    // The same id again replaces the stored value, so two attributes of one class
                    // leave a single entry.
                    if(s.index == j ) {
                        arrayMap = SingleAttributeMap(j, it)
                    } else {
                        // The existing pair is copied into the new array before the new id is set,
                        // so neither is lost.
                        arrayMap = AttributeArray().apply {
                            set(s.index, s.value)
                        }
                        arrayMap.set(j, it)
                    }
                }
                else -> {
                    arrayMap.set(j, it)
                }
            }

        }
    }
    companion object {
        @JvmField
        val KEYS: KeyRegistry = KeyRegistry(7)
        @JvmField
        val EMPTY: AttributeSet2 = AttributeSet2(
            emptyList()
        )
    }
}
