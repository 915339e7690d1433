package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import app.navi.guidance.SpeedLimitViewModel;

import com.sysazo.naviparts.view.navi.widget.SpeedLimitView;

import j5.f_2;
import j5.s_2;

/**
 * The setters below have no body here, so storing visibleFlag and speedLimitState is left to
 * subclasses. The two views are fixed at construction.
 */
public abstract class SpeedLimitBindingBase extends s_2 {

    public final ImageView speedLimitIcon;
    public final SpeedLimitView speedLimitView;

    public Boolean visibleFlag;
    public SpeedLimitViewModel speedLimitState;

    public SpeedLimitBindingBase(final f_2 bindingComponent, final View root, final ImageView speedLimitIcon, final SpeedLimitView speedLimitView) {
        super(root, 3, bindingComponent);
        this.speedLimitIcon = speedLimitIcon;
        this.speedLimitView = speedLimitView;
    }

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setSpeedLimitState(SpeedLimitViewModel speedLimitState);

    public static final int NO_FLAG = 0;
}
