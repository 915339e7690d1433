/*
 * Abstract binding for a traffic info list item: it holds name, time and status text views, an
 * icon, a divider and a container frame, plus one TrafficInfo variable with an abstract setter.
 * inflate builds it through DataBindingUtil, which returns the concrete subclass for the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.sysazo.local.bike.data.traffic.TrafficInfo;

public abstract class TrafficInfoItemBinding extends androidx.databinding.ViewDataBinding {
   /** Inflates item_traffic_map_text_info.xml, whose generated binding is this class. */
   public static TrafficInfoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // With attachToRoot false the root only supplies layout parameters, and the caller attaches
      // the view itself.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_traffic_map_text_info, root, attachToRoot);
   }

   public TrafficInfoItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView nameView, TextView timeView, FrameLayout container, View divider, AppCompatImageView iconView, TextView statusView) {
      // 0 local fields: this binding registers no observables.
      super(_bindingComponent, _root, 0);
      this.nameView = nameView;
      this.timeView = timeView;
      this.container = container;
      this.divider = divider;
      this.iconView = iconView;
      this.statusView = statusView;
   }

   public static final int DEFAULT_FLAGS = 0;
   public TrafficInfo trafficInfo;
   public final TextView nameView;
   public final TextView timeView;
   public final FrameLayout container;
   public final View divider;
   public final AppCompatImageView iconView;
   public final TextView statusView;

   public abstract void setTrafficInfo(TrafficInfo trafficInfo);
}
