/*
 * Abstract binding that holds the speed limit icon and speed limit view plus two bound variables,
 * a visibility flag and a state model. Subclasses implement both setters to store the values and
 * schedule updates.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import app.navi.guidance.SpeedLimitViewModel;

import com.sysazo.naviparts.view.navi.widget.SpeedLimitView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedLimitBindingBase extends ViewDataBinding {

    public final ImageView speedLimitIcon;
    public final SpeedLimitView speedLimitView;

    public Boolean visibleFlag;
    public SpeedLimitViewModel speedLimitState;

    public SpeedLimitBindingBase(final DataBindingComponent bindingComponent, final View root, final ImageView speedLimitIcon, final SpeedLimitView speedLimitView) {
        // The 3 is the local field count given to ViewDataBinding, the number of observable slots
        // a subclass may register.
        super(bindingComponent, root, 3);
        this.speedLimitIcon = speedLimitIcon;
        this.speedLimitView = speedLimitView;
    }

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setSpeedLimitState(SpeedLimitViewModel speedLimitState);

    public static final int NO_FLAG = 0;
}
