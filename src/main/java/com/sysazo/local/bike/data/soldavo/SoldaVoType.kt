package com.sysazo.local.bike.data.soldavo

/**
 * Kind of a road regulation. Height, width and weight carry a value (SoldaVoData.value());
 * the closed kinds and dangerous objects show the closure details instead.
 */
enum class SoldaVoType {
    CAR_HEIGHT,
    CAR_WIDTH,
    CAR_WEIGHT,
    CAR_CLOSED,
    CAR_CLOSED_TRUCK,
    DANGEROUS_OBJECTS,
}
