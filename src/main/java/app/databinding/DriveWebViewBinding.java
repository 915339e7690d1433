package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.webview.layout.DriveWebView;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Subclasses supply setViewModel. The web view is fixed at construction, and mViewModel stays null
 * until it is set.
 */
public abstract class DriveWebViewBinding extends s_2 {

    public WebViewLayoutViewModel mViewModel;
    public final DriveWebView webView;

    public abstract void setViewModel(WebViewLayoutViewModel viewModel);

    public DriveWebViewBinding(f_2 _bindingComponent, View _root, DriveWebView webView) {
        super(_root, 1, _bindingComponent);
        this.webView = webView;
    }
}
