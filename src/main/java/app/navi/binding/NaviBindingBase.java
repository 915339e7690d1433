/*
 * Abstract data-binding base that holds a TrafficSlots value in navInfo and leaves setRouteInfo to
 * subclasses.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.TrafficSlots;
import androidx.databinding.ViewDataBinding;

public abstract class NaviBindingBase extends ViewDataBinding {
    public TrafficSlots navInfo;

    public abstract void setRouteInfo(TrafficSlots trafficSlots);

    public NaviBindingBase(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
