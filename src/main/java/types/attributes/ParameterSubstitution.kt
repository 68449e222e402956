/*
 * Substitutes types by kind: kind 0 reads source as a list of keys to project, other kinds as a
 * ready map from key to projection.
 */
package types.attributes

import descriptors.TypeParameterDescriptor

class ParameterSubstitution(
    val kind: Int,
    val source: Any?
) : TypeSubstitution() {

    override fun isEnabled(): Boolean =
        when (kind) {
            // Kind 1 reports disabled whatever source holds.
            1 -> false
            else -> super.isEnabled()
        }

    override fun isEmpty(): Boolean =
        when (kind) {
            1 -> (source as Map<*, *>).isEmpty()
            else -> super.isEmpty()
        }

    override fun getSubstitution(key: TypeKey): TypeProjection? =
        when (kind) {
            0 -> {
                // Keys not in the list yield null.
                if ((source as ArrayList<*>).contains(key))
                    TypeSubstitutionFactory.projectionOf(key.classifier as TypeParameterDescriptor)
                else
                    null
            }
            else -> (source as Map<TypeKey, TypeProjection>)[key]

        }
}
