package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * widget_search_around_button: the "search around here" button the result screens include. Its root is the button;
 * fixedCenterEnabled enables it (a null value leaves it as it is) and onClickSearchHere is its click listener. Bit 1 is
 * the full refresh, bit 2 fixedCenterEnabled, bit 4 onClickSearchHere.
 */
public final class WidgetSearchAroundButtonBindingImpl extends BaseBinding {

    public long dirtyFlags = -1L;

    public WidgetSearchAroundButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFixedCenterEnabled(@Nullable Boolean fixedCenterEnabled) {
        mFixedCenterEnabled = fixedCenterEnabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setOnClickSearchHere(@Nullable View.OnClickListener onClickSearchHere) {
        mOnClickSearchHere = onClickSearchHere;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 7L;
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
        if ((flags & 2L) != 0 && mFixedCenterEnabled != null) {
            getRoot().setEnabled(mFixedCenterEnabled);
        }
        if ((flags & 4L) != 0) {
            getRoot().setOnClickListener(mOnClickSearchHere);
        }
    }
}
