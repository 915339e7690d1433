/*
 * Concrete binding for a checkable row that writes fixed values to its check box, image, name and
 * count views when a rebind runs. invalidateAll marks bit 0x20, and executeBindings takes a
 * snapshot of the flags under the lock and clears them. Each view group is then updated when its
 * mask shares a bit with the snapshot.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxItemBinding2 extends CheckableSpotBinding {

    /**
     * Pending-change bits; 0x20 is the full-invalidate bit, and each of the five masks in
     * executeBindings includes it, so a full invalidate runs every block.
     */
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by 0x20, which still
            // matches every mask in executeBindings.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CheckBoxItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , MaterialCheckBox checkBox
            , ImageView imageView
            , TextView nameText
            , TextView countText
    ) {
        super(bindingComponent, root, checkBox
            , imageView
            , nameText
            , countText
        );
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock means a change made during the bind sets fresh
            // bits and causes another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        TextView nameText = this.nameText;
        ImageView imageView = this.imageView;
        boolean nameTextValueNotEmpty = false;

        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, false);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.checkBox.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            imageView.setImageDrawable(null);
            ViewBindings.setVisibleIfNotNull(imageView, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // TextUtils.isEmpty(null) is true, so this evaluates to false and the name view gets
            // false along with null text.
            nameTextValueNotEmpty = !TextUtils.isEmpty(null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, null);
            ViewBindings.setVisibleIfNotNull(nameText, nameTextValueNotEmpty);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, null);
        }
    }
}
