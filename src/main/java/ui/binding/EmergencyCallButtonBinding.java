package ui.binding;

import android.view.View;

import com.sysazo.local.bike.data.tutorial.TutorialBalloonType;

import recyclerview.MapEventListener;

/**
 * Base binding of the tutorial balloon the map screens include (widget_common_balloon, the
 * include the map widget bindings hold in the base's emergencyCallButton slot): which balloon it
 * shows, whether it shows, and the map event listener its taps go to.
 */
public abstract class EmergencyCallButtonBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public TutorialBalloonType balloonType;
    public Boolean visible;
    public MapEventListener model;

    public EmergencyCallButtonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setBalloonType(TutorialBalloonType BalloonType);

    public abstract void setVisible(Boolean Visible);

    public abstract void setModel(MapEventListener Model);
}
