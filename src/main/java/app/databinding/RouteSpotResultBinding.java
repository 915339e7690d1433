/*
 * Holds a ViewPager2 and the view model for the route spot result screen; a subclass supplies
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultViewModel;

public abstract class RouteSpotResultBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FILTER;
    public RouteSpotResultViewModel mViewModel;
    public final ViewPager2 pager;

    static {
        NO_FILTER = 0;
    }

    public RouteSpotResultBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
            , ViewPager2 pager) {
        // Three local field ids are reserved for observables a subclass watches.
        super(_bindingComponent, _root, 3);
        this.pager = pager;
    }
    public abstract void setViewModel(RouteSpotResultViewModel viewModel);

    public RouteSpotResultViewModel getViewModel() {
        return mViewModel;
    }
}
