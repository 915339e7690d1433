/*
 * Holds a title and a subtitle view and four plain variables, a Boolean flag, a SoldaVoType and
 * two strings, that the subclass binds through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.soldavo.SoldaVoType;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SoldaVoBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean flag;
    public SoldaVoType regulationType;
    public String titleText;
    public String subtitleText;

    public SoldaVoBinding2(DataBindingComponent _bindingComponent, View root, TextView titleView, TextView subtitleView) {
        // No local field slots, so nothing can be registered with updateRegistration.
        super(_bindingComponent, root, /*localFieldCount=*/0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setRegulationType(SoldaVoType regulationType);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

}
