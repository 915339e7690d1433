package recyclerview

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BindingItem<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val onBind: T.(position: Int) -> Unit,
) : ui.list.BindingItem<T>() {
    /**
     * The binding becomes the receiver of onBind.
     */
    override fun bind(binding: T, position: Int) = onBind(binding, position)

    override fun getLayout(): Int = layoutId
}
