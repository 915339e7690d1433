package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.GuideDirectionImage
import app.ui.IntersectionNameSection
import app.ui.RoadTextPanel

/**
 * Layout content showing the intersection direction image, its distance and the next
 * target's name; distance and name form a horizontal chain.
 */
class LaneRowLambda(
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val panel: GuidancePanel,
    val margin: Float,
    val nameMargin: Float,
    val nameOffset: Float
) {

    @Composable
    operator fun invoke() {
        val scope = this.scope
        // In @Composable form the helper-hash check that calls onHelpersChanged is done by
        // ConstraintLayout itself around its content (the hash is internal to it).
        scope.reset()
        // The three refs are taken in this order, and the constraints below capture them.
        val (imageRef, distanceRef, nameRef) = scope.createRefs()
        // Only distance and name are chained; the image stays outside the chain.
        scope.createHorizontalChain(distanceRef, nameRef, chainStyle = ChainStyle.Packed)

        val panel = this.panel
        val margin = this.margin
        with(scope) {
            GuideDirectionImage(
                panel.intersectionDirectionImage,
                Modifier.constrainAs(imageRef) {
                    // The image sits margin from the parent's start, centred vertically.
                    start.linkTo(parent.start, margin.dp)
                    centerVerticallyTo(parent)
                },
                true,
            )
            RoadTextPanel(
                // The distance follows the image and leads the chain to the name; it uses
                // nameRef, imageRef and margin.
                Modifier.constrainAs(distanceRef) {
                    start.linkTo(imageRef.end, margin.dp)
                    end.linkTo(nameRef.start)
                    centerVerticallyTo(imageRef)
                },
                panel.intersectionDistance,
                true,
            )
            IntersectionNameSection(
                panel.nextTargetIntersectionName,
                // The name closes the chain margin from the parent's end; it uses distanceRef,
                // nameMargin, imageRef, margin and nameOffset.
                Modifier.constrainAs(nameRef) {
                    start.linkTo(distanceRef.end, nameMargin.dp)
                    end.linkTo(parent.end, margin.dp)
                    top.linkTo(imageRef.top, nameOffset.dp)
                },
                1,
                true,
            )
        }
    }
}
