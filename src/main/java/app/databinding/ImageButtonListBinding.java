/*
 * Abstract base for a list layout with a close button, a recycler view and a container frame,
 * bound to a MyRouteViewModel2 that subclasses set through setViewModel and apply in their own
 * executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.nav.MyRouteViewModel2;

public abstract class ImageButtonListBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageButton closeButton;

  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public MyRouteViewModel2 viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageButtonListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageButton closeButton, RecyclerView recyclerView, FrameLayout container) {
    // Reserves one observable slot for the subclass; the views are kept as passed, with the
    // constructor taking them in a different order from the fields.
    super(_bindingComponent, _root, 1);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setViewModel(MyRouteViewModel2 viewModel);
}
