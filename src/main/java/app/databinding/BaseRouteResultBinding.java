/*
 * Abstract binding base for a route-result container that holds a RouteResultViewModel; subclasses
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRouteResultBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public RouteResultViewModel viewModel;

    public BaseRouteResultBinding(DataBindingComponent bindingComponent, View root, LinearLayout containerLayout) {
        // One local field slot is reserved, so a subclass can register one observable through
        // updateRegistration under id 0.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(RouteResultViewModel viewModel);
}
