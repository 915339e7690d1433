/*
 * Routes two callbacks through the stored target. A camera tracking mode change reaches MapApi's
 * trackingChangeListener as a boolean. A toggle change goes to MapMenuViewModel.onTrackingToggled.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;

import app.bike.ui2.MapApi;

import app.map.MapCameraController;

import kotlin.jvm.functions.Function1;

import map.traffic.TrackingMode;

public final class MapMenuTrackingListener implements MapMenuToggleItem.ToggleClickListener, MapCameraController.TrackingModeListener {
    public final Object target;

    public MapMenuTrackingListener(Object obj) {
        this.target = obj;
    }

    @Override // app.map.MapCameraController.TrackingModeListener
    public final void onChangeTrackingMode(TrackingMode mode) {
        // The listener field may be null; in that case the mode change is dropped.
        Function1 listener = ((MapApi) this.target).trackingChangeListener;
        if (listener != null) {
            // Passes true for every mode except TrackingMode.NONE.
            listener.invoke(mode != TrackingMode.NONE);
        }
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem.ToggleClickListener
    public final void onToggle(boolean isChecked) {
        MapMenuViewModel.onTrackingToggled((MapMenuViewModel) this.target, isChecked);
    }
}
