/*
 * Abstract data-binding base that holds five TextViews (title, address, phone, hours and price)
 * and a divider View. They are bound to a FenvaDexRouteCandidate variable named viewModel, which
 * the generated subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fenvadex.route.FenvaDexRouteCandidate;

public abstract class SpotDetailInfoBinding extends ViewDataBinding {
    public FenvaDexRouteCandidate viewModel;
    public final TextView titleView;
    public final TextView addressView;
    public final TextView phoneView;
    public final TextView hoursView;
    public final TextView priceView;
    public final View divider;

    public SpotDetailInfoBinding(
        DataBindingComponent bindingComponent,
        View root,
        TextView titleView,
        TextView addressView,
        TextView phoneView,
        TextView hoursView,
        TextView priceView,
        View divider
    ) {
        // Declares zero observable local fields, so the base class keeps no field observers for
        // this binding.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.hoursView = hoursView;
        this.priceView = priceView;
        this.divider = divider;
    }

    public abstract void setViewModel(
        FenvaDexRouteCandidate viewModel
    );
}
