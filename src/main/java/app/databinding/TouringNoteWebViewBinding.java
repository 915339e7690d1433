/*
 * Abstract binding for a web view screen with an included toolbar, a web view layout and a view
 * model field. Its static inflate builds it from the fragment layout through DataBindingUtil,
 * which returns the generated binding for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.touringnote.TouringNoteWebViewViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public abstract class TouringNoteWebViewBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final WebViewLayout webViewLayout;
    @Nullable
    public TouringNoteWebViewViewModel viewModel;

    public TouringNoteWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ToolbarBinding toolbarBinding, @NonNull WebViewLayout webViewLayout) {
        // Declares one local field for observables.
        super(bindingComponent, root, 1);
        this.toolbarBinding = toolbarBinding;
        this.webViewLayout = webViewLayout;
    }

    public static TouringNoteWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_touring_note_web_view, root, attachToRoot);
    }

    public abstract void setViewModel(@Nullable TouringNoteWebViewViewModel ViewModel);
}
