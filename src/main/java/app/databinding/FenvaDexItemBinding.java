package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;

/**
 * Binds three text views from string setters. Dirty bits: 1 = setSubtitle, 2 = setCaption, 4 =
 * setTitle, 8 = full rebind.
 */
public final class FenvaDexItemBinding extends ThreeTextBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The icon has no binding expression. Slot 4 lets mapBindings still find it.
        viewIdMap.put(R.id.fenvadex_item_icon, 4);
    }

    public FenvaDexItemBinding(DataBindingComponent component, View view, TextView subtitleView, TextView titleView, TextView captionView) {
        super(component, view, subtitleView, titleView, captionView);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.caption = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setCaption(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String string;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str4 = this.caption;
        String str5 = this.title;
        String str6 = this.subtitle;
        // 9 = bit 1 or full rebind; this drives subtitleView. The value is formatted through
        // R.string.fenvadex_cost_yen, and the view is shown only when the value is non-empty.
        long j2 = 9 & j;
        if (j2 != 0) {
            boolean empty = TextUtils.isEmpty(str4);
            // Formatted even when the value is empty or null; in that case the view is hidden
            // below.
            string = this.subtitleView.getResources().getString(R.string.fenvadex_cost_yen, str4);
            z = !empty;
        } else {
            z = false;
            string = null;
        }
        // 10 = bit 2 or full rebind; this drives captionView.
        long j3 = j & 10;
        // 12 = bit 4 or full rebind; this drives titleView.
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str6);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, string);
            ViewBindings.setVisibleIfNotNull(this.subtitleView, z);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.captionView, str5);
        }
    }
}
