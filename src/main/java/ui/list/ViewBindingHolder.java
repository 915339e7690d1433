package ui.list;

import androidx.annotation.NonNull;

import com.xwray.groupie.j_2;

import androidx.databinding.ViewDataBinding;

public final class ViewBindingHolder<T extends ViewDataBinding> extends j_2
{
    public final T binding;

    public ViewBindingHolder(@NonNull T binding)
    {
        // binding.k goes to the superclass constructor; the binding itself is kept for typed
        // access.
        super(binding.k);
        this.binding = binding;
    }
}
