/*
 * Kinds of feature road; only TERRIBLE_ROAD is highlighted by default.
 */
package com.sysazo.local.bike.data.featureroad

/**
 * 観光道路の種別。
 */
enum class FeatureRoadType {
    TERRIBLE_ROAD,
    LANDSCAPE,
    NIGHT_VIEW,
}
