/*
 * Concrete binding that puts a click listener, an icon drawable and a label into a LinearLayout,
 * an ImageView and the base class's title TextView. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and updates only the views whose own bit or the full-invalidation bit is set. The constructor
 * maps the views first, then sets the root tag and calls invalidateAll, so the first pass writes
 * every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ClickableIconBinding extends IconTextBindingBase {
    public final LinearLayout mboundView0;
    /**
     * Bit 1 is the click listener, 2 the label, 4 the icon and 8 full invalidation. The field is
     * read and written only inside synchronized (this).
     */
    public long dirtyFlags;
    public final ImageView iconView;

    public ClickableIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the three tagged views of the layout: index 0 is the LinearLayout
        // root, 1 the icon and 2 the title, which is handed to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Takes the views already mapped from the layout tags.
    private ClickableIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // The tag that mapBindings used to find this view is cleared once the view is stored; the
        // same is done for the icon and the title.
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.iconView = imageView;
        imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but every mask in executeBindings includes it, so all three views
            // are rewritten.
            this.dirtyFlags = 8L;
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
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    // Pushes the dirty variables into the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String label = this.mLabel;
        Drawable icon = this.mIcon;
        // Each mask pairs one variable's bit with bit 8. For example, after setLabel alone the
        // flags are 2: 0xa & 2 is nonzero, so the text is set, while 0xc & 2 and 9 & 2 are zero
        // and the icon and listener are left alone.
        long labelDirty = 0xaL & dirtyFlags;
        long iconDirty = dirtyFlags & 0xcL;
        if ((9L & dirtyFlags) != 0L) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if (iconDirty != 0L) {
            this.iconView.setImageDrawable(icon);
        }
        if (labelDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
    }
}
