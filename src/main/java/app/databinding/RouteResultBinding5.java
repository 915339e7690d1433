/*
 * Abstract binding base that keeps a route result view model plus a frame container, a recycler
 * view and two further views; the getter reads the field, and the setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

public abstract class RouteResultBinding5 extends androidx.databinding.ViewDataBinding {
  public RouteResultViewModel mViewModel;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final View firstView;
    public final View secondView;

  public RouteResultBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container, RecyclerView recyclerView, View firstView, View secondView) {
    // Reserves one observable registration slot for a subclass to use.
    super(bindingComponent, root, 1);
    this.container = container;
    this.recyclerView = recyclerView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  public abstract void setViewModel(RouteResultViewModel viewModel);

  public RouteResultViewModel getViewModel() {
    return mViewModel;
  }
}
