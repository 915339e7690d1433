/*
 * Binds a focusable button made of a label TextView, with an optional icon drawn above the text,
 * plus a focus marker image. The label and icon setters set dirty bits. invalidateAll sets the bit
 * that also installs the focus listener on the root layout. That listener is a FocusChangeHandler
 * built with this binding as its callback, and onFocusChanged shows or hides the marker.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import app.databinding.listeners.FocusChangeHandler;

public final class TextButtonBinding extends DrawableTextBinding2 implements FocusChangeHandler.FocusChangeCallback {

    /**
     * Maps fenvadex_item_focus to bindings index 2. The constructor passes that entry to the
     * superclass as an ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fenvadex_item_focus, 2);
    }

    public final ConstraintLayout rootLayout;
    public final FocusChangeHandler focusListener;

    /**
     * Bit 0 is the label, bit 1 the icon and bit 2 (0x4) a full rebind.
     */
    public long mDirtyFlags = -1L;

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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setIcon(Drawable value) {
        this.icon = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    @Override
    public final void setLabel(String value) {
        this.label = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    // The focus marker is only shown while the item has focus.
    @Override
    public final void onFocusChanged(boolean hasFocus) {
        ImageView view = focusView;
        // A null focusView is skipped, so no focus change can fail on a missing marker.
        if (view != null) {
            view.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        android.graphics.drawable.Drawable icon = this.icon;

        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind (0x4) sets the listener, so it is installed after construction
            // and again only when invalidateAll runs again.
            this.rootLayout.setOnFocusChangeListener(this.focusListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon is placed above the label.
            if (icon != null) {
                // setCompoundDrawables draws using the drawable's current bounds, so they are set
                // to its intrinsic size first. A null icon clears the top slot.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            // getCompoundDrawables returns left, top, right and bottom. The other three are kept
            // and only the top one is replaced.
            Drawable[] compoundDrawables = this.labelView.getCompoundDrawables();
            this.labelView.setCompoundDrawables(compoundDrawables[0], icon, compoundDrawables[2], compoundDrawables[3]);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 is the label bit or a full rebind, so a change of icon alone leaves the
            // text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    public TextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds puts the focus marker at index 2. Index 0 is the root layout and index 1
        // is the label.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Created after super so that it can take this, and ready before invalidateAll requests
        // the bind that installs it.
        this.focusListener = new FocusChangeHandler(this);
        invalidateAll();
    }
}
