/*
 * Abstract binding for a traffic congestion dialog that holds the item being shown and leaves its
 * setter to subclasses; two inflate helpers create it from the dialog layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.traffic.TrafficCongestionItem;

public abstract class TrafficCongestionBinding extends ViewDataBinding {

    /** Inflates dialog_map_traffic_congestion.xml, whose generated binding is this class. */
    public static TrafficCongestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_traffic_congestion, root, attachToRoot);
    }

    public static TrafficCongestionBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view is created unattached and without parent
        // layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_traffic_congestion, null, false);
    }
    public static final int NO_ID = 0;
    @Nullable
    public TrafficCongestionItem item;

    public abstract void setItem(@Nullable TrafficCongestionItem Item);

    public TrafficCongestionBinding(View root, int localFieldCount, Object bindingComponent) {
        // Passes the caller's field count straight to the base class.
        super(bindingComponent, root, localFieldCount);
    }
}
