/*
 * Abstract data-binding base for the selected route summary. Subclasses implement setViewModel and
 * keep the RouteSummarySelectedItemViewModel in mViewModel, which getViewModel returns.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel;

public abstract class RouteSummarySelectedBinding extends androidx.databinding.ViewDataBinding {
    public RouteSummarySelectedItemViewModel mViewModel;

    public abstract void setViewModel(RouteSummarySelectedItemViewModel viewModel);

    public RouteSummarySelectedItemViewModel getViewModel() {
        return mViewModel;
    }

    public RouteSummarySelectedBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
