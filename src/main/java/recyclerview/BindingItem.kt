/*
 * Adapts ui.list.BindingItem so that a layout id and a lambda can stand in for a subclass: bind
 * passes the binding and adapter position to the lambda, and getLayout returns the given id.
 */
package recyclerview

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BindingItem<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val initializer: (binding: T, position: Int) -> Unit,
) : ui.list.BindingItem<T>() {
    /**
     * The binding is passed to initializer with the position.
     */
    override fun bind(binding: T, position: Int) = initializer(binding, position)

    override fun getLayout(): Int = layoutId
}
