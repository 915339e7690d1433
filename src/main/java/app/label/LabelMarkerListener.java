/*
 * Forwards billboard events from a label's marker to its LabelOverlay. A status change becomes
 * notifyChanged, which asks the host layer to redraw, and a click becomes onClick; touch down,
 * move, up and press cancel are ignored.
 */
package app.label;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import billboard.BillboardLayer;

public final class LabelMarkerListener implements BillboardLayer.GLMarkerViewListener {
	
    public LabelMarkerListener(LabelOverlay overlay) {
        this.overlay = overlay;
    }
	
    @Override
    public final void onChangeStatus() {
        (this.overlay).notifyChanged();
    }

    @Override
    public final void onTouchDown(BillboardLayer billboardlayer) {
    }

    @Override
    public final void onTouchMove(BillboardLayer billboardlayer, NTVector2 vector) {
    }

    @Override
    public final void onTouchUp(BillboardLayer billboardlayer, NTVector2 vector) {
    }

    @Override
    public final void onClick(NTVector2 vector) {
        (this.overlay).onClick();
    }

    @Override
    public final void onPressCancel() {
    }

    public final LabelOverlay overlay;
}
