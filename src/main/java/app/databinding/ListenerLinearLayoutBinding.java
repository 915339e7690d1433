/*
 * Binds a click listener and a Boolean flag onto two LinearLayouts. The flag sets linearLayout's
 * visibility through ViewBindings.setVisibleIfNotNull, and the listener is attached to
 * linearLayout2. Each setter stores its value, sets its dirty bit (0x1 for the listener, 0x2 for
 * the flag) and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and applies only the changed values, and bit 0x4 forces both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListenerLinearLayoutBinding extends OnClickBooleanBinding {

    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public long dirtyFlags = -1L;

    public ListenerLinearLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a two-slot array from the view tree, and slots 0 and 1 become the two
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ListenerLinearLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(view, 0, bindingComponent);
        this.linearLayout = (LinearLayout) mapBindings[0];
        this.linearLayout.setTag(null);
        this.linearLayout2 = (LinearLayout) mapBindings[1];
        this.linearLayout2.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, and it is part of both masks in executeBindings.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so no field change is ever reported as handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final Boolean enabled = this.enabled;
        // 0x6 means the flag bit or a full rebind, and 0x5 below means the listener bit or a full
        // rebind. For example, after only setClickListener (flags 0x1), the visibility is left as
        // it was.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.linearLayout, enabled);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.linearLayout2.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    // The argument is stored as the enabled flag.
    @Override
    public final void setEnabledFlag(final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(164);
        this.requestRebind();
    }
}
