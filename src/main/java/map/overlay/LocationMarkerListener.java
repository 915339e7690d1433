/*
 * Passes a billboard marker's status changes to the one overlay item given at construction by
 * calling its requireUpdate. The listener holds no state besides that owner, and the owner is
 * fixed for the listener's lifetime.
 */
package map.overlay;

import billboard.BillboardLayer;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import org.jetbrains.annotations.Nullable;

/**
 * Only status changes matter here; click, drag and cancel callbacks are ignored.
 */
public final class LocationMarkerListener implements BillboardLayer.GLMarkerViewListener {

    public final BaseOverlayItem owner;

    public LocationMarkerListener(BaseOverlayItem baseOverlayItem) {
        this.owner = baseOverlayItem;
    }

    @Override
    public void onClick(@Nullable NTVector2 nTVector2) {
    }

    @Override
    public void onDragStart(@Nullable BillboardLayer billboardLayer, @Nullable NTVector2 nTVector2) {
    }

    @Override
    public void onDragEnd(@Nullable BillboardLayer billboardLayer) {
    }

    @Override
    public void onDrag(@Nullable BillboardLayer billboardLayer, @Nullable NTVector2 nTVector2) {
    }

    @Override
    public void onPressCancel() {
    }

    @Override
    public void onChangeStatus() {
        // Runs once per status change, so several changes in a row call requireUpdate several
        // times.
        owner.requireUpdate();
    }
}
