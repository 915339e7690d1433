package com.sysazo.local.bike.data.soldavo

import app.res3.DrawableIds
import com.sysazo.local.bike.R

/**
 * Kind of a road regulation. Height, width and weight carry a value (SoldaVoData.value());
 * the closed kinds and dangerous objects show the closure details instead.
 *
 * On the map a regulation shows as [generalIcon]; [detailIcon] is the ground the marker draws the
 * regulation's value on (the label icons for the kinds with a value); [textResId] names the kind in
 * the regulation list.
 */
enum class SoldaVoType(val generalIcon: Int, val detailIcon: Int, val textResId: Int) {
    CAR_HEIGHT(DrawableIds.map_icon_height_regulation, DrawableIds.map_icon_label_height_regulation, R.string.road_regulation_height),
    CAR_WIDTH(DrawableIds.map_icon_width_regulation, DrawableIds.map_icon_label_width_regulation, R.string.road_regulation_width),
    CAR_WEIGHT(DrawableIds.map_icon_weight_regulation, DrawableIds.map_icon_label_weight_regulation, R.string.road_regulation_weight),
    CAR_CLOSED(DrawableIds.map_icon_closed_normal_regulation, DrawableIds.map_icon_closed_regulation, R.string.road_regulation_closed),
    CAR_CLOSED_TRUCK(DrawableIds.map_icon_closed_truck_normal_regulation, DrawableIds.map_icon_closed_truck_regulation, R.string.road_regulation_closed_truck),
    DANGEROUS_OBJECTS(DrawableIds.map_icon_hazmat_normal_regulation, DrawableIds.map_icon_hazmat_regulation, R.string.road_regulation_dangerous_object),
}
