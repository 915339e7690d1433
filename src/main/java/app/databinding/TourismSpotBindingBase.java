/*
 * Abstract binding for a tourism spot image item, holding its icon and name views and the
 * TourismSpot model. inflate builds it from item_spot_detail_tourism_image, and subclasses
 * implement setSpot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.data.tourism.TourismSpot;

public abstract class TourismSpotBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
        DEFAULT_VALUE = 0;
  }

  public static TourismSpotBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The result is cast to this type on return, so a layout bound to another class fails with
    // ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_spot_detail_tourism_image, root, attachToRoot);
  }

  public abstract void setSpot(TourismSpot spot);

  public TourismSpot getSpot() {
    return mSpot;
  }

  public final ImageView iconView;
  public final TextView nameView;

  public TourismSpot mSpot;

  public TourismSpotBindingBase(View root, ImageView iconView, TextView nameView, androidx.databinding.DataBindingComponent bindingComponent) {
        // Zero local field slots, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
  }
}
