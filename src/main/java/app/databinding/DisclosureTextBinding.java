package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of item_traffic_text_area.xml: a tappable row that shows the area's title, with a
 * disclosure icon that nothing binds. The title is written to the text view on the next rebind.
 */
public final class DisclosureTextBinding extends androidx.databinding.ViewDataBinding {

    /** The layout's views are found by their binding tags; none is looked up by id. */
    public static final SparseIntArray viewsWithIds = null;

    public final TextView textView;

    public String title;

    /** 0x1 marks a new title, 0x2 a full rebind. */
    public long dirtyFlags = -1L;

    public DisclosureTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            textView.setText(title);
        }
    }
}
