/*
 * Abstract binding base holding a route tab view model and four text views for cost, priority
 * name, time and title, with the view model setter left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;

public abstract class RouteTabBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public RouteTabViewModel mViewModel;
    public final TextView costText;
    public final TextView priorityNameText;
    public final TextView timeText;
    public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Argument order differs from field order: the first parameter fills costText and the next three
   * fill priorityNameText, timeText and titleText. Six observable slots are reserved.
   */
  public RouteTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView fourthTextView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    super(bindingComponent, root, 6);
    this.costText = fourthTextView;
    this.priorityNameText = firstTextView;
    this.timeText = secondTextView;
    this.titleText = thirdTextView;
  }

  public abstract void setViewModel(RouteTabViewModel viewModel);

  public RouteTabViewModel getViewModel() {
    return mViewModel;
  }
}
