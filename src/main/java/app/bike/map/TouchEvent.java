package app.bike.map;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

/**
 * A touch on the map handed to the layers: the screen point (null for a CLEAR event) and what the
 * touch did.
 */
public final class TouchEvent {

    public enum TouchAction {
        TOUCH_DOWN,
        TOUCH_DRAG,
        TOUCH_UP,
        CLEAR,
    }

    public final NTVector2 point;

    public final TouchAction action;

    public TouchEvent(NTVector2 point, TouchAction action) {
        this.point = point;
        this.action = action;
    }
}
