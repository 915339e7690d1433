/*
 * Applies animated values to a controller's callout scale. Only x is scaled, by value times
 * baseScale, so 0.5 with baseScale 2 gives (1, 2).
 */
package com.sysazo.components.map3.render.layer.marker;

import animation.DoubleAnimation;

public final class MarkerScaleListener implements DoubleAnimation.DoubleListener {
    public final MarkerController owner;

    public MarkerScaleListener(MarkerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueUpdate(double value) {
        this.owner.currentScale = (float) value;
        this.owner.node.setScale(this.owner.currentScale * this.owner.baseScale, this.owner.baseScale);
    }
}
