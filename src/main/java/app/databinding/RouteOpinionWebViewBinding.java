/*
 * Abstract binding for the route opinion web view screen. It holds an included toolbar, a web view
 * layout and the screen's view model. Subclasses implement setViewModel, and getViewModel returns
 * the routeOpinionViewModel field.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.opinion.route.RouteOpinionWebViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RouteOpinionWebViewBinding extends ViewDataBinding {
    /** Inflates fragment_route_opinion_web_view.xml, whose generated binding is this class. */
    public static RouteOpinionWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_route_opinion_web_view, root, attachToRoot);
    }

    public static final int NONE = 0;
    /**
     * The field is named presenter, but it holds the included toolbar layout's binding.
     */
    public final ToolbarBinding presenter;
    public final WebViewLayout webViewLayout;
    public RouteOpinionWebViewModel routeOpinionViewModel;

    public RouteOpinionWebViewBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding, WebViewLayout webViewLayout) {
        // One observable local field is reserved for the subclass's registration.
        super(bindingComponent, view, 1);
        this.presenter = toolbarBinding;
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(RouteOpinionWebViewModel routeOpinionWebViewModel);

    public RouteOpinionWebViewModel getViewModel() {
        // Null until the field is assigned.
        return routeOpinionViewModel;
    }
}
