/*
 * Abstract binding for the dialog_select_route_spot layout, with two inflate helpers and a
 * view-model field whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectRouteSpotBinding extends ViewDataBinding {

    /** Inflates dialog_select_route_spot.xml, whose generated binding is this class. */
    public static SelectRouteSpotBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_select_route_spot, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     * Layout parameters declared on the root element are not applied.
     */
    public static SelectRouteSpotBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_select_route_spot, null, false);
    }
    public static final int NONE = 0;

    public com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotViewModel viewModel;

    public abstract void setViewModel(
            @Nullable com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotViewModel viewModel);

    /**
     * Arguments arrive as root, slot count and component, and are reordered for the super call;
     * the component is typed Object here.
     */
    public SelectRouteSpotBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
