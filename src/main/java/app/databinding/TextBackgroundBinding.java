/*
 * Applies a title string and a ColorDrawable background to one TextView. setTitle sets bit 0x1 and
 * setBackground sets bit 0x2 before requesting a rebind. executeBindings takes and clears the bits
 * under the lock, then writes only what changed, and the full-rebind bit 0x4 from invalidateAll
 * writes both.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBackgroundBinding extends ColorTextBinding {

    public final TextView textView;
    public long dirtyFlags = -1L;

    public TextBackgroundBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns one slot, which holds the TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private TextBackgroundBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(view, 0, bindingComponent);
        this.textView = (TextView) mapBindings[0];
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit shared by both masks below, so the first binding after
            // construction sets both the background and the text.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        final ColorDrawable background = this.background;
        // 0x6 means the background bit or a full rebind, and 0x5 means the title bit or a full
        // rebind. A title-only change (flags 0x1) leaves the background untouched.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.textView.setBackground(background);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public final void setBackground(final ColorDrawable background) {
        this.background = background;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(87);
        this.requestRebind();
    }
}
