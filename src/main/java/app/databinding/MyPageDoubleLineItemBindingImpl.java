/*
 * Draws one two-line my page row from four values held in the base class. Each setter stores its
 * value, adds its own bit and requests a rebind. executeBindings ignores which bits are set and
 * writes the icon, both texts and, when given, the sub text colour on every pass. The views arrive
 * ready-made through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util8.ContextUtilsKt;

/**
 * my_page_double_line_item: the icon (slot 1) shows count as a drawable, the main text (slot 3) the title
 * (secondaryText) and the sub text (slot 2) the sub message (primaryText) in the indicatorValue colour. Bit 1 is
 * the full refresh; each setter adds its own bit, and any bit applies every value.
 */
public final class MyPageDoubleLineItemBindingImpl extends MyPageDoubleLineItemBinding {

    /**
     * Receives count, used as a drawable resource id.
     */
    public final ImageView iconImage;

    public final TextView mainText;

    public final TextView subText;

    /**
     * -1 means dirty from the start, so hasPendingBindings reports true until the first pass.
     */
    public long dirtyFlags = -1L;

    /**
     * The views are passed in, not looked up here, and the first pass waits for a setter or
     * invalidateAll.
     */
    public MyPageDoubleLineItemBindingImpl(View root, ImageView iconImage, TextView mainText, TextView subText,
            DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        this.iconImage = iconImage;
        this.mainText = mainText;
        this.subText = subText;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are only cleared, not read: every value is written on each pass, so the
            // bits matter only to hasPendingBindings.
            dirtyFlags = 0;
        }
        // A count of 0 means no icon: the image keeps its current drawable rather than being set
        // to resource 0.
        if (mCount != 0) {
            iconImage.setImageResource(mCount);
        }
        // secondaryText feeds mainText and primaryText feeds subText.
        TextViewBindingAdapter.setText(mainText, mSecondaryText);
        TextViewBindingAdapter.setText(subText, mPrimaryText);
        // An indicatorValue of 0 leaves the colour unchanged; any other value is resolved through
        // getThemeColor with the sub text's context.
        if (mIndicatorValue != 0) {
            subText.setTextColor(ContextUtilsKt.getThemeColor(subText.getContext(), mIndicatorValue));
        }
    }

    @Override
    public final void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            // The setter bits run from 0b10 to 0b10000, apart from the full-refresh bit 1.
            dirtyFlags |= 0b10L;
        }
        requestRebind();
    }

    @Override
    public final void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0b100L;
        }
        requestRebind();
    }

    @Override
    public final void setPrimaryText(String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0b1000L;
        }
        requestRebind();
    }

    @Override
    public final void setIndicatorValue(int indicatorValue) {
        this.mIndicatorValue = indicatorValue;
        synchronized (this) {
            dirtyFlags |= 0b10000L;
        }
        requestRebind();
    }
}
