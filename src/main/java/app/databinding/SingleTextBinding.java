/*
 * Shows a title String in one TextView that is also the layout root, slot 0 of a one-slot
 * mapBindings array. setTitle stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then sets the text when the title
 * bit or the everything bit is set. No observables are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding extends TitleBinding {

    public final TextView label;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots are reserved, so onFieldChange always returns false.
        super(root, 0, bindingComponent
            );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = this.title;
        // 0x3 matches a title change or a full invalidation; a null title is passed to the adapter
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
    // 0x1: title, 0x2: everything
    public long mDirtyFlags = -1L;
}
