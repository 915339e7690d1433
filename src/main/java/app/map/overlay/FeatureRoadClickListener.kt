/*
 * Turns a tap on a GeoJSON figure into a callback on the owning FeatureRoadLayer. A tap with no
 * condition reports the layer's event traffic polygon, if one is set, to its geoJsonCallBack. Any
 * other tap reads the road's type, id and name from the figure's properties and passes them to
 * roadTapListener. It reads the owner's enabledRoadTypes, so road types left out of that set
 * produce no tap.
 */
package app.map.overlay

import app.map.MapCameraController
import app.map.overlay.FeatureRoadLayer.Companion.findStringProperty
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.data.featureroad.FeatureRoadTap
import com.google.gson.JsonObject

class FeatureRoadClickListener(
    private val owner: FeatureRoadLayer,
) : MapCameraController.LayerTag {

    fun onFigureClick(condition: NTGeoJsonFigureCondition?, jsonObject: JsonObject) {
        with(owner) {
            // conditionが無い場合はイベント交通のポリゴンのタップとして扱う
            if (condition == null) {
                eventTrafficPolygon?.let { polygon ->
                    geoJsonCallBack?.onSpotPolygonSelected(polygon)
                }
                return
            }

            // Reads the nested "properties" object when it is an JsonObject. Otherwise the object itself
            // is treated as the properties.
            val properties = with(jsonObject) {
                when (val p = get(FeatureRoadLayer.FIELD_STROKE__PROPERTIES)) {
                    is JsonObject -> p.asJsonObject
                    else -> jsonObject
                }
            }
            // A missing or unknown DATA_TYPE also returns here without any callback.
            val type = FeatureRoadDataType.findByKey(properties.findStringProperty(FeatureRoadLayer.FIELD_DATA_TYPE))
                ?.takeIf(enabledRoadTypes::contains) // 表示対象外のものはタップ対象外
                ?: return
            // Without a ROAD_ID nothing is reported, while ROAD_NAME may be null in the
            // FeatureRoadTap.
            val id = properties.findStringProperty(FeatureRoadLayer.FIELD_ROAD_ID) ?: return
            val name = properties.findStringProperty(FeatureRoadLayer.FIELD_ROAD_NAME)
            roadTapListener?.invoke(FeatureRoadTap(id, type, name))
        }
    }
}
