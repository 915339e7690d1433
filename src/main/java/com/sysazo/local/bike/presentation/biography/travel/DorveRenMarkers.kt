package com.sysazo.local.bike.presentation.biography.travel

import app.dorveren.marker.GarageMarker
import app.map.control.MapController

/** Puts the replay's rider [marker] on the main map's travel log marker layer, until [removeDorveRenMarkers]. */
internal fun MapController.addDorveRenMarker(marker: GarageMarker) = mapFragment.markerLayer.addMarker(marker)

/** Takes every travel log marker off the main map. */
internal fun MapController.removeDorveRenMarkers() = mapFragment.markerLayer.removeMarkers()
