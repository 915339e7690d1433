/*
 * Base Groupie list item whose view holder wraps a data-binding object, so subclasses fill typed
 * binding fields instead of raw views. Groupie's five-argument bind passes through the payload
 * overload down to the binding-level bind. executePendingBindings() then applies the changes at
 * once. Subclasses implement only bind(binding, position) and may override the payload variant to
 * handle partial updates.
 */
package ui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.OnItemLongClickListener;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class BindingItem<T extends ViewDataBinding> extends Item<ViewBindingHolder<T>>
{
    public BindingItem()
    {
        super();
    }

    public BindingItem(long idIn)
    {
        super(idIn);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public ViewBindingHolder<T> createViewHolder(View view)
    {
        // The cast is unchecked, so it relies on the inflated layout being a data-binding layout
        // whose generated class is T.
        T binding = (T) DataBindingUtil.bind(view);
        return new ViewBindingHolder<T>(binding);
    }

    @Override
    public void bind(@NonNull ViewBindingHolder<T> viewHolder, int position, @NonNull List<Object> payloads, @Nullable OnItemClickListener adapter, @Nullable OnItemLongClickListener extras)
    {
        // The superclass bind runs first, so executePendingBindings() is called only after the payload bind
        // chain has finished.
        super.bind(viewHolder, position, payloads, adapter, extras);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public void bind(@NonNull ViewBindingHolder<T> viewHolder, int position)
    {
        // The payload path is redirected to the three-argument overload, so this overload is not
        // reached that way, and a direct call throws.
        throw new RuntimeException("Doesn't get called");
    }

    @Override
    public void bind(@NonNull ViewBindingHolder<T> viewHolder, int position, @NonNull List<Object> payloads)
    {
        // Unwraps the holder so the rest of the chain works only with the typed binding.
        bind(viewHolder.binding, position, payloads);
    }

    // Payloads are ignored by default; the whole item is bound.
    public void bind(T binding, int position, @NonNull List<Object> payloads)
    {
        bind(binding, position);
    }

    public abstract void bind(@NonNull T viewBinding, int position);
}
