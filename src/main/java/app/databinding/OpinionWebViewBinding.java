/*
 * Pairs an included toolbar binding with a WebViewLayout for the opinion web view screen and keeps
 * the view model in mViewModel; a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.opinion.OpinionWebViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public abstract class OpinionWebViewBinding extends androidx.databinding.ViewDataBinding {
    /** Inflates fragment_opinion_web_view.xml, whose generated binding is this class. */
    public static OpinionWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the binding it returns for this layout is typed
        // by this method's return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_opinion_web_view, root, attachToRoot);
    }

    public static final int NO_FILTER;
    public OpinionWebViewModel mViewModel;
    public final ToolbarBinding toolbar;
    public final WebViewLayout webViewLayout;

    static {
        NO_FILTER = 0;
    }

    public OpinionWebViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
            , ToolbarBinding toolbar, WebViewLayout webViewLayout) {
        // The base class reserves one local field id for a watched observable.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.webViewLayout = webViewLayout;
    }
    public abstract void setViewModel(OpinionWebViewModel viewModel);

    public OpinionWebViewModel getViewModel() {
        return mViewModel;
    }
}
