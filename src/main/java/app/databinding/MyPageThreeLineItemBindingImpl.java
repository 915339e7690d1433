/*
 * Shows a three-line my page row: an icon, a caption and two sub messages that share one colour.
 * Each setter stores its value, adds its own bit and requests a rebind. executeBindings writes all
 * values on every pass, regardless of which bits are set. The views are handed in by the
 * constructor.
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
 * my_page_three_line_item: the icon (slot 1) shows count as a drawable, the first line (slot 3) the caption and
 * the second and third lines (slots 4 and 2) the two sub messages (title, subtitle) in the iconRes colour. Bit 1
 * is the full refresh; each setter adds its own bit, and any bit applies every value.
 */
public final class MyPageThreeLineItemBindingImpl extends MyPageThreeLineItemBinding {

    /**
     * Receives count, used as a drawable resource id.
     */
    public final ImageView iconImage;

    /**
     * First line, showing the caption.
     */
    public final TextView firstLineText;

    /**
     * Second line, showing the title in the iconRes colour.
     */
    public final TextView secondLineText;

    /**
     * Third line, showing the subtitle in the same colour as the second line.
     */
    public final TextView thirdLineText;

    /**
     * -1 means dirty from the start, so hasPendingBindings reports true until the first pass.
     */
    public long dirtyFlags = -1L;

    /**
     * The views are passed in ready-made, and the first pass waits for a setter or invalidateAll.
     */
    public MyPageThreeLineItemBindingImpl(View root, ImageView iconImage, TextView firstLineText, TextView secondLineText,
            TextView thirdLineText, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        this.iconImage = iconImage;
        this.firstLineText = firstLineText;
        this.secondLineText = secondLineText;
        this.thirdLineText = thirdLineText;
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
            // The flags are only cleared, not read; the bits matter only to hasPendingBindings.
            dirtyFlags = 0;
        }
        // A count of 0 means no icon: the image keeps its current drawable rather than being set
        // to resource 0.
        if (mCount != 0) {
            iconImage.setImageResource(mCount);
        }
        TextViewBindingAdapter.setText(firstLineText, mCaption);
        TextViewBindingAdapter.setText(secondLineText, mTitle);
        TextViewBindingAdapter.setText(thirdLineText, mSubtitle);
        if (mIconRes != 0) {
            // The colour is resolved once, through the second line's context, and given to both
            // sub lines; an iconRes of 0 skips this, so a reused view keeps its earlier colours.
            int color = ContextUtilsKt.getThemeColor(secondLineText.getContext(), mIconRes);
            secondLineText.setTextColor(color);
            thirdLineText.setTextColor(color);
        }
    }

    @Override
    public final void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        requestRebind();
    }

    @Override
    public final void setCaption(String caption) {
        this.mCaption = caption;
        synchronized (this) {
            dirtyFlags |= 0b100L;
        }
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0b1000L;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0b10000L;
        }
        requestRebind();
    }

    @Override
    public final void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
        synchronized (this) {
            // Each setter has its own bit from 0b10 to 0b100000, all apart from the full-refresh
            // bit 1, so hasPendingBindings sees any change.
            dirtyFlags |= 0b100000L;
        }
        requestRebind();
    }
}
