/*
 * Holds the route confirm dialog's fixed Composable lambdas as shared object values: a button
 * label and a sample dialog built from a hand-made route. The sample route runs from spot 1 to
 * spot 3 through four shape points. The dialog also receives a caution title and text, the set {1,
 * 2, 3} and no-op callbacks.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featurecourse.FeatureCourseCaution
import com.sysazo.local.bike.data.featurecourse.FeatureCourseRoute
import com.sysazo.local.bike.data.featurecourse.FeatureCourseShapePoint
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

/** FeatureCourseRouteConfirmDialog の Composable ラムダシングルトン。 */
internal object ComposableSingletonsFeatureCourseRouteConfirmDialogKt {

    /**
     * Row-scoped button content holding only the localized route search label.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.feature_course_route_search_button),
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        // Coord values are plain integers; both axes rise along the route, from 35000000 to
        // 35100000 and from 139000000 to 139100000. Named shape points repeat the spot id and name
        // of the spot at the same coord. The second point has neither and lies between them. Every
        // point sets passing to true.
        val route = FeatureCourseRoute(
            departureSpot = FeatureCourseSpot(
                1,
                "出発地",
                null,
                Coord(35000000, 139000000)
            ),
            arrivalSpot = FeatureCourseSpot(
                3,
                "到着地",
                null,
                Coord(35100000, 139100000)
            ),
            shapePoints = listOf(
                FeatureCourseShapePoint(
                    coord = Coord(35000000, 139000000),
                    spotId = 1,
                    name = "出発地",
                    passing = true
                ),
                FeatureCourseShapePoint(
                    coord = Coord(35020000, 139020000),
                    passing = true
                ),
                FeatureCourseShapePoint(
                    coord = Coord(35050000, 139050000),
                    spotId = 2,
                    name = "経由地",
                    passing = true
                ),
                FeatureCourseShapePoint(
                    coord = Coord(35100000, 139100000),
                    spotId = 3,
                    name = "到着地",
                    passing = true
                ),
            ),
        )
        // The second argument is null, and the set lists ids 1, 2 and 3, matching every spotId on
        // the route; both trailing lambdas ignore their input.
        FeatureCourseRouteConfirmDialog(
            route,
            null,
            FeatureCourseCaution(
                "注意事項",
                "天候や道路状況にご注意ください"
            ),
            setOf(1, 2, 3),
            {},
            { _, _ -> },
        )
    }
}
