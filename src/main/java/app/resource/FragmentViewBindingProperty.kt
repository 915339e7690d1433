/*
 * Property delegate that binds the fragment's view on first read and caches the binding in the
 * view's tag, so later reads reuse it.
 */
package app.resource

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<T : ViewDataBinding>(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws when the fragment has no view. A newly created view has no tag, so it
        // is bound afresh.
        val bindingTag = fragment.requireView().getTag(R.id.data_binding_tag)

        return bindingTag as? T ?: kotlin.run {
            val binding = DataBindingUtil.bind<T>(fragment.requireView())!!
            binding.lifecycleOwner = thisRef.viewLifecycleOwner
            binding.root.setTag(R.id.data_binding_tag, binding)
            binding
        }
    }
}
