/*
 * Declares the binding for a route summary row with a title view and a root ConstraintLayout.
 * Concrete subclasses bind a position and a RouteSummaryItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RouteSummaryItemBinding4 extends ViewDataBinding {

    public final TextView titleView;

    /** The row root; the list divider decoration reads its divider_type tag. */
    public final ConstraintLayout divider;
    public  int position;

    public  RouteSummaryItemViewModel viewModel;

    public RouteSummaryItemBinding4(DataBindingComponent bindingComponent, View root, TextView titleView, ConstraintLayout divider) {
        // Four local field slots let subclasses observe up to four observables.
        super(bindingComponent,root, 4);
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setPosition(int position);

    public abstract void setViewModel(RouteSummaryItemViewModel viewModel);
}
