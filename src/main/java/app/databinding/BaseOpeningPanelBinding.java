/*
 * Abstract binding for the opening panel, inflated from opening_panel_aspect_ratio_layout. It
 * exposes title and message text views and an OpeningPanelWebViewLayout. It also keeps an
 * OpeningPanelViewModel whose setter is abstract and whose getter returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOpeningPanelBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView messageView;

  public final OpeningPanelWebViewLayout webViewLayout;

  public OpeningPanelViewModel mViewModel;

  public BaseOpeningPanelBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, TextView messageView, OpeningPanelWebViewLayout webViewLayout) {
    // Two observed local fields are reserved for a concrete binding to register observables in.
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
    this.messageView = messageView;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(OpeningPanelViewModel viewModel);

  /**
   * DataBindingUtil.inflate picks the binding registered for this layout, so the result is a
   * concrete subclass of this abstract type.
   */
  public static BaseOpeningPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.opening_panel_aspect_ratio_layout, root, attachToRoot);
  }

  public OpeningPanelViewModel getViewModel() {
    return mViewModel;
  }
}
