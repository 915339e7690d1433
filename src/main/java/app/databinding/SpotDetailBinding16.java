/*
 * Abstract data-binding base for a spot detail layout. It holds a horizontal scroll view, a
 * container, a header binding, a nested scroll view and four child bindings, plus two variables, a
 * SpotDetailViewModel and a RootViewModel. Subclasses implement both setters, and each getter only
 * returns its field, which stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import car.map.HeaderBinding;

public abstract class SpotDetailBinding16 extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    public final HeaderBinding spotHeader;

    public final ConstraintLayout container;

    public SpotDetailViewModel mViewModel;

    public abstract void setViewModel(SpotDetailViewModel viewModel);

    public SpotDetailViewModel getViewModel() {
        return mViewModel;
    }

    public final HorizontalScrollView scrollView;

    public RootViewModel mRootNavigator;

    public abstract void setRootNavigator(RootViewModel rootViewModel);

    public RootViewModel getRootNavigator() {
        return mRootNavigator;
    }

    public final TabPagerBinding spotInfo;

    public final SpotDetailBinding12 spotPhotos;

    public final SpotDetailBinding5 spotActions;

    public final SpotDetailBinding6 spotReviews;

    public final NestedScrollView nestedScrollView;

    /**
     * The local field count comes from the caller and is handed unchanged to ViewDataBinding, so
     * the subclass decides how many observable slots exist. Views and child bindings are stored
     * exactly as given.
     */
    public SpotDetailBinding16(androidx.databinding.DataBindingComponent bindingComponent, View rootView, int localeFieldCount, HorizontalScrollView scrollView, ConstraintLayout container, HeaderBinding spotHeader, TabPagerBinding spotInfo, NestedScrollView nestedScrollView, SpotDetailBinding12 spotPhotos, SpotDetailBinding5 spotActions, SpotDetailBinding6 spotReviews
    ) {
        super(
                bindingComponent,
                rootView,
                localeFieldCount
        );
        this.scrollView = scrollView;
        this.container = container;
        this.spotHeader = spotHeader;
        this.spotInfo = spotInfo;
        this.nestedScrollView = nestedScrollView;
        this.spotPhotos = spotPhotos;
        this.spotActions = spotActions;
        this.spotReviews = spotReviews;
    }
}
