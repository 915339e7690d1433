package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel;
import j5.f_2;
import j5.s_2;

/**
 * Base binding for a route summary item. It holds the title and summary views, a position and a
 * view model, the last two set through the abstract setters.
 */
public abstract class RouteSummaryItemBinding4 extends s_2 {

    public final TextView titleView;

    public final ConstraintLayout summaryLayout;
    public  int position;

    public  RouteSummaryItemViewModel viewModel;

    public RouteSummaryItemBinding4(f_2 bindingComponent, View root, TextView titleView, ConstraintLayout summaryLayout) {
        // Reserves 4 local fields.
        super(root,4, bindingComponent);
        this.titleView = titleView;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setPosition(int position);

    public abstract void setViewModel(RouteSummaryItemViewModel viewModel);
}
