package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding base of fenvadex_item_route_spot_list: one spot row of the route result detail, its name with the spot
 * icon (titleText) and its passing time (subtitleText). The layout has no variables; the route result detail
 * sets the texts itself.
 */
public abstract class FenvadexItemRouteSpotListBinding extends ViewDataBinding {

    public final TextView subtitleText;

    public final TextView titleText;

    protected FenvadexItemRouteSpotListBinding(DataBindingComponent bindingComponent, View root, TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static FenvadexItemRouteSpotListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fenvadex_item_route_spot_list, parent, attachToParent);
    }
}
