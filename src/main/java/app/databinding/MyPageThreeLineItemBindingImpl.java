package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * my_page_three_line_item: a my page row with its icon (slot 1) and three lines of text (slots 3, 4 and 2), held for the page. Bit 1 is the full refresh.
 */
public final class MyPageThreeLineItemBindingImpl extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView firstLineText;

    public final TextView secondLineText;

    public final TextView thirdLineText;

    public long dirtyFlags = -1L;

    public MyPageThreeLineItemBindingImpl(View root, ImageView iconImage, TextView firstLineText, TextView secondLineText, TextView thirdLineText, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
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
            dirtyFlags = 0;
        }
    }
}
