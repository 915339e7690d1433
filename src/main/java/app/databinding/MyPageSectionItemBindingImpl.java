/*
 * Shows a my page section header. setValue stores a string resource id, marks a bit and requests a
 * rebind, and executeBindings then sets the title text from that resource. The text view is
 * supplied by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * my_page_section_item: the layout is the section title alone (slot 0), showing value as a string resource. Bit 1
 * is the full refresh; the setter adds its own bit.
 */
public final class MyPageSectionItemBindingImpl extends MyPageSectionItemBinding {

    public final TextView sectionText;

    /**
     * -1 means dirty from the start, so hasPendingBindings reports true until the first pass.
     */
    public long dirtyFlags = -1L;

    public MyPageSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView sectionText) {
        super(bindingComponent, root);
        this.sectionText = sectionText;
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
            // The flags are cleared without being read; the value is applied on every pass.
            dirtyFlags = 0;
        }
        // A value of 0 means no title: the text is left unchanged rather than passed to
        // setText(int), which needs a real resource id.
        if (mValue != 0) {
            sectionText.setText(mValue);
        }
    }

    @Override
    public final void setValue(int value) {
        this.mValue = value;
        synchronized (this) {
            // Bit 0b10 is kept apart from the full-refresh bit 1.
            dirtyFlags |= 0b10L;
        }
        requestRebind();
    }
}
