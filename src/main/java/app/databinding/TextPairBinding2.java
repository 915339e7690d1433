/*
 * Binds a title and a subtitle string to a LinearLayout holding two text views: the title goes to
 * titleView and the subtitle to valueView. setSubtitle sets dirty bit 1, setTitle sets bit 2 and
 * invalidateAll sets the full-rebind bit 4, each followed by requestRebind. executeBindings clears
 * the flags under the lock and writes only the views whose bits are set, so one setter call does
 * not touch the other view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextPairBinding2 extends TwoTextBinding {
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView valueView;

    public TextPairBinding2(DataBindingComponent component, View view) {
        // Three slots: root layout, titleView and valueView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TextPairBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(view, 0, component);
        // All bits are set until invalidateAll narrows them to bit 4.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears each mapping tag once the view is captured; setRootTag then tags the root with
        // this binding.
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.valueView = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a change to handle.
        return false;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(312);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(168);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String boundSubtitle;
        String boundTitle;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitleValue = this.subtitle;
        String titleValue = this.title;
        // 5 = subtitle or full rebind; 6 = title or full rebind. After only setTitle, dirty is 2, so
        // only titleView is written. The subtitle goes into valueView.
        long subtitleDirty = dirty & 5;
        if ((dirty & 6) != 0) {
            boundTitle = titleValue;
        } else {
            boundTitle = null;
        }
        if (subtitleDirty != 0) {
            boundSubtitle = subtitleValue;
        } else {
            boundSubtitle = null;
        }
        if ((dirty & 6) != 0) {
            // A null title clears the view.
            TextViewBindingAdapter.setText(this.titleView, boundTitle);
        }
        if ((dirty & 5) != 0) {
            TextViewBindingAdapter.setText(this.valueView, boundSubtitle);
        }
    }
}
