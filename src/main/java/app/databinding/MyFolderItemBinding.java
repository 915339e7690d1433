/*
 * Binds one folder row: a radio button showing whether the folder is selected, a folder icon
 * chosen by the folder color, and the folder name. setFolderItem and setChecked each set their own
 * dirty bit and request a rebind. executeBindings then updates only the views tied to the bits
 * that are set. The checked value only controls whether the icon is visible.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.data.MyFolderColor;
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.ViewBindings;

public final class MyFolderItemBinding extends FolderSelectItemBinding {

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit, which both masks below include, so every view is
                // bound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setChecked(java.lang.Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
                // 0x2 marks the checked value as changed.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        requestRebind();
    }

    @Override
    public final void setFolderItem(MyFolderFolderItem folder) {
        this.mFolderItem = folder;
        synchronized(this) {
                // 0x1 marks the folder item as changed.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFolderFolderItem folderItem = this.mFolderItem;
        java.lang.Boolean checked = this.mChecked;
        // 0x5 = folder item 0x1 | initial 0x4; a change of checked alone (0x2) leaves the radio
        // button, icon and name untouched.
        long folderItemDirtyFlags = dirtyFlags & 0x5L;
        MyFolderColor folderItemColor = null;
        boolean iconVisible = false;
        java.lang.String folderItemName = null;
        boolean folderItemSelected = false;
        int folderItemColorFolderIconResId = 0;

        if (folderItemDirtyFlags != 0) {
            if (folderItem != null) {
                folderItemSelected = folderItem.isSelected();
                folderItemName = folderItem.getName();
                folderItemColor = folderItem.getColor();
            }
            // With no item or no color, resource id 0 is passed to the image helper.
            folderItemColorFolderIconResId = folderItemColor != null ? folderItemColor.getFolderIconResId() : 0;
        }
        // 0x6 = checked 0x2 | initial 0x4.
        long checkedDirtyFlags = dirtyFlags & 0x6L;
        if (checkedDirtyFlags != 0) {
            // the folder icon is shown while the item is not checked
            iconVisible = !androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if (folderItemDirtyFlags != 0) {
            // The radio button follows the item's own selected flag, not the checked variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, folderItemSelected);
            ImageViewBindings.setImageResourceOrNull(this.iconView, folderItemColorFolderIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, folderItemName);
        }
        if (checkedDirtyFlags != 0) {
            // Example: checked true gives iconVisible false and the helper receives false; a null
            // checked unboxes to false, so the icon is visible.
            ViewBindings.setVisibleIfNotNull(this.iconView, iconVisible);
        }
    }

    public MyFolderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialRadioButton radioButton, ImageView folderIcon, TextView title) {
        super(bindingComponent, root
            , radioButton
            , folderIcon
            , title
            );
    }
}
