package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a route summary card. It has eight fixed views (the last the priority tabs), two nullable view models and
 * two flags. The flags default to false until their setters run. Each input has its own abstract
 * setter, so they may arrive in any order.
 */
public abstract class RouteSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView costText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /** The route priority tabs above the summary cards; the route result screen fills them. */
    @NonNull
    public final TabLayout tabPriority;

    @Nullable
    public RouteSummaryItemViewModel summaryItem;
    @Nullable
    public RouteResultMyRouteViewModel myRoute;
    public boolean flagOne;
    public boolean flagTwo;

    public RouteSummaryBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView nameText,
            TextView timeText,
            LinearLayout detailLayout,
            TextView distanceText,
            TextView costText,
            TextView durationText,
            ConstraintLayout rootLayout,
            TabLayout tabPriority
    ) {
        super(_bindingComponent, _root, 8);
        this.nameText = nameText;
        this.timeText = timeText;
        this.detailLayout = detailLayout;
        this.distanceText = distanceText;
        this.costText = costText;
        this.durationText = durationText;
        this.rootLayout = rootLayout;
        this.tabPriority = tabPriority;
    }

    public abstract void setFlagOne(boolean flagOne);

    public abstract void setFlagTwo(boolean flagTwo);

    public abstract void setMyRoute(RouteResultMyRouteViewModel myRoute);

    public abstract void setSummaryItem(RouteSummaryItemViewModel summaryItem);
}
