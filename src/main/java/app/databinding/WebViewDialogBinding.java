package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.webview.dialog.WebViewDialogViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

/**
 * Abstract binding for the web view dialog layout. The concrete subclass defines setViewModel.
 */
public abstract class WebViewDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public WebViewDialogViewModel mViewModel;

    public final WebViewLayout webViewLayout;

    static {
        // Assigned in a static block, so NONE is not a constant variable and is read at run time,
        // not inlined.
        NONE = 0;
    }

    public WebViewDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , WebViewLayout webViewLayout
    ) {
        super(bindingComponent, root, 0);
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(WebViewDialogViewModel viewModel);

    public WebViewDialogViewModel getViewModel() {
        return mViewModel;
    }
}
