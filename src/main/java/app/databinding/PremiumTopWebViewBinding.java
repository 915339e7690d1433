/*
 * Declares the abstract data-binding base for a layout that holds a ScalableTitleTopAppBarView and
 * a WebViewLayout, with setViewModel left to a subclass. The inflate helper hands the layout to
 * DataBindingUtil, which returns the generated binding for it.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView;
import com.sysazo.local.bike.presentation.premium.PremiumTopWebViewViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumTopWebViewBinding extends ViewDataBinding {

    /** Inflates fragment_premium_top_web_view.xml, whose generated binding is this class. */
    public static PremiumTopWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_premium_top_web_view, root, attachToRoot);
    }


    public static final int NONE = 0;

    public PremiumTopWebViewViewModel viewModel;

    public final ScalableTitleTopAppBarView topAppBar;

    public final WebViewLayout webView;

    public PremiumTopWebViewBinding(DataBindingComponent bindingComponent, View view, ScalableTitleTopAppBarView scalableTitleTopAppBarView, WebViewLayout webViewLayout) {
        // The value 3 reserves three observable local-field slots in ViewDataBinding for the
        // subclass's registrations.
        super(bindingComponent, view, 3);
        this.topAppBar = scalableTitleTopAppBarView;
        this.webView = webViewLayout;
    }

    public abstract void setViewModel(PremiumTopWebViewViewModel premiumTopWebViewViewModel);
}
