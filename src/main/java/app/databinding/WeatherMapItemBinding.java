package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType;

/**
 * Binding base of item_map_menu_weather: one weather map row of the map menu, bound to a
 * WeatherMapType and an enabled flag. WeatherMenuItemBinding fills it.
 */
public abstract class WeatherMapItemBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView iconView;
  /** The "unavailable in this period" message. */
  public final TextView titleText;

  public Boolean mEnabled;
  public WeatherMapType mWeatherMapType;

  public WeatherMapItemBinding(View root, ImageView iconView, TextView titleText, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleText = titleText;
  }

  public abstract void setEnabled(Boolean enabled);

  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setWeatherMapType(WeatherMapType weatherMapType);

  public WeatherMapType getWeatherMapType() {
    return mWeatherMapType;
  }
}
