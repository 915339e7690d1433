/*
 * Abstract binding holder for a traffic text road item. The static inflate creates it from its
 * layout. A subclass implements setRoadInfo to store a TrafficTextRoadInfo in roadInfo and write
 * it onto the icon, name, distance and time views. The constructor registers no observable local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo;

public abstract class TrafficTextRoadBinding extends ViewDataBinding {

    /** Inflates item_bottom_traffic_text_layout.xml, whose generated binding is this class. */
    public static TrafficTextRoadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_bottom_traffic_text_layout, root, attachToRoot);
    }

    public static final int DEFAULT_TYPE = 0;
    public final TextView distanceView;
    public final ImageView iconView;
    public final TextView nameView;
    public TrafficTextRoadInfo roadInfo;
    public final TextView timeView;

    public abstract void setRoadInfo(TrafficTextRoadInfo trafficTextRoadInfo);

    /**
     * The image comes before the texts, which map in order to nameView, distanceView and timeView;
     * the component is the last argument here but is passed first to ViewDataBinding.
     */
    public TrafficTextRoadBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.nameView = textView;
        this.distanceView = textView2;
        this.iconView = imageView;
        this.timeView = textView3;
    }
}
