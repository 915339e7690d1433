/*
 * Abstract binding base that keeps a title string and a WeatherType as public fields with abstract
 * setters, forwarding root, observable slot count and component to ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.local.bike.data.weather.WeatherType;

public abstract class WeatherBindingBase extends androidx.databinding.ViewDataBinding {

    public WeatherBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public String title;

    public WeatherType weatherType;

    public abstract void setTitle(String title);

    public abstract void setWeatherType(WeatherType weatherType);
}
