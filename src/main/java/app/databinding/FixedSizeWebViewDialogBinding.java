/*
 * Exposes the message text and web view layout of the fixed-size web view dialog and takes its
 * view model through an abstract setter; the two inflate methods differ only in whether a parent
 * is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.webview.dialog.FixedSizeWebViewDialogViewModel;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FixedSizeWebViewDialogBinding extends ViewDataBinding {
    /** Inflates dialog_fixd_size_web_view.xml, whose generated binding is this class. */
    public static FixedSizeWebViewDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_fixd_size_web_view, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied
     * and the caller must add the returned root itself.
     */
    public static FixedSizeWebViewDialogBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_fixd_size_web_view, null, false);
    }

    public static final int layoutId=0;
    public final TextView messageView;
    public final OpeningPanelWebViewLayout webViewLayout;

    public FixedSizeWebViewDialogViewModel viewModel;

    public FixedSizeWebViewDialogBinding(DataBindingComponent _bindingComponent, View _root, TextView messageView, OpeningPanelWebViewLayout webViewLayout) {
        // Zero local field slots, so no observable can be registered through updateRegistration.
        super(_bindingComponent, _root, 0);
        this.messageView = messageView;
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(FixedSizeWebViewDialogViewModel viewModel);
}
