/*
 * Shows a formatted title built from two ints, a selected index and an item count. Each setter
 * marks its own bit, 1 for the index and 2 for the count, and requests a rebind. executeBindings
 * rebuilds the whole string whenever either bit or the full-rebind bit 4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteCalcEvent extends PageIndicatorBinding {
    public long dirtyFlags;

    public final TextView titleText;

    public RouteCalcEvent(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // Takes the views of the layout, mapped once
    private RouteCalcEvent(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, 0, dataBindingComponent);
        // The -1 is overwritten by invalidateAll, so the first pass sees only bit 4.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        return false;
    }

    @Override
    public void setItemCount(int i11) {
        // No range check is made; any int is stored and formatted as given, including negative
        // values.
        this.itemCount = i11;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void setSelectedIndex(int i11) {
        this.selectedIndex = i11;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(256);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j11;
        String string;
        synchronized (this) {
            j11 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int i13 = this.itemCount;
        int i14 = this.selectedIndex;
        // Mask 7 is 4|2|1, so any change reformats. The index is the first format argument and the
        // count the second: setSelectedIndex(2) after setItemCount(5) formats with 2, then 5.
        if ((j11 & 7) != 0) {
            string = this.titleText.getResources().getString(R.string.ex_my_data_introduction_doalog_title, Integer.valueOf(i14), Integer.valueOf(i13));
        } else {
            string = null;
        }
        // Uses the same mask as the string step, so the text is set only when a fresh string was
        // built.
        if ((j11 & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, string);
        }
    }
}
