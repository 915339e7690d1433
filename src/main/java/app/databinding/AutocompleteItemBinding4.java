/*
 * Data binding for an autocomplete row: it holds an AutocompleteCategoryItem and a click callback,
 * and puts the item's category drawable and name into an icon and a label. Each setter records
 * which input changed as a bit in dirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views tied to them. A tap on
 * the root layout reaches onClick through the ClickListener, and onClick reads the callback and
 * the item at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

import app.callback.ClickListener;
import app.ui.binding.ImageViewBindings;

public final class AutocompleteItemBinding4 extends AutocompleteItemBinding3 implements ClickListener.ClickHandler {

    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;
    /**
     * Bit 1 marks the item, bit 2 the click callback and bit 4 a full refresh. Starting at -1,
     * with all bits set, keeps hasPendingBindings true until the constructor's invalidateAll sets
     * the value to 4.
     */
    public long dirtyFlags = -1;

    public AutocompleteItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the root layout, slot 1
        // the icon and slot 2 the label, as the private constructor casts them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AutocompleteItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2],
                bindingComponent);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void onClick(View view, int sourceId) {
        AutocompleteCategoryItem localClickCallbackItem = this.mItem;
        AutocompleteListAdapter.AutocompleteItemClickCallback localClickCallback = this.mClickCallback;
        if (localClickCallback != null) {
            // The callback receives the item as it stands at click time, which may be null; with
            // no callback set, the click is dropped.
            localClickCallback.onClick(localClickCallbackItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10 and 21 match the ids that setItem and setClickCallback pass to
        // notifyPropertyChanged. Any other id returns false, so the caller learns that this
        // binding does not handle the variable.
        if (10 == variableId) {
            setItem((AutocompleteCategoryItem) variable);
        } else if (21 == variableId) {
            setClickCallback((AutocompleteListAdapter.AutocompleteItemClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AutocompleteCategoryItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutocompleteCategoryItem item = this.mItem;
        String itemName = null;
        Integer itemCategoryDrawableId = null;

        // Mask 0x5 is the item bit or the full-refresh bit. With a null item both values stay
        // null, so the icon and the label are cleared. Example: setItem after the first pass
        // leaves flags at 1, and 1 & 5 = 1, so both views are rebound while the listener step is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.categoryDrawableId
                itemCategoryDrawableId = item.getCategoryDrawableId();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, itemCategoryDrawableId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemName);
        }
        // Only a full refresh (bit 4) attaches the listener. A new callback (bit 2) needs no view
        // work, because onClick reads mClickCallback when the row is tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
