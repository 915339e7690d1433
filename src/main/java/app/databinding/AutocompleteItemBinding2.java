/*
 * Shows an address's name and passes the root view's taps to the item callback through a
 * ClickListener that calls back into onClick. The address and the callback are read when the tap
 * happens, not bound ahead of time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

import app.callback.ClickListener;

/**
 * item_address: an address row of the autocomplete list, showing the address's name; a tap hands the address to the
 * item callback. Bit 1 is the address, 2 the callback, 4 the full refresh.
 */
public final class AutocompleteItemBinding2 extends AutocompleteAddressBinding implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;

    public AutocompleteItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two tagged views: the root and the address text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AutocompleteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        addressText.setTag(null);
        setRootTag(root);
        // Created once before invalidateAll, so the first pass can attach it. Source id 1 reaches
        // onClick, which does not use it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(View view, int sourceId) {
        // With no callback set, the tap does nothing. Otherwise the address current at tap time is
        // passed, and it may be null.
        if (itemClickCallback != null) {
            itemClickCallback.onClick(address);
        }
    }

    @Override
    public void setAddress(AutocompleteAddressItem address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setItemClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 5 covers the address bit and the full-refresh bit. The callback bit (2) alone
        // redraws nothing, because the callback is read only at tap time.
        if ((dirty & 5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressText, address != null ? address.getName() : null);
        }
        if ((dirty & 4L) != 0) {
            // Attached only on a full refresh, such as the constructor's first pass; later setter
            // calls do not reattach it.
            getRoot().setOnClickListener(clickListener);
        }
    }
}
