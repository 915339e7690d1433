/*
 * Declares the abstract binding for a route result layout. It keeps a container, three icons and a
 * nested CarTypeBinding, plus variables for the route result view model, a loading flag, an
 * observable expanded flag and a show-details flag. Subclasses implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

public abstract class RouteResultBinding7 extends androidx.databinding.ViewDataBinding {

    public RouteResultBinding7(androidx.databinding.DataBindingComponent _bindingComponent, View _root
            , ConstraintLayout container, ImageView startIcon, ImageView middleIcon, ImageView endIcon
        , CarTypeBinding toolbar) {
        // Five observable slots are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 5);
        this.mContainer = container;
        this.mStartIcon = startIcon;
        this.mMiddleIcon = middleIcon;
        this.mEndIcon = endIcon;
        // The toolbar argument is stored as mToolbarBinding, typed as CarTypeBinding.
        this.mToolbarBinding = toolbar;
    }
    public abstract void setRouteResult(@Nullable RouteResultViewModel routeResult);
    public abstract void setLoading(boolean loading);
    public abstract void setIsExpanded(@Nullable ObservableBoolean isExpanded);

    public ObservableBoolean getIsExpanded() {
        return mIsExpanded;
    }
    public abstract void setShowDetails(boolean showDetails);

    public boolean getShowDetails() {
        return mShowDetails;
    }
    @Nullable
    public RouteResultViewModel mRouteResultViewModel;
    /**
     * Unlike the plain boolean flags, mIsExpanded is an ObservableBoolean, so a subclass can react
     * to changes made to it after it is set.
     */
    @Nullable
    public ObservableBoolean mIsExpanded;
    public boolean mIsLoading;
    public boolean mShowDetails;
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final ImageView mStartIcon;
    @NonNull
    public final ImageView mMiddleIcon;
    @NonNull
    public final ImageView mEndIcon;
    @NonNull
    public final CarTypeBinding mToolbarBinding;

}
