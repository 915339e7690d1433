/*
 * Binds a focusable list item: an icon from an Integer resource value, a text label, and a focus
 * listener on the root ConstraintLayout. The setters record label (bit 0x1) or value (bit 0x2) and
 * request a rebind, and invalidateAll sets bit 0x4. mFocusListener is built with this binding as
 * its callback, whose onFocusChanged toggles the focus view's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import app.databinding.listeners.FocusChangeHandler;
import app.ui.binding.ImageViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FocusableConstraintBinding extends FocusBindingBase implements FocusChangeHandler.FocusChangeCallback {

    /**
     * Only the view with id fenvadex_item_focus is found by id, at slot 3; the other views come
     * from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fenvadex_item_focus, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout constraintLayout;
    /**
     * Built once in the constructor with this binding as its callback; executeBindings attaches it
     * only on a full rebind.
     */
    public final FocusChangeHandler mFocusListener;

    public FocusableConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the icon ImageView, 2 the label TextView and 3 the
        // LinearLayout with id fenvadex_item_focus.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FocusableConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[2], bindingComponent);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mFocusListener = new FocusChangeHandler(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setValue(java.lang.Integer Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    @Override
    public final void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer value = null;
        java.lang.String label = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        label = this.label;
        value = this.value;
        // Attaching the listener depends only on bit 0x4, so setting the label or value never
        // re-attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintLayout.setOnFocusChangeListener(this.mFocusListener);
        }
        // Mask 0x6 is the value bit plus the full-rebind bit; a null value is still passed through
        // to setImageResourceOrNull.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, value);
        }
        // Mask 0x5 is the label bit plus the full-rebind bit; for example, setLabel alone leaves
        // dirtyFlags at 0x1 and refreshes only the text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    // Shows the focus indicator only while the item has focus.
    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // Skips the change when focusView is null.
        View view = this.focusView;
        if (view != null) {
            view.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }
}
