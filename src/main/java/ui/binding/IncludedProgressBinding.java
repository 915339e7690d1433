/*
 * A data binding for a progress overlay with one Boolean variable. setLoading stores the value,
 * marks bit 0x1 and requests a rebind, and executeBindings turns the stored value into the
 * overlay's visibility. The setter and the binding pass both touch the dirty flags, so the flags
 * are guarded by the object's lock.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included progress overlay (widget_progress_over_view): one variable, loading.
 * The overlay is visible while loading is true and gone otherwise (null counts as false).
 */
public class IncludedProgressBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout progressOverlay;

    @Nullable
    public Boolean mLoading;

    /** Bits: 0x1 loading, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public IncludedProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped views come from one binding slot, and index 0 must be the overlay
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private IncludedProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressOverlay = (FrameLayout) bindings[0];
        this.progressOverlay.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies the current mLoading, and null gives
        // GONE.
        invalidateAll();
    }

    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 0x3 covers a loading change or a full rebind. The flags were cleared above, so a setter
        // called during this pass sets a fresh bit that the next pass applies.
        if ((dirtyFlags & 0x3L) != 0) {
            progressOverlay.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
