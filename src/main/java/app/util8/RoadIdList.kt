package app.util8

import app.guidepoint.GuidePoint
import app.guidepoint.RoadIds
import app.guidepoint.RoadIdsLoader
import com.sysazo.local.bike.data.featureroad.GuidePointRoadIds

internal fun List<GuidePoint>.toGuidePointRoadIds(): List<GuidePointRoadIds> = this
    .filter { 0 <= it.subRouteIndex && 0 <= it.linkIndex }
    .map {
        GuidePointRoadIds(
            it.subRouteIndex,
            it.linkIndex,
            listOfNotNull(
                it.getFeature("RoadId", RoadIdsLoader(it), RoadIds(-1, -1)).officialRoadId,
                it.getFeature("RoadId", RoadIdsLoader(it), RoadIds(-1, -1)).popularRoadId
            ),
            listOfNotNull(
                it.roadName?.first,
                it.roadName?.second
            ).filter { name -> 0 < name.length }
        )
    }
