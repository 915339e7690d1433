package recyclerview

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import ui.list.BindableItem

abstract class BindingItem<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val onBind: T.(position: Int) -> Unit,
) : BindableItem<T>() {
    /**
     * The binding becomes the receiver of onBind.
     */
    override fun bind(binding: T, position: Int) = onBind(binding, position)

    override fun getLayout(): Int = layoutId
}
