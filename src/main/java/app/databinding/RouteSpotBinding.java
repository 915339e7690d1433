package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Holds one spot view and its view model. Subclasses implement setViewModel.
 */
public abstract class RouteSpotBinding extends s_2 {

	public static final int INCLUDES_COUNT =0;

	public final View spotView;

	public RouteSpotViewModel viewModel;

	public RouteSpotBinding(f_2 dataBindingComponent, View view, View view2) {
		super(view, 0, dataBindingComponent);
		this.spotView = view2;
	}

	public abstract void setViewModel(RouteSpotViewModel viewModel);
}
