/*
 * Billboard marker listener that acts only on taps and forwards the tap position to its owning
 * label; attach, detach, touch and status events are ignored.
 */
package app.map.poi;

import billboard.BillboardLayer;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

/**
 * マーカー状態検知用Listener.
 */
public final class OverlayListener implements BillboardLayer.GLMarkerViewListener {

    public final AbstractNoteLabel owner;

    public OverlayListener(AbstractNoteLabel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTap(NTVector2 vector) {
        // Going through AbstractNoteLabel.onTap lets the item subclass decide what a tap does; the
        // icon and text items forward it to their annotation manager.
        owner.onTap(vector);
    }

    @Override
    public final void onAttach(BillboardLayer billboardLayer) {
    }

    @Override
    public final void onTouchDown(BillboardLayer billboardLayer, NTVector2 vector) {
    }

    @Override
    public final void onTouchUp(BillboardLayer billboardLayer, NTVector2 vector) {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onChangeStatus() {
    }
}
