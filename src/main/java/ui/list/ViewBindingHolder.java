package ui.list;

import androidx.annotation.NonNull;

import com.xwray.groupie.GroupieViewHolder;

import androidx.databinding.ViewDataBinding;

public final class ViewBindingHolder<T extends ViewDataBinding> extends GroupieViewHolder
{
    public final T binding;

    public ViewBindingHolder(@NonNull T binding)
    {
        // the binding root goes to the superclass constructor; the binding itself is kept for typed
        // access.
        super(binding.getRoot());
        this.binding = binding;
    }
}
