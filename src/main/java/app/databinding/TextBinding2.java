/*
 * Binds a single TextView, which is the layout root, to a title string. setTitle stores the
 * string, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes
 * the bits under the lock and sets the text when either bit is present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding2 extends TitleBinding2 {

    public final TextView textView;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextBinding2(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, bindings[0] is the root itself, and it becomes textView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value, so the constructor's call leaves only
                // the full-rebind bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // title is read after the lock is released; a setTitle that runs meanwhile still sets 0x1
        // and brings a later rebind.
        title = this.title;
        // Mask 0x3 matches either bit. For example, after construction the bits are 0x2, so the
        // first bind writes the current title.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
