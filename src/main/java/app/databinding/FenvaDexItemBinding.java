/*
 * Binds three strings of a list item to three text views. The view each setter drives follows the
 * field it stores into, not the setter's name. setTitle stores subtitle, sets bit 4 and drives
 * titleView. setSubtitle stores caption, sets bit 1 and drives subtitleView through a cost string.
 * setCaption stores title, sets bit 2 and drives captionView. invalidateAll sets the full-rebind
 * bit 8, and executeBindings clears the flags under the lock before writing only the views whose
 * bits are set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;

public final class FenvaDexItemBinding extends ThreeTextBinding {
    public long dirtyFlags;
    /**
     * Maps the icon's id to binding slot 4; no value is bound to the icon.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fenvadex_item_icon, 4);
    }

    public FenvaDexItemBinding(DataBindingComponent component, View view, TextView subtitleView, TextView titleView, TextView captionView) {
        // The views arrive already mapped; dirtyFlags starts at zero until a setter or
        // invalidateAll sets a bit.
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
        // No observable fields are registered, so no change is handled here.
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
        long dirty;
        String costText;
        boolean showSubtitle;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String captionText = this.caption;
        String titleText = this.title;
        String subtitleText = this.subtitle;
        // 9 = bit 1 or full rebind; this drives subtitleView. The value is formatted through
        // R.string.fenvadex_cost_yen, and the view is shown only when the value is non-empty.
        long captionDirty = 9 & dirty;
        if (captionDirty != 0) {
            boolean empty = TextUtils.isEmpty(captionText);
            // The string is formatted even when the value is empty or null; only the visibility
            // depends on emptiness.
            costText = this.subtitleView.getResources().getString(R.string.fenvadex_cost_yen, captionText);
            showSubtitle = !empty;
        } else {
            showSubtitle = false;
            costText = null;
        }
        // 10 = bit 2 (setCaption) or full rebind; it drives captionView from the title field.
        long titleDirty = dirty & 10;
        // 12 = bit 4 (setTitle) or full rebind; titleView shows the subtitle field.
        if ((dirty & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
        }
        if (captionDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, costText);
            ViewBindings.setVisibleIfNotNull(this.subtitleView, showSubtitle);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.captionView, titleText);
        }
    }
}
