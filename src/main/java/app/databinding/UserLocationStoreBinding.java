/*
 * Abstract binding for fragment_user_location_store: an included toolbar binding, a WebViewLayout
 * and a view model variable set through the abstract setter. The static inflate hands inflation to
 * DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.userlocaiton.store.UserLocationStoreViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public abstract class UserLocationStoreBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;
    public UserLocationStoreViewModel viewModel;
    /**
     * Binding of the included toolbar layout, held alongside the WebViewLayout.
     */
    public final ToolbarBinding store;
    public final com.sysazo.local.bike.presentation.webview.layout.WebViewLayout webView;

    public UserLocationStoreBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding store, WebViewLayout webView) {
        // Three observed-field slots are reserved, so up to three observables can be watched by
        // slot.
        super(bindingComponent, root, 3);
        this.store = store;
        this.webView = webView;
    }

    public abstract void setViewModel(UserLocationStoreViewModel viewModel);

    /** Inflates fragment_user_location_store.xml, whose generated binding is this class. */
    public static UserLocationStoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_user_location_store, root, attachToRoot);
    }

}
