/*
 * Lets a fragment declare a binding property with by viewBinding().
 */
package app.resource

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

fun <T : ViewDataBinding> Fragment.viewBinding(): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(this)
