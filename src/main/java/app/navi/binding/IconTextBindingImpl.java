/*
 * Applies a fixed appearance to an icon-and-label row inside a ConstraintLayout. On a full rebind
 * it resets the icon image and the label text, tints both with the default chip color and attaches
 * a click listener to the layout. There are no variables or observables, so only invalidateAll
 * marks work. executeBindings takes and clears the flags under the lock and applies them.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import ui.listener.IndexedClickListener;

public final class IconTextBindingImpl extends IconTextBinding implements IndexedClickListener.ClickHandler {

    /**
     * After construction, bit 8 is the only bit ever set, by invalidateAll; masks 10 and 8 in
     * executeBindings both include it.
     */
    public long dirtyFlags = -1L;
    public final IndexedClickListener clickListener;
    public final ConstraintLayout root;

    public IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped slots: 0 is the ConstraintLayout, 1 the icon and 2 the label.
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The listener is created with this binding as its handler and click id 1.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(View sender, int clickId) {
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long textFlags = dirtyFlags & 10;
        long tintFlags = dirtyFlags & 8;
        int chipColor;
        // The tint resource is resolved only when bit 8 is set; otherwise it stays 0, but in that
        // case the tint branch below is skipped as well.
        if (tintFlags != 0) {
            chipColor = R.color.chip_default_text_icon;
        } else {
            chipColor = 0;
        }
        if (textFlags != 0) {
            ImageViewBindings.setImageResourceOrNull(this.icon, 0);
            this.label.setText((CharSequence) null);
        }
        if (tintFlags != 0) {
            ImageViewBindings.setTintRes(this.icon, chipColor);
            TextViewBindings.setTextColorRes(this.label, chipColor);
            this.root.setOnClickListener(this.clickListener);
        }
    }

}
