/*
 * Abstract binding base for a layout with one included GuidePointDistanceBinding2 and a
 * LinearLayout container; it reserves one observable slot and keeps both as final fields for
 * subclasses.
 */
package app.navi.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RouteListBinding2 extends ViewDataBinding {
    public final GuidePointDistanceBinding2 routeList;
    public final LinearLayout container;

    public RouteListBinding2(DataBindingComponent dataBindingComponent, View view, GuidePointDistanceBinding2 guidePointDistanceBinding2, LinearLayout linearLayout) {
        super(dataBindingComponent, view, 1);
        this.routeList = guidePointDistanceBinding2;
        this.container = linearLayout;
    }
}
