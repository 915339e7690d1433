/*
 * Abstract binding holding a title TextView and a VicsTimeView, with one bindable
 * ScaleBarViewModel set through the abstract setVicsInfo; the constructor passes three observable
 * field slots to ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.naviparts.view.map.widget.VicsTimeView;

import app.map.ui2.ScaleBarViewModel;

public abstract class VicsTimeBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;

    public final VicsTimeView vicsTime;

    public ScaleBarViewModel mVicsInfo;

    public VicsTimeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleText, VicsTimeView vicsTime) {
        super(_bindingComponent, _root, 3);
        this.titleText = titleText;
        this.vicsTime = vicsTime;
    }

    public abstract void setVicsInfo(ScaleBarViewModel vicsInfo);
}
