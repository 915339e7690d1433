/*
 * Binds an icon and a label for a select-end list item. setIconResId sets bit 0x1, setLabel sets
 * bit 0x2 and invalidateAll sets bit 0x8. executeBindings refreshes each view only when its own
 * bit or the full-rebind bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import app.ui.binding.ImageViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LanraZoSelectEndBinding extends BaseIconLabelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the select-end icon is found by id, at slot 3.
        sViewsWithIds.put(R.id.item_my_spot_select_end_icon, 3);
    }
    public long dirtyFlags;

    /**
     * The caller supplies the views, and nothing is pending until a setter or invalidateAll runs,
     * since dirtyFlags starts at 0.
     */
    public LanraZoSelectEndBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        super(bindingComponent, root, frameLayout, imageView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setIconResId(int IconResId) {
        this.iconResId = IconResId;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String label = null;
        int iconResId = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        iconResId = this.iconResId;
        label = this.label;
        // Mask 0x9 is the icon bit plus the full-rebind bit; for example, dirtyFlags 0x2 from
        // setLabel alone skips the icon.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, iconResId);
        }
        // Mask 0xa is the label bit plus the full-rebind bit, so a full bind sets both views,
        // using iconResId 0 and a null label if no setter ran.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

}
