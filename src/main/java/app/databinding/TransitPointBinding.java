/*
 * Renders a transit point row from a FenvaDexTransitPoint: its arrival time, name, distance and an
 * icon resource. The views arrive ready-made through the constructor and are held by the base
 * class. setViewModel marks bit 0x1 and invalidateAll marks 0x2. executeBindings swaps the flags
 * out under the lock, reads the four values only when a bit is set and the model is non-null, then
 * writes them to the title, badge, icon and detail views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;
import app.galnolor.FenvaDexTransitPoint;
import app.ui.binding.ImageViewBindings;

/**
 * Binds a FenvaDexTransitPoint to the views held by the base class.
 */
public final class TransitPointBinding extends ThumbnailBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transit_point_delete, 5);
    }

    public TransitPointBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            TextView deleteView, TextView badgeView, ImageView iconView, TextView detailView) {
        // deleteView is passed to the base class, but executeBindings never writes to it.
        super(bindingComponent, root, titleView, deleteView, badgeView, iconView, detailView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 296 is the viewModel variable; any other id returns false.
        if (296 == variableId) {
            setViewModel((FenvaDexTransitPoint) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FenvaDexTransitPoint ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every local field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final FenvaDexTransitPoint viewModel = this.mViewModel;
        String viewModelArrivalTimeText = null;
        String viewModelName = null;
        String viewModelDistanceText = null;
        int viewModelIconResId = 0;

        // A null model leaves all three strings null and the icon id 0, and those defaults are
        // still written below.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelArrivalTimeText = viewModel.getArrivalTimeText();
            viewModelDistanceText = viewModel.getDistanceText();
            viewModelName = viewModel.getName();
            viewModelIconResId = viewModel.getIconResId();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The arrival time goes to titleView and the name goes to badgeView.
            TextViewBindingAdapter.setText(this.titleView, viewModelArrivalTimeText);
            TextViewBindingAdapter.setText(this.badgeView, viewModelName);
            ImageViewBindings.setImageResourceOrNull(this.iconView, viewModelIconResId);
            TextViewBindingAdapter.setText(this.detailView, viewModelDistanceText);
        }
    }
}
