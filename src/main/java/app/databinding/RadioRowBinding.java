/*
 * Binds a title, subtitle, click listener and enabled flag onto a row layout that holds a radio
 * button and two text views. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views whose bit, or the
 * full-invalidation bit 16, is set. The enabled flag drives the radio button's checked state, not
 * the row's enabled state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioRowBinding extends StringRowBinding {
    /**
     * Bit 1 is the subtitle, 2 the click listener, 4 the title, 8 the enabled flag and 16 a full
     * invalidation. The field starts at -1 until invalidateAll sets it to 16.
     */
    public long mDirtyFlags;


    public final LinearLayout rowLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialRadioButton radioButton;


    public RadioRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        this.mDirtyFlags = -1L;
        // Maps four views with no includes: the root layout, the radio button, the title and the
        // subtitle. Their tags are cleared after mapping.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4,
                (androidx.databinding.ViewDataBinding.IncludedLayouts)null, (android.util.SparseIntArray)null);
        this.rowLayout = (android.widget.LinearLayout)bindings[0];
        this.rowLayout.setTag((Object)null);
        this.radioButton = (MaterialRadioButton)bindings[1];
        this.radioButton.setTag((Object)null);
        this.titleText = (android.widget.TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.subtitleText = (android.widget.TextView)bindings[3];
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // Bit 16 is part of every mask in executeBindings, so all four views are rewritten on
            // the next pass.
            mDirtyFlags = 16;
        }
        this.requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEnabledFlag(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        java.lang.Boolean enabledFlag = this.enabled;

        // Each mask pairs one field bit with bit 16: 0x12 for the listener, 0x14 for the title,
        // 0x18 for the enabled flag, and 0x11 below for the subtitle. For example, after only
        // setTitle, dirtyFlags is 4 and only the title text is rewritten.
        boolean dirtyFlags1 = (dirtyFlags & 0x12) != 0;
        boolean dirtyFlags2 = (dirtyFlags & 0x14) != 0;
        boolean dirtyFlags3 = (dirtyFlags & 0x18) != 0;
        boolean unboxEnabled = false;
        if (dirtyFlags3) {
            // A null enabled flag unboxes to false, which leaves the radio button unchecked.
            unboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
        }
        if (dirtyFlags1) {
            this.rowLayout.setOnClickListener(clickListener);
        }
        if (dirtyFlags3) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, unboxEnabled);
        }
        if (dirtyFlags2) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x11) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
