/*
 * Binds a chip made of a constraint layout, an icon and a label. The constructor maps the three
 * views from the root, clears their tags, creates a click listener and calls invalidateAll, which
 * sets mDirtyFlags and requests a rebind. executeBindings takes and clears those flags under the
 * instance lock. For the bits that were set, it resets the icon and label, applies one color
 * resource to the icon tint and the label text, and attaches the click listener to the chip
 * layout.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import com.sysazo.local.bike.R;
import ui.listener.IndexedClickListener;

public final class ChipBinding extends IconTextBinding implements IndexedClickListener.ClickHandler {

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x8; all reads and writes happen under the instance lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout chipLayout;
    // listeners
    public final IndexedClickListener clickListener;

    public ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the 3-entry array is the chip layout, slot 1 the icon and slot 2 the label.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , bindingComponent
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.chipLayout = (ConstraintLayout) bindings[0];
        this.chipLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Runs last because the rebind it requests attaches clickListener, which must already
        // exist.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered here, so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void onItemClick(View view, int id) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 0xa covers bits 0x2 and 0x8; after invalidateAll dirtyFlags is 0x8, so iconFlags
        // and colorFlags are both 0x8 and both branches below run.
        long iconFlags = 0xaL & dirtyFlags;
        long colorFlags = dirtyFlags & 0x8L;
        int chipDefaultTextIcon;
        if (colorFlags != 0L) {
            chipDefaultTextIcon = R.color.chip_default_text_icon;
        } else {
            chipDefaultTextIcon = 0;
        }
        if (iconFlags != 0L) {
            ImageViewBindings.setImageResourceOrNull(this.icon, 0);
            this.label.setText(0);
        }
        if (colorFlags != 0L) {
            ImageViewBindings.setTintRes(this.icon, chipDefaultTextIcon);
            TextViewBindings.setTextColorRes(this.label, chipDefaultTextIcon);
            this.chipLayout.setOnClickListener(clickListener);
        }
    }
}
