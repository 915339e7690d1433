/*
 * Abstract binding holder for a layout with a RainfallView. It carries a RainfallViewModel and a
 * RainfallListener as variables, whose setters subclasses implement.
 */
package app.navi.binding;

import android.view.View;

import app.rainfall.RainfallListener;
import app.rainfall.RainfallViewModel;

import com.sysazo.naviparts.view.map.widget.rainfall.RainfallView;

public abstract class RainfallBinding extends androidx.databinding.ViewDataBinding  {
    public RainfallViewModel mRainfallInfo;
    public RainfallListener mRainfallData;
    public final RainfallView rainfall;

    public RainfallBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , RainfallView rainfall
        ) {
        super(_bindingComponent, _root, 1);
        this.rainfall = rainfall;
    }

    public abstract void setRainfallData(RainfallListener rainfallData);

    public abstract void setRainfallInfo(RainfallViewModel rainfallInfo);
}
