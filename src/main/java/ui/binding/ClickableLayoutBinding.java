/*
 * Binds a click handler and a checked value onto a ConstraintLayout root view. The setters set
 * dirty bits (0x1 for the handler, 0x2 for the checked value) and request a rebind, while
 * invalidateAll sets 0x4 so that both bindings apply. executeBindings takes and clears the bits
 * under the lock, then applies only the bindings whose bits are set.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings;

public final class ClickableLayoutBinding extends BaseBinding {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * the first pass.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ClickableLayoutBinding(

            DataBindingComponent component, View root) {
        super(root, 0, component);
        final Object[] views =
                ViewDataBinding.mapBindings(component, root, 1, null,
                        null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing it discards pending handler or checked bits, which
            // is harmless because 0x4 alone triggers both bindings.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean

    onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener listener) {
        this.clickHandler = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);

        this.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a setter running during the bind
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickHandler = this.clickHandler;
        Boolean checkedValue = this.checked;
        // Mask 0x6 selects a checked change or a full invalidate, and 0x5 selects a handler change
        // or a full invalidate; for example, flags 0x1 set only the listener.
        long bindingFlags = dirtyFlags & 0x6L;
        boolean shouldSet = (dirtyFlags & 0x5L) != 0;

        if (shouldSet) {
            this.rootLayout.setOnClickListener(clickHandler);
        }

        if (bindingFlags != 0) {
            ViewBindings.setVisibleIfNotNull(this.rootLayout, checkedValue);
        }
    }

}
