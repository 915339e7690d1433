/*
 * Concrete binding for a menu row that puts a click listener, a text, an Integer count and an
 * enabled flag into an outer LinearLayout, an inner LinearLayout, an ImageView and a TextView.
 * Each setter stores its value in the base class field, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes only the views whose inputs
 * changed. The Integer count goes to the image helper for the icon, and the enabled flag goes to
 * the visibility helper for the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.ViewBindings;

public final class MenuItemBinding extends CommonActionBindingBase {
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView01;
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Bit 1 is the listener, 2 the text, 4 the count, 8 the enabled flag and 16 full invalidation.
     */
    public long dirtyFlags;

    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        // -1 marks every bit until invalidateAll replaces it with 16 at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // Maps four tagged views: 0 is the outer layout, 1 the inner clickable layout, 2 the icon
        // and 3 the label. Each tag is cleared after lookup.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        this.mboundView01 = linearLayout2;
        linearLayout2.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.labelView = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so all four views are refreshed on
            // the next pass.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    // Pushes the dirty variables into the views; the icon is shown only when a resource is set.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String text = this.mText;
        Integer count = this.mCount;
        Boolean enabled = this.mEnabled;
        // Each mask joins one variable's bit with bit 16. For example, flags of 8 from setEnabled
        // match only 0x18, so only the outer layout is updated.
        long listenerDirty = 0x11L & dirtyFlags;
        long textDirty = 0x12L & dirtyFlags;
        long countDirty = 0x14L & dirtyFlags;
        boolean hasIcon = false;
        // hasIcon is computed only when the count is dirty, and is true only when count is
        // non-null. With a null count, the image helper receives null and the visibility helper
        // receives false in the same pass.
        if (countDirty != 0L && count != null) {
            hasIcon = true;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.mboundView0, enabled);
        }
        if (listenerDirty != 0L) {
            // The listener is set on the inner layout, not on the outer one whose visibility
            // follows enabled.
            this.mboundView01.setOnClickListener(clickListener);
        }
        if (countDirty != 0L) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, count);
            ViewBindings.setVisibleIfNotNull(this.iconView, hasIcon);
        }
        if (textDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, text);
        }
    }
}
