/*
 * Abstract binding holder for a traffic congestion item with an icon and name, distance and time
 * texts. A subclass implements the setters for a TrafficInfo and a congestion type and writes them
 * onto these views. No observable local fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.traffic.TrafficInfo;
import com.sysazo.local.bike.presentation.map.mapmenu.data.NaviPartsTrackingTrafficCongestionType;

public abstract class TrafficCongestionBinding2 extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final ImageView iconView;
    public final TextView distanceView;
    public NaviPartsTrackingTrafficCongestionType congestionType;
    public final TextView nameView;
    public TrafficInfo trafficInfo;
    public final TextView timeView;

    public abstract void setCongestionType(NaviPartsTrackingTrafficCongestionType naviPartsTrackingTrafficCongestionType);

    public abstract void setTrafficInfo(TrafficInfo trafficInfo);

    /**
     * The image comes before the texts, which map in order to nameView, distanceView and timeView;
     * the component is the last argument here but is passed first to ViewDataBinding.
     */
    public TrafficCongestionBinding2(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.nameView = textView;
        this.iconView = imageView;
        this.distanceView = textView2;
        this.timeView = textView3;
    }
}
