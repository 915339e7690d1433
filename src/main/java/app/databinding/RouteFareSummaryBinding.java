/*
 * Base for bindings that hold a RouteFareSummaryViewModel in viewModel, with subclasses supplying
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteFareSummaryViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class RouteFareSummaryBinding extends ViewDataBinding {
    public RouteFareSummaryViewModel viewModel;

    public RouteFareSummaryBinding(View view, int localFieldCount, Object bindingComponent) {
        // Moves bindingComponent to the first argument, as ViewDataBinding expects;
        // localFieldCount sets how many observable slots subclasses may register.
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(RouteFareSummaryViewModel routeFareSummaryViewModel);
}
