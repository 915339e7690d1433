/*
 * Abstract binding for the traffic-regulation dialog layout. The static inflate methods build it
 * through DataBindingUtil, and subclasses implement setItem to bind a TrafficRegulationItem.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.traffic.TrafficRegulationItem;

public abstract class TrafficRegulationBindingBase extends androidx.databinding.ViewDataBinding {
    /** Inflates dialog_map_traffic_regulation.xml, whose generated binding is this class. */
    public static TrafficRegulationBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_traffic_regulation, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied to
     * the root.
     */
    public static TrafficRegulationBindingBase inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_traffic_regulation, null, false);
    }


    public static final int VIEW_IDS_COUNT;

    static {
        VIEW_IDS_COUNT = 0;
    }

    /**
     * Holds the bound item; it is null until set.
     */
    public TrafficRegulationItem item;

    /**
     * bindingComponent is typed Object here, unlike the sibling bases that take androidx.databinding.DataBindingComponent.
     */
    public TrafficRegulationBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TrafficRegulationItem item);
}
