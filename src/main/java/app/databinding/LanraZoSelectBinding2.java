/*
 * Binds a position value to an image and a label string to a subtitle in a checkable item. Bit 1
 * marks a new position value, bit 2 a new label and bit 4 a full invalidation. Each setter stores
 * its value, sets its bit and requests a rebind, and executeBindings applies only the parts whose
 * bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.R;

import app.ui.binding.ImageViewBindings;

@SuppressWarnings("unchecked")
public final class LanraZoSelectBinding2 extends CheckableItemBindingBase {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The check box is mapped by id to binding index 3; executeBindings does not bind it.
        viewsWithIds.put(R.id.item_my_spot_select_check_box, 3);
    }

    public long dirtyFlags;

    public LanraZoSelectBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, MaterialCheckBox checkBox, ImageView iconView, TextView subtitleView) {
        super(bindingComponent, root, checkBox, iconView, subtitleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks used in executeBindings (5 and 6), so a full invalidation
            // applies both the image and the text again.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPositionValue(int positionValue) {
        this.mPositionValue = positionValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(107);
        this.requestRebind();
    }

    @Override
    public final void setLabelText(@Nullable String labelText) {
        this.mLabelText = labelText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(284);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String labelText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int positionValue = this.mPositionValue;
        labelText = this.mLabelText;
        long labelDirty;
        labelDirty = dirty & 6L;

        // Mask 5 is bit 1 or bit 4, so setting only the label (dirty = 2) does not touch the
        // image.
        if ((dirty & 5L) != 0L) {
            ImageViewBindings.setImageResourceOrNull(this.image, positionValue);
        }

        // Mask 6 is bit 2 or bit 4; for example, dirty = 1 after setPositionValue skips the text.
        if (labelDirty != 0L) {
            TextViewBindingAdapter.setText(this.subTitle, labelText);
        }
    }
}
