/*
 * Implements the overlay-with-message binding with one dirty bit per variable plus a full-rebind
 * bit. setVm and setMessage each store their value, set their bit and request a rebind.
 * executeBindings applies vm to the root's visibility and message to the text view. Each part is
 * redrawn only when its own bit or the full-rebind bit is set.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

/**
 * The progress overlay with a message (widget_progress_over_view_with_message): the overlay shows while vm is true,
 * and the message shows under the progress when there is one.
 */
public class ProgressOverlayViewModelImpl extends ProgressOverlayViewModel {

    @NonNull
    private final TextView messageView;

    /** Bits: 0x1 vm, 0x2 message, 0x4 full rebind. */
    private long mDirtyFlags = -1L;

    public ProgressOverlayViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProgressOverlayViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // bindings holds two mapped views: index 1 must be the message TextView, and index 0 only
        // has its tag cleared.
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable Boolean vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is vm or full rebind, and 0x6 is message or full rebind. For example, setMessage
        // alone leaves 0x2, which updates the text but not the overlay's visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            getRoot().setVisibility(safeUnbox(mVm) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            messageView.setText(mMessage);
            // A null message hides the text view rather than showing an empty line.
            messageView.setVisibility(mMessage == null ? View.GONE : View.VISIBLE);
        }
    }
}
