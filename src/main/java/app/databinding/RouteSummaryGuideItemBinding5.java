/*
 * Binds a RouteSummaryGuideItemViewModel.Via to an icon, a name text and a time label.
 * executeBindings reads the via's icon, name and date and hands them to
 * ImageViewBindings.setImageFromModel, the text adapter and TextViewBindings.setTimeText.
 * setViaModel sets dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock and writes all three views when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bike.badge.BadgeContent;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import java.util.Date;

public final class RouteSummaryGuideItemBinding5 extends RouteSummaryGuideItemBinding4 {
    public long dirtyFlags;

    public RouteSummaryGuideItemBinding5(DataBindingComponent component, View view, ImageView iconView, TextView textView, AppCompatTextView labelView) {
        super(component, view, iconView, textView, labelView);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViaModel(RouteSummaryGuideItemViewModel.Via via) {
        // The via is stored in the parent's viewModel field.
        this.viewModel = via;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        BadgeContent badgeContent;
        Date date;
        String name;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RouteSummaryGuideItemViewModel.Via via = this.viewModel;
        // When a bit is set but the via is null, all three views are written with null and so
        // cleared; when nothing is set, these nulls are never used.
        if ((dirty & 3) == 0 || via == null) {
            name = null;
            date = null;
            badgeContent = null;
        } else {
            badgeContent = via.getIcon();
            date = via.getDate();
            name = via.getName();
        }
        if ((dirty & 3) != 0) {
            ImageViewBindings.setImageFromModel(this.iconView, badgeContent);
            TextViewBindingAdapter.setText(this.textView, name);
            // The via's date goes to labelView, not textView.
            TextViewBindings.setTimeText(this.labelView, date);
        }
    }
}
