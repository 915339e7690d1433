/*
 * Abstract data-binding base for a web view dialog: it exposes the web view layout and the view
 * model, and its static inflate methods create it through DataBindingUtil from the dialog_web_view
 * layout.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.webview.dialog.WebViewDialogViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public abstract class WebViewDialogBinding extends androidx.databinding.ViewDataBinding {
    /** Inflates dialog_web_view.xml, whose generated binding is this class. */
    public static WebViewDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_web_view, root, attachToRoot);
    }

    /**
     * With a null parent, the layout root gets no parent layout params and stays unattached, so
     * the caller must add the view to a dialog or container itself.
     */
    public static WebViewDialogBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_web_view, null, false);
    }

    public static final int NONE;

    public WebViewDialogViewModel mViewModel;

    public final WebViewLayout webViewLayout;

    static {
        NONE = 0;
    }

    public WebViewDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , WebViewLayout webViewLayout
    ) {
        // Zero means this layout tracks no observable fields.
        super(bindingComponent, root, 0);
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(WebViewDialogViewModel viewModel);

    public WebViewDialogViewModel getViewModel() {
        return mViewModel;
    }
}
