/*
 * Binds a toggle row: an icon drawable, a label text, and a Boolean that both enables the icon and
 * picks the label color. Setters store a value, set a bit and request a rebind. executeBindings
 * takes and clears the bits and re-applies each view only when its bit or the full-invalidation
 * bit 0x10 is set. The constructor maps three views, clears their tags and calls invalidateAll, so
 * the first pass applies everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;

public final class ToggleItemBinding extends ImageLabelBinding {

    /**
     * Bit 0x2 is the text, 0x4 the icon, 0x8 visible and 0x10 full invalidation. The constructor's
     * invalidateAll replaces this initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ImageView toggleIcon;
    public final TextView toggleLabel;

    public ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing observable is registered, which matches
        // onFieldChange always returning false.
        super(root, 0, bindingComponent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleIcon = (ImageView) bindings[1];
        this.toggleIcon.setTag(null);
        this.toggleLabel = (TextView) bindings[2];
        this.toggleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public void setIcon(Drawable toggleDrawable) {
        this.mIcon = toggleDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void setText(String toggleLabelString) {
        this.mText = toggleLabelString;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toggleLabelString = this.mText;
        Drawable toggleDrawable = this.mIcon;
        Boolean visible = this.mVisible;
        boolean boolVisible = false;
        int colorTextWhite = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // A null Boolean unboxes to false, so a null visible gives a disabled icon and the
            // text_white_disabled color.
            boolVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x18L) != 0) {
                if (boolVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read visible ? text_white : text_white_disabled
            colorTextWhite = androidx.databinding.ViewDataBinding.getColorFromResource(this.toggleLabel, boolVisible ? R.color.text_white : R.color.text_white_disabled);
        }
        // Of the bits this class sets, only full invalidation (0x10) reaches this branch, which
        // clears any click listener on the row.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The drawable becomes the icon view's background, so a null drawable removes it.
            this.toggleIcon.setBackground(toggleDrawable);
        }
        // The enable state and the label color share mask 0x18 because both come from visible.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setViewEnabled(this.toggleIcon, boolVisible);
            this.toggleLabel.setTextColor(colorTextWhite);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleLabel, toggleLabelString);
        }
    }
}
