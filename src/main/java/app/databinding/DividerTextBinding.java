/*
 * Binds two strings into the title and description TextViews of a row with a divider and a check
 * box. setText and setAnnotatedText store a value, set its dirty bit and request a rebind.
 * executeBindings re-applies only the views whose bit, or the full-invalidation bit 0x4, is set.
 * The constructor maps the view tree, clears the views' binding tags and calls invalidateAll, so
 * the first pass applies both texts.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.R;

public final class DividerTextBinding extends CheckBoxTextBinding {

    /**
     * Maps the divider and check box ids to binding slots 3 and 4, which the constructor hands to
     * the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.is_never_show_check_box, 4);
    }

    /**
     * Bit 0x1 is the text, 0x2 the annotated text and 0x4 full invalidation. The constructor's
     * invalidateAll replaces this initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView descriptionText;

    public DividerTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: slot 0 is the root LinearLayout, slots 1 and 2 are the two
        // TextViews, and slots 3 and 4 come from the id map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DividerTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[3], (MaterialCheckBox) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(304);
        requestRebind();
    }

    @Override
    public void setAnnotatedText(SpannableStringBuilder spannedText) {
        this.annotatedText = spannedText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(305);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence text = this.text;
        SpannableStringBuilder spannedText = this.annotatedText;
        // Mask 0x5 is the text or full invalidation, and 0x6 is the annotated text or full
        // invalidation. For example, after setText alone only the title is re-set; a null value is
        // passed on as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, spannedText);
        }
    }
}
