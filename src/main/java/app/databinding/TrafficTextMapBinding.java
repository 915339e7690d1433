/*
 * Abstract binding for the traffic text map screen, inflated from fragment_traffic_text_map. It
 * exposes a ViewPager2 and keeps a TrafficTextMapViewModel behind an abstract setter, and the
 * getter returns the stored model.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.presentation.traffictext.map.TrafficTextMapViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficTextMapBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public TrafficTextMapViewModel mViewModel;

  public TrafficTextMapBinding(DataBindingComponent _bindingComponent, View _root, ViewPager2 pager) {
    // Three observed local fields are reserved for observables of the view model.
    super(_bindingComponent, _root, 3);
    this.pager = pager;
  }

  /** Inflates fragment_traffic_text_map.xml, whose generated binding is this class. */
  public static TrafficTextMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the concrete binding registered for this layout, typed as this
    // abstract class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_traffic_text_map, root, attachToRoot);
  }

  public abstract void setViewModel(TrafficTextMapViewModel viewModel);

  public TrafficTextMapViewModel getViewModel() {
    return mViewModel;
  }
}
