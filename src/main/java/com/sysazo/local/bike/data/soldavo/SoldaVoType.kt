package com.sysazo.local.bike.data.soldavo

import app.res3.DrawableIds

/**
 * Kind of a road regulation. Height, width and weight carry a value (SoldaVoData.value());
 * the closed kinds and dangerous objects show the closure details instead.
 *
 * On the map a regulation shows as [generalIcon]; [detailIcon] is the ground the marker draws the
 * regulation's value on (the label icons for the kinds with a value).
 */
enum class SoldaVoType(val generalIcon: Int, val detailIcon: Int) {
    CAR_HEIGHT(DrawableIds.map_icon_height_regulation, DrawableIds.map_icon_label_height_regulation),
    CAR_WIDTH(DrawableIds.map_icon_width_regulation, DrawableIds.map_icon_label_width_regulation),
    CAR_WEIGHT(DrawableIds.map_icon_weight_regulation, DrawableIds.map_icon_label_weight_regulation),
    CAR_CLOSED(DrawableIds.map_icon_closed_normal_regulation, DrawableIds.map_icon_closed_regulation),
    CAR_CLOSED_TRUCK(DrawableIds.map_icon_closed_truck_normal_regulation, DrawableIds.map_icon_closed_truck_regulation),
    DANGEROUS_OBJECTS(DrawableIds.map_icon_hazmat_normal_regulation, DrawableIds.map_icon_hazmat_regulation),
}
