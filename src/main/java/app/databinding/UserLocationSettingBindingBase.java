/*
 * Abstract binding for the user location setting screen, built from fragment_user_location_setting
 * by inflate. It exposes an included toolbar binding and a WebViewLayout, and holds a
 * UserLocationSettingViewModel that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.userlocaiton.setting.UserLocationSettingViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public abstract class UserLocationSettingBindingBase extends androidx.databinding.ViewDataBinding {
    /** Inflates fragment_user_location_setting.xml, whose generated binding is this class. */
    public static UserLocationSettingBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_user_location_setting, root, attachToRoot);
    }


    public static final int DEFAULT_MODE = 0;
    /**
     * Binding of the included toolbar layout; the toolbar's views are reached through this object.
     */
    public final ToolbarBinding childBinding;
    public final WebViewLayout webView;
    public UserLocationSettingViewModel viewModel;

    public UserLocationSettingBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding3, WebViewLayout webViewLayout) {
        // Reserves one slot for an observable that a subclass can register through
        // updateRegistration.
        super(bindingComponent, view, 1);
        this.childBinding = toolbarBinding3;
        this.webView = webViewLayout;
    }

    public abstract void setViewModel(UserLocationSettingViewModel userLocationSettingViewModel);
}
