package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.fenvadex.route.FenvaDexRouteCandidate;
import com.sysazo.local.bike.R;

/**
 * item_fenvadex_route_detail: the route detail card's texts (slots 1 to 5) and divider (slot 6); every view is
 * found by its binding tag, so no view is looked up by id. The texts show the route candidate as the route list's
 * card (RouteSpotItemBinding) shows it. Bits: 0b01 view model, 0b10 full refresh.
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
        FenvaDexRouteCandidate candidate = viewModel;
        titleView.setText(candidate != null ? candidate.distanceStr : null);
        addressView.setText(addressView.getResources().getString(R.string.money, candidate != null ? candidate.totalTollInt : 0));
        phoneView.setText(candidate != null ? candidate.necessaryTimeStr : null);
        hoursView.setText(candidate != null ? candidate.priorityName : null);
        priceView.setText(priceView.getResources().getString(R.string.fenvadex_route_time_summary, candidate != null ? candidate.arrivalTimeStr : null));
    }

    @Override
    public final void setViewModel(FenvaDexRouteCandidate viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b01L;
        }
        requestRebind();
    }
}
