/*
 * Gives callers feature-road lists, mesh data, road geometry, landscape photos and web-view URLs,
 * mostly by handing each call to one of three repositories. getGeometry chooses the source by the
 * road's data type. Landscape roads read a stored shape from the touring-road repository. Terrible
 * roads are traced across meshes, each fetched through this class's mesh repository. URLs are
 * built from appUrls.baseUrl plus a fixed relative path.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshResult
import com.sysazo.local.bike.data.featureroad.LegacyLandscapeRoad
import com.sysazo.local.bike.data.touringroad.TouringRoadImage
import com.sysazo.local.bike.infra.FeatureRoadListRepository
import com.sysazo.local.bike.infra.FeatureRoadMeshRepository
import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.infra.net.url.AppUrls

class FeatureRoadUseCase(
    private val repository: FeatureRoadMeshRepository,
    private val listRepository: FeatureRoadListRepository,
    private val touringRoadRepository: TouringRoadRepository,
    private val appUrls: AppUrls,
) {
    suspend fun getRoadList(): List<FeatureRoadListItem> = listRepository.getList()

    suspend fun getMesh(meshCode: String): FeatureRoadMeshResult = repository.getMesh(meshCode)

    // 景観道路は形状データから、酷道はメッシュを辿ってジオメトリを作る。
    suspend fun getGeometry(road: FeatureRoadListItem): FeatureRoadGeometry? {
        // A null dataType returns null before the when runs. Because the when is an expression, it
        // must cover every FeatureRoadDataType value.
        return when (road.dataType ?: return null) {
            FeatureRoadDataType.LANDSCAPE -> {
                // A failed shape request or a null shape gives a null geometry instead of
                // throwing.
                val shape = touringRoadRepository.getShape(road.id.toString()).getOrNull() ?: return null
                FeatureRoadGeometry.fromShape(shape)
            }
            // The tracer gets getMesh as a function reference, so every mesh it walks is loaded
            // through the same repository.
            FeatureRoadDataType.TERRIBLE_ROAD -> FeatureRoadGeometryTracer(repository::getMesh).trace(road)
        }
    }

    // 座標を持つ写真のみ返す。
    suspend fun getLandscapePhotos(roadId: Int): List<TouringRoadImage> {
        // A failed detail request or a missing image list yields an empty list.
        return touringRoadRepository.getDetail(roadId.toString()).getOrNull()?.images
            ?.filter { it.coord != null }
            .orEmpty()
    }

    suspend fun getLegacyLandscapes(): Map<Int, LegacyLandscapeRoad> = listRepository.getLegacyLandscapes()

    /**
     * The instance version always uses the default hideRouteSearch of false.
     */
    fun detailUrl(roadId: String): String = detailUrl(appUrls.baseUrl, roadId)

    fun listUrl(): String = appUrls.baseUrl + WEB_VIEW_PATH

    companion object {
        /**
         * For roadId "12", the result is baseUrl + "webview/touring-roads/12", plus
         * "?hideRouteSearch=true" when the flag is set. The path has no leading slash, so baseUrl
         * must end with one.
         */
        fun detailUrl(baseUrl: String, roadId: String, hideRouteSearch: Boolean = false): String {
            val query = if (hideRouteSearch) "?hideRouteSearch=true" else ""
            return "$baseUrl$WEB_VIEW_PATH/$roadId$query"
        }

        private const val WEB_VIEW_PATH = "webview/touring-roads"
    }

}
