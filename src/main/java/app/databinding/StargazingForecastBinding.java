/*
 * Abstract base binding for a stargazing forecast layout with three text views. A subclass
 * receives the forecast through setForecast and stores it in the public forecast field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.stargazing.StargazingForecast;

public abstract class StargazingForecastBinding extends androidx.databinding.ViewDataBinding {

    public StargazingForecast forecast;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public StargazingForecastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        // Zero local fields, since this base observes nothing.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Sets the forecast.
     */
    public abstract void setForecast(StargazingForecast forecast);
}
