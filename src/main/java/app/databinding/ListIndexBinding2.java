/*
 * Binds a list-index widget inside a frame. The visible flag controls the frame, while the item
 * list and the callback are handed together to ListIndexKt.setListIndex. Each setter sets one
 * dirty bit and requests a rebind, and executeBindings applies only the parts whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.local.bike.presentation.widget.listindex.ListIndex;
import com.sysazo.local.bike.presentation.widget.listindex.ListIndexCallback;
import com.sysazo.local.bike.presentation.widget.listindex.ListIndexKt;

import java.util.List;

public final class ListIndexBinding2 extends ListIndexBinding {

    public final FrameLayout frameView;
    public final ListIndex listIndexView;

    /**
     * Bit 0 is visible, bit 1 items, bit 2 callback and bit 3 (0x8) a full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, 0x9 and 0xe, so a full invalidation rebinds the frame and
            // the index.
            mDirtyFlags = 1L << 3L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVisible(Boolean value) {
        this.visible = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public final void setItems(List<String> value) {
        this.items = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }
        notifyPropertyChanged(174);
        requestRebind();
    }

    @Override
    public final void setCallback(ListIndexCallback value) {
        this.callback = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 2L;
        }
        notifyPropertyChanged(175);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;

        java.util.List<java.lang.String> items = this.items;

        ListIndexCallback callback = this.callback;

        // Mask 0x9 is the visible bit or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            app.ui.binding.ViewBindings.setVisible(this.frameView, visible);
        }
        // 0xe is bits 1, 2 and 3, so a change to either the items or the callback passes both
        // current values again, because setListIndex takes them as a pair. For example, if only
        // setCallback ran, the flags are 0x4, and 0x4 & 0xe ≠ 0, so the unchanged items are passed
        // again with the new callback.
        if ((dirtyFlags & 0xeL) != 0) {

            ListIndexKt.setListIndex(this.listIndexView, items, callback);
        }
    }

    public ListIndexBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        // Index 0 is the frame, which is the root, and index 1 is the ListIndex.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        this.listIndexView = (ListIndex) bindings[1];
        this.listIndexView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
