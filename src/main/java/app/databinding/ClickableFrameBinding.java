/*
 * Binds a frame layout that holds a label and an icon. Each setter stores a value, sets one dirty
 * bit and requests a rebind; executeBindings later takes and clears the bits under the lock and
 * updates only the views whose inputs changed. Bit 0x1 is the click listener, 0x2 the label, 0x4
 * enabled, 0x8 selected and 0x10 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ClickableFrameBinding extends ClickableTextBinding2 {

    public final FrameLayout rootLayout;
    public final TextView labelView;
    public final ImageView iconView;
    /**
     * Pending-change bitmask, read and written only inside synchronized(this) blocks.
     */
    public long dirtyFlags;

    public ClickableFrameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the three tagged views under root and returns them by index: frame,
        // label, icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClickableFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with 0x10, so the first pass applies every input.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration here, so every local id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    @Override
    public final void onSelect() {
        // Sets enabled, not selected, and marks 0x4, so the next pass re-evaluates only the icon's
        // visibility.
        this.enabled = true;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(127);
        this.requestRebind();
    }

    @Override
    public final void onDeselect() {
        // Sets selected and marks 0x8, so the next pass recomputes the frame's visibility.
        this.selected = true;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(136);
        this.requestRebind();
    }

    @Override
    public final void setLabel(String text) {
        this.label = text;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(213);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        String text = this.label;
        boolean propertyEnabled = this.enabled;
        boolean propertySelected = false;
        int selectedBooleanViewInvisible = 0;

        // selected is read only when bit 0x8 or 0x10 is set; otherwise it stays false and the
        // visibility step below is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            propertySelected = this.selected;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            if (propertySelected) {
                // 0x40 and 0x20 only record which branch was taken and are not read later in the
                // pass.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Example: after onDeselect alone, dirtyFlags is 0x8, selected is true and the frame
            // becomes INVISIBLE; a pass with only 0x2 set leaves visibility untouched.
            selectedBooleanViewInvisible = propertySelected ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setVisibility(selectedBooleanViewInvisible);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.iconView, propertyEnabled);
        }
    }
}
