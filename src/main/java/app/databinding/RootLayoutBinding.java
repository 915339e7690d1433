/*
 * Abstract binding for the root activity layout. It holds the navigation bar and rail, five
 * fragment containers, the route bar, a status bar background view, and header and footer
 * includes. Three view model fields are exposed through getters, and subclasses implement the
 * matching setters. The constructor assigns each passed view to its field by position. The two
 * control layout getters instead search the root view tree on every call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.sysazo.local.bike.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.sysazo.local.bike.activity.compose.DriveNavigationBarView;
import com.sysazo.local.bike.activity.compose.DriveNavigationRailView;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.presentation.topnotificationbar.TopNotificationBarViewModel;
import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final DriveNavigationBarView drawerBarView;
    public final FragmentContainerView drawerFragmentContainer;
    /**
     * Holds the status bar background view, as getStatusBarBackground shows.
     */
    public final View divider;
    public final TopNotificationBarBinding includeHeader;

    /**
     * Backs getHandler. It stays null until a subclass's setHandler assigns it.
     */
    public RootViewModel mHandler;
    /**
     * Holds the opening panel container returned by getOpeningPanelFragment.
     */
    public final FragmentContainerView overlayFragmentContainer;
    public final PassedNearbyViaBinding routeBar;
    public final FragmentContainerView routeFragmentContainer;
    public final FragmentContainerView mapFragmentContainer;
    public final DriveNavigationRailView navigationRailView;
    public final FragmentContainerView searchFragmentContainer;

    public TopNotificationBarViewModel mNotificationBarViewModel;

    public TopReviewBarViewModel mReviewBarViewModel;
    public final TopReviewBarBinding includeFooter;

    /**
     * Arguments map by position: the first container goes to drawerFragmentContainer, then route,
     * search, the route bar, map and overlay, then the rail, view2 as divider, and the header and
     * footer includes. Swapping two containers compiles but puts fragments in the wrong place.
     */
    public RootLayoutBinding(DataBindingComponent bindingComponent, View view, DriveNavigationBarView driveNavigationBarView, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2, FragmentContainerView fragmentContainerView3, PassedNearbyViaBinding passedNearbyViaBinding, FragmentContainerView fragmentContainerView4, FragmentContainerView fragmentContainerView5, DriveNavigationRailView driveNavigationRailView, View view2, TopNotificationBarBinding topNotificationBarBinding, TopReviewBarBinding topReviewBarBinding) {
        // Thirteen observable local fields are reserved for the subclass's registrations.
        super(bindingComponent, view, 13);
        this.drawerBarView = driveNavigationBarView;
        this.contentLayout = constraintLayout;
        this.drawerFragmentContainer = fragmentContainerView;
        this.routeFragmentContainer = fragmentContainerView2;
        this.searchFragmentContainer = fragmentContainerView3;
        this.routeBar = passedNearbyViaBinding;
        this.mapFragmentContainer = fragmentContainerView4;
        this.overlayFragmentContainer = fragmentContainerView5;
        this.navigationRailView = driveNavigationRailView;
        this.divider = view2;
        this.includeHeader = topNotificationBarBinding;
        this.includeFooter = topReviewBarBinding;
    }

    /** The status bar background view (status_bar_background); the divider field holds it. */
    public View getStatusBarBackground() {
        return divider;
    }

    /** The header: the top notification bar include. */
    public TopNotificationBarBinding getHeaderLayout() {
        return includeHeader;
    }

    /** The opening panel container (opening_panel_fragment); overlayFragmentContainer holds it. */
    public FragmentContainerView getOpeningPanelFragment() {
        return overlayFragmentContainer;
    }

    /** The container the map's controls sit in (control_layout); the insets keep it clear of the system bars. */
    public FrameLayout getControlLayout() {
        // findViewById runs on every call and returns null when no view under the root has this
        // id. The generic return casts to FrameLayout, so a view of another type fails at the call
        // site.
        return getRoot().findViewById(R.id.control_layout);
    }

    /** The container the navigation parts sit in (control_navi_layout); the insets keep it clear of the system bars. */
    public FrameLayout getControlNaviLayout() {
        // Works like getControlLayout: a fresh lookup each time and null if the id is absent.
        return getRoot().findViewById(R.id.control_navi_layout);
    }

    public abstract void setHandler(RootViewModel rootViewModel);

    public RootViewModel getHandler() {
        return mHandler;
    }

    public abstract void setNotificationBarViewModel(TopNotificationBarViewModel topNotificationBarViewModel);

    public TopNotificationBarViewModel getNotificationBarViewModel() {
        // Returns only what the field holds. It is null until the setter in a subclass stores a
        // value.
        return mNotificationBarViewModel;
    }

    public abstract void setReviewBarViewModel(TopReviewBarViewModel topReviewBarViewModel);

    public TopReviewBarViewModel getReviewBarViewModel() {
        return mReviewBarViewModel;
    }
}
