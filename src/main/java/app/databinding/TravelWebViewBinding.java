package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.travel.TravelWebViewViewModel;
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout;

/**
 * Layout binding for the travel web page: an included toolbar above a TravelWebViewLayout, driven
 * by TravelWebViewViewModel.
 */
public abstract class TravelWebViewBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TravelWebViewLayout webViewLayout;

    @Bindable
    public TravelWebViewViewModel mTravelWebViewViewModel;

    public TravelWebViewBinding(final DataBindingComponent _bindingComponent, final View _root,
                                final ToolbarBinding toolbar, final TravelWebViewLayout webViewLayout) {
        // The 1 passed up is the number of observable local fields the concrete binding may
        // register.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(@Nullable TravelWebViewViewModel viewModel);
}
