/*
 * Binds a folder row. The title text comes from the folder type's resource id, and the selected
 * flag drives the row's clickability, the title's enabled state and which of two icons shows. The
 * enabled flag is consulted only for a selected row. Each setter stores its value, marks its bit
 * and requests a rebind. executeBindings takes a snapshot of the bits, adds a branch bit for the
 * selected state, and updates only the views whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

public final class MyFolderItemBinding3 extends MyFolderItemBinding2 {

    // views
    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final ImageView firstIconView;

    public final ImageView secondIconView;

    /**
     * Bits: 0x1 enabled, 0x2 click listener, 0x4 selected, 0x8 type, 0x10 full invalidate; 0x20
     * and 0x40 are added only inside executeBindings, to record the unselected and selected
     * branch.
     */
    public long dirtyFlags;

    public MyFolderItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, indexes 0 to 3, taken from the row's binding tags; no id table is needed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MyFolderItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // Starts with every bit set, then invalidateAll replaces this with 0x10 before the first
        // bind.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.firstIconView = (ImageView) bindings[2];
        this.firstIconView.setTag(null);
        this.secondIconView = (ImageView) bindings[3];
        this.secondIconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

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
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public void setIsEnabled(Boolean isEnabled) {
        // The enabled value is kept in mFolderTypeAllowed, which executeBindings reads back as
        // isEnabled.
        this.mFolderTypeAllowed = isEnabled;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    @Override
    public void setType(MyFolderType type) {
        this.mType = type;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(301);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        Boolean isEnabled = this.mFolderTypeAllowed;
        View.OnClickListener clickListener = this.mClickListener;
        Boolean isSelected = this.mIsSelected;
        MyFolderType type = this.mType;
        boolean lockVisible = false;
        boolean isSelected1;
        boolean notSelected;

        // 0x17 covers enabled, click, selected and invalidate, the changes that need isSelected; a
        // type-only change skips the unboxing and leaves both booleans false.
        if ((dirtyFlags & 0x17L) != 0) {
            // safeUnbox turns a null isSelected into false, so a row whose selection was never set
            // is treated as unselected.
            isSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            // The branch bit is recorded only when enabled, selected or invalidate changed (0x15),
            // the inputs of the first icon's block.
            if ((dirtyFlags & 0x15L) != 0) {
                if (isSelected1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: isSelected true gives notSelected false, so the second icon is passed
            // false; isSelected null or false gives true.
            notSelected = (dirtyFlags & 0x14L) != 0 ? !isSelected1 : false;
        } else {
            isSelected1 = false;
            notSelected = false;
        }
        long typeDirty = dirtyFlags & 0x18L;
        // A null type yields resource id 0.
        int typeGetTitleResId = typeDirty != 0 && type != null ? type.getTitleResId() : 0;
        // isEnabled is only read when isSelected is true
        boolean isEnabled1 = (dirtyFlags & 0x40L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isEnabled) : false;
        long iconDirty = dirtyFlags & 0x15L;
        // Example: selected with isEnabled true passes true to the first icon; an unselected row
        // passes false whatever isEnabled holds.
        if (iconDirty != 0 && isSelected1) {
            lockVisible = isEnabled1;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // The row takes clicks only when selected; ViewBindingAdapter.setOnClick sets the
            // listener and the clickable state together.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, isSelected1);
        }
        if (typeDirty != 0) {
            this.titleView.setText(typeGetTitleResId);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The title is enabled exactly when the row is selected.
            this.titleView.setEnabled(isSelected1);
            ViewBindings.setVisibleIfNotNull(this.secondIconView, notSelected);
        }
        if (iconDirty != 0) {
            ViewBindings.setVisibleIfNotNull(this.firstIconView, lockVisible);
        }
    }
}
