/*
 * Turns a GeoJSON string of cherry blossom data into point and polygon lists, with every
 * coordinate converted from the data datum to the base datum. createFromJson deserializes with
 * Gson and a custom feature adapter, then walks each feature: it builds a property, filters by
 * language and insourcing, and dispatches on the feature subtype to the private builders. Polygon
 * and multipolygon features that carry a main location also add an icon point whose visible region
 * is the bounds of their polygons. The builders return null or an empty list when geometry is
 * missing, so such features are dropped without error.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTAbstractCherryBlossomGeoJsonFeature
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomMainProperties
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomMultiPolygonFeature
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPointInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPolygonFeature
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPolygonInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomProperty
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPolygonGeometry
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPointGeometry
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPolygonGeometry

import maps.util.GeoUtils

import com.google.gson.GsonBuilder

import map.traffic.NodeNameKey

/**
 * 桜メイン情報.
 *
 * @property pointInfoList ポイント情報一覧
 * @property polygonInfoList ポリゴン情報一覧
 */
class NTCherryBlossomMainInfo private constructor(val pointInfoList: List<NTCherryBlossomPointInfo>,
                                                           val polygonInfoList: List<NTCherryBlossomPolygonInfo>) : NTCherryBlossomInfo {

    companion object {

        /**
         * JSON文字列から情報を作成します。
         *
         * @param json JSON文字列(GeoJSON)
         * @param baseDatum 変換基準となるDatum
         * @param dataDatum Geo json のデータでのDatum
         * @param lang 言語
         * @return 情報, なければnull
         */
        fun createFromJson(json: String,
                           baseDatum: NTDatum,
                           dataDatum: NTDatum,
                           lang: NodeNameKey): NTCherryBlossomMainInfo? {
            // An empty string never reaches Gson; callers get null, the same result as unparsable
            // JSON.
            if (json.isEmpty()) {
                return null
            }

            // The adapter is registered for the abstract feature type, so each feature
            // deserializes into the cherry blossom subtypes that the when block below matches on.
            val mapper = GsonBuilder().apply {
                registerTypeAdapter(NTAbstractGeoJsonFeature::class.java, NTCherryBlossomTypeAdapter())
            }.create()

            // JSONの解析に失敗した場合はnullを返す
            val root = try {
                // Any parse or cast failure is caught here and turned into null rather than a
                // partial result.
                mapper.fromJson(json, NTAbstractGeoJsonRoot::class.java) as NTAbstractGeoJsonRoot
            } catch (e: Exception) {
                return null
            }

            val pointInfoList = mutableListOf<NTCherryBlossomPointInfo>()
            val polygonInfoList = mutableListOf<NTCherryBlossomPolygonInfo>()
            for (feature in root.getGeoJsonFeatureList()) {
                // Features the adapter did not map to a cherry blossom subtype are skipped.
                if (feature !is NTAbstractCherryBlossomGeoJsonFeature) {
                    continue
                }
                // A feature with no properties or no code yields a null property and is dropped
                // entirely.
                val property = createProperty(feature.properties) ?: continue
                // 日本語以外の場合はインソーシング対象のみ
                if (lang != NodeNameKey.JA && !property.isInsourcing) {
                    continue
                }
                when (feature) {
                    is NTCherryBlossomPointFeature -> {
                        val pointInfo = createPointInfo(feature.geometry, property, baseDatum, dataDatum)
                        // A point with missing geometry or location is silently left out.
                        pointInfo?.let { pointInfoList.add(it) }
                    }

                    is NTCherryBlossomPolygonFeature -> {
                        val polygonInfo = createPolygonInfo(feature.geometry, property, baseDatum, dataDatum)
                        if (polygonInfo != null) {
                            polygonInfoList.add(polygonInfo)
                            // continue only skips the icon here; the polygon itself was already
                            // added above.
                            val centerLocation = property.mainLocation ?: continue
                            // ポリゴンの代表位置に桜アイコンを設定
                            val poiLocation = GeoUtils.convertLocation(centerLocation, dataDatum, baseDatum)
                            // The icon's visible region is the bounding box of the converted
                            // polygon vertices, so it is already in the base datum.
                            val iconVisibleRegion = GeoUtils.computeBounds(polygonInfo.locations)
                            pointInfoList.add(NTCherryBlossomPointInfo(poiLocation, property, iconVisibleRegion, true))
                        }
                    }

                    is NTCherryBlossomMultiPolygonFeature -> {
                        // All polygons are added, even when geometry is missing and the list is
                        // empty.
                        val multiPolygonList = createMultiPolygonInfo(feature.geometry, property, baseDatum, dataDatum)
                        polygonInfoList.addAll(multiPolygonList)
                        // Without a main location no icon point is made; the polygons stay in the
                        // result.
                        val centerLocation = property.mainLocation ?: continue
                        // 複数ポリゴンの代表位置に桜アイコンを設定
                        val poiLocation = GeoUtils.convertLocation(centerLocation, dataDatum, baseDatum)
                        // The rings of all polygons are merged into one list, so the region covers
                        // the whole multipolygon.
                        val iconVisibleRegion = GeoUtils.computeBounds(multiPolygonList
                                .map { it.locations }
                                .flatten())
                        pointInfoList.add(NTCherryBlossomPointInfo(poiLocation, property, iconVisibleRegion, true))
                    }
                }
            }
            // Returns non-null even when every feature was filtered out, giving two empty lists.
            return NTCherryBlossomMainInfo(pointInfoList, polygonInfoList)
        }

        private fun createProperty(properties: NTCherryBlossomMainProperties?): NTCherryBlossomProperty? {
            if (properties == null) {
                return null
            }
            // code is the only required field; name, ruby and address pass through as they are.
            val code = properties.code ?: return null
            // The main location stays in the data datum here and is converted only when an icon
            // point is built.
            val location = properties.coord?.createGeoLocation()
            return NTCherryBlossomProperty(code,
                    properties.name,
                    properties.ruby,
                    properties.addressName,
                    location,
                    properties.isInsourcing ?: false)
        }

        private fun createPointInfo(geometry: NTGeoJsonPointGeometry?,
                                    property: NTCherryBlossomProperty,
                                    baseDatum: NTDatum,
                                    dataDatum: NTDatum): NTCherryBlossomPointInfo? {
            if (geometry == null) {
                return null
            }
            // A geometry without a location gives null, so the caller adds nothing.
            val location = geometry.getLocation() ?: return null
            val poiLocation = GeoUtils.convertLocation(location, dataDatum, baseDatum)
            // Plain points get no visible region, and the false flag sets them apart from the
            // icons that stand for polygons.
            return NTCherryBlossomPointInfo(poiLocation, property, null, false)
        }

        private fun createPolygonInfo(geometry: NTGeoJsonPolygonGeometry?,
                                      property: NTCherryBlossomProperty,
                                      baseDatum: NTDatum,
                                      dataDatum: NTDatum): NTCherryBlossomPolygonInfo? {
            if (geometry == null) {
                return null
            }
            // All vertices are converted together from the data datum to the base datum.
            val locationList = geometry.getLocationList() ?: return null
            val polygonLocations = GeoUtils.convertList(locationList, dataDatum, baseDatum)
            return NTCherryBlossomPolygonInfo(polygonLocations, property)
        }

        private fun createMultiPolygonInfo(geometry: NTGeoJsonMultiPolygonGeometry?,
                                           property: NTCherryBlossomProperty,
                                           baseDatum: NTDatum,
                                           dataDatum: NTDatum): List<NTCherryBlossomPolygonInfo> {
            if (geometry == null) {
                return emptyList()
            }
            val multiLocationList = geometry.getLocationList() ?: return emptyList()
            // Each entry becomes its own polygon, and all of them share the same property object.
            return multiLocationList.map { locationList ->
                val polygonLocations = GeoUtils.convertList(locationList, dataDatum, baseDatum)
                NTCherryBlossomPolygonInfo(polygonLocations, property)
            }
        }
    }
}
