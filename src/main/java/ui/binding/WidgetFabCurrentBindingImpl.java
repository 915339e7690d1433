package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * widget_fab_current: the current-position button the spot detail and category result screens include. Its root is
 * the button; it shows while fabVisible is true (a null value leaves it as it is). Bit 1 is the full refresh, bit 2
 * fabVisible; the animations are only kept.
 */
public final class WidgetFabCurrentBindingImpl extends WidgetFabCurrentBinding {

    public long dirtyFlags = -1L;

    public WidgetFabCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private WidgetFabCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0]);
        fabButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFabVisible(@Nullable Boolean fabVisible) {
        mFabVisible = fabVisible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setShowAnim(int showAnim) {
        mShowAnim = showAnim;
    }

    @Override
    public void setHideAnim(int hideAnim) {
        mHideAnim = hideAnim;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2L) != 0 && mFabVisible != null) {
            fabButton.setVisibility(mFabVisible ? View.VISIBLE : View.GONE);
        }
    }
}
