/*
 * Abstract binding base for an area that shows a recycler view driven by a view model of the
 * abstract top-area type. Subclasses implement setViewModel, getViewModel returns mViewModel, and
 * DEFAULT_VALUE is set to 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.traffictext.top.AbstractTrafficTextTopAreaViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficTextTopAreaBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  public AbstractTrafficTextTopAreaViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public TrafficTextTopAreaBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // One observable slot is reserved for subclasses.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AbstractTrafficTextTopAreaViewModel viewModel);

  public AbstractTrafficTextTopAreaViewModel getViewModel() {
    return mViewModel;
  }
}
