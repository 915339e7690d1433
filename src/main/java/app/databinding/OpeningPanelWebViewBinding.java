/*
 * Abstract binding for a full-screen panel layout that holds one web view layout, plus a view
 * model kept as a plain field. setViewModel only stores the value and triggers no rebind. inflate
 * builds the binding from opening_panel_fullscreen_layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OpeningPanelWebViewBinding extends ViewDataBinding {
  @NonNull
  public final OpeningPanelWebViewLayout webViewLayout;

  public OpeningPanelWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      OpeningPanelWebViewLayout webViewLayout) {
    // No observable slots are reserved.
    super(_bindingComponent, _root, 0);
    this.webViewLayout = webViewLayout;
  }

  /** The view model of the panel the full-screen layout shows; the layout binds no field of it. */
  public com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel mViewModel;

  public void setViewModel(com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel viewModel) {
    // No notifyPropertyChanged or requestRebind follows, so no view refreshes from this call.
    this.mViewModel = viewModel;
  }

  public com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel getViewModel() {
    return mViewModel;
  }

  public static OpeningPanelWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate infers the binding type from the return type. With attachToRoot
    // true, the inflated view is added to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.opening_panel_fullscreen_layout, root, attachToRoot);
  }
}
