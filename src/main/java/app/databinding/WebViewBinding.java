/*
 * Abstract binding for a general web view screen, with an included toolbar, a WebViewLayout and a
 * WebViewViewModel. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.webview.WebViewViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ToolbarBinding presenter;
    public final WebViewLayout webViewLayout;
    public WebViewViewModel webViewViewModel;

    public WebViewBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding, WebViewLayout webViewLayout) {
        // One observable local field is reserved. The toolbar binding is stored in the field named
        // presenter.
        super(bindingComponent, view, 1);
        this.presenter = toolbarBinding;
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(WebViewViewModel webViewViewModel);
}
