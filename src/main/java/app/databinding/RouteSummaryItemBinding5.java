package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.fenvadex.route.FenvaDexRouteCandidate;

/**
 * item_fenvadex_route_detail: the route detail card's texts (slots 1 to 5) and divider (slot 6); every view is
 * found by its binding tag, so no view is looked up by id. The base shows no bound expression, so the route
 * candidate is only held for the panel. Bits: 0b01 view model, 0b10 full refresh.
 */
public final class RouteSummaryItemBinding5 extends SpotDetailInfoBinding {

    public static final SparseIntArray sparseIdViews = null;

    public long dirtyFlags = -1L;

    public RouteSummaryItemBinding5(DataBindingComponent bindingComponent, View root, TextView titleView, TextView addressView,
            TextView phoneView, TextView hoursView, TextView priceView, View divider) {
        super(bindingComponent, root, titleView, addressView, phoneView, hoursView, priceView, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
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

    @Override
    public final void setViewModel(FenvaDexRouteCandidate viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b01L;
        }
    }
}
