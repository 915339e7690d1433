package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * my_page_section_item: a my page section title; the layout is the text alone (slot 0), held for the page. Bit 1 is the full refresh.
 */
public final class MyPageSectionItemBindingImpl extends ViewDataBinding {
    public final TextView sectionText;

    public long dirtyFlags = -1L;

    public MyPageSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView sectionText) {
        super(bindingComponent, root, 0);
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
            dirtyFlags = 0;
        }
    }
}
