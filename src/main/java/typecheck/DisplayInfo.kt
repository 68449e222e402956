/*
 * Acts as a type constructor for a captured projection that is not denotable and has no
 * declaration or parameters. Its supertypes come from a supplier that runs at most once per stored
 * result, and instances are identified by their outer instance.
 */
package typecheck

import builtins.SimpleType
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import types.attributes.TypeProjection
import typesystem.TypeConstructor
import util.FlowUtil

class DisplayInfo(
    override val projection: TypeProjection,
    var supertypesSupplier: (() -> List<*>?)? = null,
    val outer: DisplayInfo? = null,
    val typeParameter: TypeParameterDescriptor? = null
) : TypeConstructor {
    override val builtIns: SimpleType
        get() = FlowUtil.asSimpleType(projection.type)

    /**
     * With PUBLICATION, racing threads may each call the supplier, but only the first stored
     * result is kept; a null result is read as an empty list.
     */
    val supertypesLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesSupplier?.invoke() }

    override fun isDenotable() = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun getSupertypes(): Collection<*> = supertypesLazy.value ?: emptyList<Any?>()

    override fun getParameters(): List<*> = emptyList<Any?>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        // Both sides compare their outer instance, or themselves when outer is null, so two
        // instances with the same outer are equal.
        return ((outer ?: this) === (((other as? DisplayInfo)?.outer) ?: other))
    }

    override fun hashCode(): Int {
        // This uses outer's hash to match equals.
        return outer?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String = "CapturedType($projection)"

}
