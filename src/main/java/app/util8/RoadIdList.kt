/*
 * Converts guide points into road-id records, keeping only points whose subroute and link indices
 * are both non-negative.
 */
package app.util8

import app.guidepoint.GuidePoint
import app.guidepoint.GuidePointCache
import app.guidepoint.RoadIds
import app.guidepoint.RoadIdsLoader
import com.sysazo.local.bike.data.featureroad.GuidePointRoadIds

@Suppress("UNCHECKED_CAST")
internal fun List<GuidePoint>.toGuidePointRoadIds(): List<GuidePointRoadIds> = this
    .filter { 0 <= it.subRouteIndex && 0 <= it.linkIndex }
    .map {
        // Road ids come from the point's cache under the RoadId key, with RoadIds(-1, -1) as the
        // default, and null ids are dropped; names keep only the non-null, non-empty parts of
        // roadName.
        GuidePointRoadIds(
            it.subRouteIndex,
            it.linkIndex,
            listOfNotNull(
                (it.getOrLoad("RoadId", RoadIdsLoader(it) as GuidePointCache.Loader<RoadIds>, RoadIds(-1, -1))).officialRoadId,
                (it.getOrLoad("RoadId", RoadIdsLoader(it) as GuidePointCache.Loader<RoadIds>, RoadIds(-1, -1))).popularRoadId
            ),
            listOfNotNull(
                it.roadName?.first,
                it.roadName?.second
            ).filter { name -> 0 < name.length }
        )
    }
