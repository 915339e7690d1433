/*
 * Models one mesh cell's outcome: Found with raw GeoJSON text, Empty, or Failure.
 */
package com.sysazo.local.bike.data.featureroad

/** 單一格網的結果：找到時附帶 GeoJSON 原文，或區分「無資料／失敗」。 */
sealed class FeatureRoadMeshResult {
    data class Found(val geoJson: String) : FeatureRoadMeshResult()
    object Empty : FeatureRoadMeshResult()
    object Failure : FeatureRoadMeshResult()
}
