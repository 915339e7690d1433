/*
 * Abstract binding base that keeps a NaviPartsSearchViewModel in snowDepthData with an abstract
 * setter, forwarding root, slot count and component to ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.NaviPartsSearchViewModel;

public abstract class SpeedBinding extends androidx.databinding.ViewDataBinding {

    public SpeedBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public NaviPartsSearchViewModel snowDepthData;

    public abstract void setSnowDepthData(NaviPartsSearchViewModel snowDepthData);
}
