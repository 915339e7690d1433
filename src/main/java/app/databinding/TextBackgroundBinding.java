package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits: 0x1 title, 0x2 background, 0x4 full rebind. It has no observable fields, so S always
 * returns false.
 */
public final class TextBackgroundBinding extends ColorTextBinding {

    public final TextView textView;
    public long dirtyFlags = -1L;

    public TextBackgroundBinding(DataBindingComponent bindingComponent, View view) {
        final Object[] mapBindings = ViewDataBinding.R(bindingComponent, view, 1, null, null);
        super(view, 0, bindingComponent);
        this.textView = (TextView) mapBindings[0];
        this.textView.setTag(null);
        this.Y(view);
        this.P();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void P() {
        synchronized (this) {
            // 4 is the full-rebind bit; both masks in p include it.
            this.dirtyFlags = 4L;
        }
        this.U();
    }

    @Override
    public final boolean S(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void p() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        final ColorDrawable background = this.background;
        // 0x6 is background or rebind, 0x5 title or rebind. Each view property is written only
        // when its own input changed.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.textView.setBackground(background);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.c(this.textView, title);
        }
    }

    @Override
    public final void setBackground(final ColorDrawable background) {
        this.background = background;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        this.U();
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(87);
        this.U();
    }
}
