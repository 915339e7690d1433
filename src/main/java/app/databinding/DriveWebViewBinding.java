/*
 * Abstract base binding for a layout with a DriveWebView and a WebViewLayoutViewModel. The
 * concrete subclass implements setViewModel. This class keeps the view and the mViewModel field
 * that getViewModel returns, and passes 1 as its count of observed local fields.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.webview.layout.DriveWebView;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DriveWebViewBinding extends ViewDataBinding {

    public WebViewLayoutViewModel mViewModel;
    public final DriveWebView webView;

    public abstract void setViewModel(WebViewLayoutViewModel viewModel);

    public WebViewLayoutViewModel getViewModel() {
        return mViewModel;
    }

    public DriveWebViewBinding(DataBindingComponent _bindingComponent, View _root, DriveWebView webView) {
        super(_bindingComponent, _root, 1);
        this.webView = webView;
    }
}
