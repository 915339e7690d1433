/*
 * Abstract binding for a single spot view bound to a RouteSpotViewModel, with setViewModel left to
 * a generated subclass.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RouteSpotBinding extends ViewDataBinding {

    /** Inflates item_route_inserter.xml, whose generated binding is this class. */
    public static RouteSpotBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate uses the default binding component and returns the generated
        // binding for the layout. That binding must be of this type for the assignment to succeed.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_route_inserter, root, attachToRoot);
    }

	public static final int INCLUDES_COUNT =0;

	public final View spotView;

	public RouteSpotViewModel viewModel;

	public RouteSpotBinding(DataBindingComponent dataBindingComponent, View view, View view2) {
		super(dataBindingComponent, view, 0);
		this.spotView = view2;
	}

	public abstract void setViewModel(RouteSpotViewModel viewModel);
}
