/*
 * Concrete binding for a folder row that derives the visibility of an icon, an arrow and a nested
 * list from a nullable selection state and a MyFolderType, and shows the type's title resource.
 * Setters store a value, set a dirty bit (0x1 folder type, 0x2 selection, 0x4 full invalidation)
 * and request a rebind. executeBindings takes and clears the bits under the lock and recomputes
 * only the outputs those bits affect. On top of the three input bits it ORs internal bits from 0x8
 * to 0x100, which record which selection branch each folder type comparison belongs to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

public final class MyFolderItemBinding4 extends FolderItemBinding {

    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView2;

    public MyFolderItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MyFolderItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3],
                (ImageView) bindings[4]
                , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The nested LinearLayout is not among the views passed to the superclass, so it is held
        // here for the list visibility binding.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSelected(Boolean selectedState) {
        this.selected = selectedState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void setFolderType(MyFolderType folderType) {
        this.folderType = folderType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFolderType folderType = this.folderType;
        Boolean selectedState = this.selected;
        boolean editVisible = false;
        // Only a folder-type or full change re-reads the title; a null folder type yields 0.
        int folderTypeTitleResId = (dirtyFlags & 0x5L) != 0 && folderType != null ? folderType.getTitleResId() : 0;
        boolean selected;
        boolean notSelected;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null selection into false, so an unset state renders as not
            // selected.
            selected = androidx.databinding.ViewDataBinding.safeUnbox(selectedState);
            // flag which folder type comparisons the selection state needs
            dirtyFlags |= selected ? 0x140L : 0xA0L;
            notSelected = !selected;
            // Not selected adds 0x10 and selected adds 0x8. Together with the line above, an
            // unselected pass carries 0xB0 and a selected pass carries 0x148 on top of the input
            // bits.
            dirtyFlags |= notSelected ? 0x10L : 0x8L;
        } else {
            selected = false;
            notSelected = false;
        }
        boolean listVisible = true;
        boolean isExFolder;
        boolean isNormalFolder;
        if ((dirtyFlags & 0x130L) != 0) {
            // EX is compared in both branches, since 0xB0 & 0x110 = 0x10 and 0x148 & 0x110 = 0x100
            // are both nonzero.
            isExFolder = (dirtyFlags & 0x110L) != 0 && folderType == MyFolderType.EX;
            // NORMAL is compared only when unselected, because only 0xB0 contains 0x20.
            isNormalFolder = (dirtyFlags & 0x20L) != 0 && folderType == MyFolderType.NORMAL;
        } else {
            isNormalFolder = false;
            isExFolder = false;
        }
        boolean iconVisible;
        if ((dirtyFlags & 0x7L) != 0) {
            // The icon shows only for an unselected EX folder.
            iconVisible = notSelected ? isExFolder : false;
            // When unselected, the nested list shows only for NORMAL. When selected, listVisible
            // keeps its initial true: a selected NORMAL folder shows the list with the icon and
            // arrow hidden.
            if (!selected) {
                listVisible = isNormalFolder;
            }
            if (selected) {
                // The arrow shows only for a selected EX folder; in every other case editVisible
                // stays false.
                editVisible = isExFolder;
            }
        } else {
            iconVisible = false;
            listVisible = false;
        }
        // Any input change reapplies all three visibilities together, so they never mix results
        // from different passes.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisible(this.iconView, iconVisible);
            ViewBindings.setVisible(this.arrowView, editVisible);
            ViewBindings.setVisible(this.mboundView2, listVisible);
        }
        // The title is left alone when only the selection changed (0x2), since 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setText(folderTypeTitleResId);
        }
    }
}
