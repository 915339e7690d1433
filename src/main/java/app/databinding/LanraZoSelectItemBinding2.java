/*
 * Binds a selectable row of check box, icon and label from two variables: setIndex drives the icon
 * and setLabel drives the label text. Each setter marks its own bit and requests a rebind.
 * executeBindings then writes only the views whose bits, or the full-rebind bit, are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.R;

import app.ui.binding.ImageViewBindings;

public final class LanraZoSelectItemBinding2 extends CheckBoxTextBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks the index, bit 2 the label and bit 8 a full rebind. The field starts at 0, so
     * nothing is pending until a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_my_spot_select_check_box, 3);
    }

    public LanraZoSelectItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialCheckBox checkBox, ImageView iconView, TextView labelText) {
        super(bindingComponent, root, checkBox, iconView, labelText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int index2 = this.index;
        String label2 = this.label;
        // Mask 10 is the label or a full rebind, and mask 9 below is the index or a full rebind.
        // After setLabel("Home") alone dirtyFlags2 is 2, so only the label is written and the icon
        // is left untouched.
        long labelDirty = dirtyFlags2 & 10;
        if ((dirtyFlags2 & 9) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, index2);
        }
        if (labelDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label2);
        }
    }
}
