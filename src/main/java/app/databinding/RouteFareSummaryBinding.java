package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteFareSummaryViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding the fare summary view model. The concrete binding implements how setViewModel
 * updates the views.
 */
public abstract class RouteFareSummaryBinding extends ViewDataBinding {
    public RouteFareSummaryViewModel viewModel;

    public RouteFareSummaryBinding(View view, int i11, Object obj) {
        super(obj, view, i11);
    }

    public abstract void setViewModel(RouteFareSummaryViewModel routeFareSummaryViewModel);
}
