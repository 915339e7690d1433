/*
 * Base for one route guide row that holds an icon, a title TextView, an AppCompatTextView for the
 * distance and a RouteSummaryGuideItemViewModel.Node variable. setNode is abstract, so the
 * subclass stores mNode and fills the views; getNode returns the stored node, which is null until
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RouteGuideItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleText;

    public final AppCompatTextView distanceText;

    public RouteSummaryGuideItemViewModel.Node mNode;

    public RouteGuideItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView titleText, AppCompatTextView distanceText) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.distanceText = distanceText;
    }

    public abstract void setNode(RouteSummaryGuideItemViewModel.Node node);

    public RouteSummaryGuideItemViewModel.Node getNode() {
        return mNode;
    }
}
