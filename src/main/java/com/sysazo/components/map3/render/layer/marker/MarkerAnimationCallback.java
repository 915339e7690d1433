/*
 * Camera-animation callback tied to a MarkerController: start resets the billboard to baseScale on
 * both axes, cancel sets animationDone, and end does nothing.
 */
package com.sysazo.components.map3.render.layer.marker;

import app.map.MapCameraController;

public final class MarkerAnimationCallback implements MapCameraController.CameraAnimationCallback {
    public final MarkerController owner;

    public MarkerAnimationCallback(MarkerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart() {
        this.owner.node.setScale(this.owner.baseScale, this.owner.baseScale);
    }

    @Override
    public final void onAnimationEnd() {
    }

    @Override
    public final void onAnimationCancel() {
        this.owner.animationDone = true;
    }
}
