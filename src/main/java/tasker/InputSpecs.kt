package tasker

import Z3.ExtraRegistry
import android.text.InputType

/** The text fields of the dynamic-input screen: one per option of [ExtraRegistry], in its order. */
object InputSpecs {

    class Spec(val key: String, val label: Int, val inputType: Int)

    val all: List<Spec> = ExtraRegistry.bindings.map { binding ->
        val d = binding.descriptor
        Spec(d.name, d.labelResId, if (d.numeric) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED else InputType.TYPE_CLASS_TEXT)
    }
}
