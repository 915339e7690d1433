/*
 * Abstract binding for a travel web view screen that holds an included toolbar binding and a web
 * view layout, with a bindable view model set by an abstract setter and read by getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.travel.TravelWebViewViewModel;
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout;

public abstract class TravelWebViewBinding extends ViewDataBinding {

    /** Inflates fragment_travel_web_view.xml, whose generated binding is this class. */
    public static TravelWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_travel_web_view, root, attachToRoot);
    }

    public static TravelWebViewBinding inflate(android.view.LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the view detached, so the
        // caller attaches the root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_travel_web_view, null, false);
    }

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TravelWebViewLayout webViewLayout;

    @Bindable
    public TravelWebViewViewModel mTravelWebViewViewModel;

    public TravelWebViewBinding(final DataBindingComponent _bindingComponent, final View _root,
                                final ToolbarBinding toolbar, final TravelWebViewLayout webViewLayout) {
        // One local observable slot is reserved for subclasses to register.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.webViewLayout = webViewLayout;
    }

    public abstract void setViewModel(@Nullable TravelWebViewViewModel viewModel);

    /**
     * Returns the stored field as it stands, which is null until a value is assigned.
     */
    @Nullable
    public TravelWebViewViewModel getViewModel() {
        return mTravelWebViewViewModel;
    }
}
