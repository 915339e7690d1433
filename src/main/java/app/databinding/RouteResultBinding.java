/*
 * Abstract binding for a route result screen that holds a list, a summary binding, a list binding
 * and a view model field, leaving the setter to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

public abstract class RouteResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RouteSummaryBinding routeSummaryBinding;

    public final RouteResultBinding7 routeListBinding;

    @Nullable
    public RouteResultViewModel viewModel;

    public RouteResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RecyclerView recyclerView, RouteSummaryBinding routeSummaryBinding, RouteResultBinding7 routeListBinding) {
        // Declares nine local fields under which subclasses can register observables.
        super(bindingComponent, root, 9);
        this.recyclerView = recyclerView;
        this.routeSummaryBinding = routeSummaryBinding;
        this.routeListBinding = routeListBinding;
    }

    public abstract void setViewModel(@Nullable RouteResultViewModel ViewModel);
}
