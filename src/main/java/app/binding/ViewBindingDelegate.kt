package app.binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brabetra.gmh.databinding.FragmentSoModBinding
import com.brabetra.gmh.databinding.FragmentXtraModBinding

/** Binds a main-screen fragment's view: kind 7 the extra-mods page, kind 8 the screen-off page. */
class ViewBindingDelegate(private val kind: Int, private val fragment: Fragment) : () -> ViewBinding {

    override fun invoke(): ViewBinding = when (kind) {
        7 -> FragmentXtraModBinding.bind(fragment.requireView())
        8 -> FragmentSoModBinding.bind(fragment.requireView())
        else -> throw IllegalArgumentException("Unknown binding kind $kind")
    }
}
