/*
 * Holds the views, nested bindings and view model of a route-result screen. The constructor only
 * stores the references it is given and passes localFieldCount on to ViewDataBinding, so the
 * subclass decides how many observable slots exist. setViewModel is left to subclasses, and
 * getViewModel returns whatever they put in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

public abstract class RouteResultBaseBinding extends androidx.databinding.ViewDataBinding {

    public RouteResultViewModel mViewModel;
    public final LinearLayout container;
    public final ClickableBindingBase clickableBinding;
    public final View divider;
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public final BillingNotesBindingBase billingNotes;
    public final LinearLayout footer;
    public final MyRouteBinding myRoute;
    public final View overlay;
    public final TabLayout tabLayout;
    public final MyRouteBinding2 myRouteSummary;

    /**
     * localFieldCount sizes the observable slots that a subclass later fills through
     * updateRegistration.
     */
    public RouteResultBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ClickableBindingBase clickableBinding
        , View divider
        , FrameLayout frame
        , RecyclerView recyclerView
        , BillingNotesBindingBase billingNotes
        , LinearLayout footer
        , MyRouteBinding myRoute
        , View overlay
        , TabLayout tabLayout
        , MyRouteBinding2 myRouteSummary
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.clickableBinding = clickableBinding;
        this.divider = divider;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.billingNotes = billingNotes;
        this.footer = footer;
        this.myRoute = myRoute;
        this.overlay = overlay;
        this.tabLayout = tabLayout;
        this.myRouteSummary = myRouteSummary;
    }

    public abstract void setViewModel(RouteResultViewModel viewModel);

    public RouteResultViewModel getViewModel() {
        return mViewModel;
    }
}
