package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * my_page_double_line_item: a my page row with its icon (slot 1), main text (slot 3) and sub text (slot 2), held for the page. Bit 1 is the full refresh.
 */
public final class MyPageDoubleLineItemBindingImpl extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView mainText;

    public final TextView subText;

    public long dirtyFlags = -1L;

    public MyPageDoubleLineItemBindingImpl(View root, ImageView iconImage, TextView mainText, TextView subText, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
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
            dirtyFlags = 0;
        }
    }
}
