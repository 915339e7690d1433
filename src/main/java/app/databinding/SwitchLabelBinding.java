/*
 * Concrete binding for a row with an icon, a MaterialSwitch and a label, all inherited from
 * CheckedSwitchBinding. The setters store the check listener (bit 0x2), the label (0x4) or the
 * checked state (0x8) and request a rebind, and invalidateAll sets 0x10. executeBindings pushes
 * these values to the switch and the label, and on a full invalidation it also clears and hides
 * the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.binding.ViewBindings;

public final class SwitchLabelBinding extends CheckedSwitchBinding  {

    /**
     * This starts at 0, and the constructor does not call invalidateAll, so nothing is pending
     * until a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    public SwitchLabelBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
            MaterialSwitch switchView, TextView labelView) {
        super(bindingComponent, root, iconView, switchView, labelView);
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.mCheckedListener = checkedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener checkedListener = mCheckedListener;
        String label = mLabel;
        Boolean checked = mChecked;
        // The value is unboxed only when bit 0x8 or 0x10 is set. safeUnbox turns null into false,
        // so setChecked(null) unchecks the switch.
        boolean checkedSafeUnboxChecked = (dirtyFlags & 0x18L) != 0 ? safeUnbox(checked) : false;

        if ((dirtyFlags & 0x11L) != 0) {
            // No icon value is bound, so each full invalidation removes the drawable and hides the
            // view.
            this.iconView.setImageDrawable(null);
            ViewBindings.setVisible(this.iconView, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The listener is attached before the checked state is applied below. A change made by
            // that step is therefore reported to the new listener.
            this.switchView.setOnCheckedChangeListener(checkedListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, checkedSafeUnboxChecked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
