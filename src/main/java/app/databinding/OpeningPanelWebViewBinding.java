package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the web view layout. It has no variables and reserves 0 observable slots.
 */
public abstract class OpeningPanelWebViewBinding extends ViewDataBinding {
  @NonNull
  public final OpeningPanelWebViewLayout webViewLayout;

  public OpeningPanelWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      OpeningPanelWebViewLayout webViewLayout) {
    super(_bindingComponent, _root, 0);
    this.webViewLayout = webViewLayout;
  }
}
