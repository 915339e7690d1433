package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.GuideDirectionImage
import app.ui.IntersectionNameSection
import app.ui.RoadTextPanel
import app.ui.createScopeRefs

/**
 * Layout content showing the intersection direction image, its distance and the next
 * target's name; distance and name form a horizontal chain.
 */
class LaneRowLambda(
    val scope: z3.s_2,
    val onHelpersChanged: () -> Unit,
    val panel: GuidancePanel,
    val margin: Float,
    val nameMargin: Float,
    val nameOffset: Float
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs both tests to pass. For example, changed = 2 gives 2 and 0xb = 2, and 2
        // xor 2 = 0, so it may skip; changed = 3 gives 1 and never skips.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = this.scope
            // This is captured before composing so the check at the end can compare against it.
            val previousHash = scope.b
            val refsScope = createScopeRefs(scope, composer, 558676050).`this$0`
            // The three refs are taken in this order, and the constraints below capture them.
            val imageRef = refsScope.g()
            val distanceRef = refsScope.g()
            val nameRef = refsScope.g()
            // Only distance and name are chained; the image stays outside the chain.
            scope.d(arrayOf(distanceRef, nameRef), z3.d_2.c)

            val panel = this.panel
            val directionImage = panel.intersectionDirectionImage
            composer.startReplaceGroup(1126412452)
            val margin = this.margin
            val imageInvalid = composer.changed(margin)
            var imageConstraint = composer.rememberedValue()
            val empty = Composer.Empty
            // The constraint is rebuilt when margin reports a change or nothing is stored yet.
            if (imageInvalid || imageConstraint === empty) {
                imageConstraint = DirectionImageConstraintLambda(margin)
                composer.updateRememberedValue(imageConstraint)
            }
            composer.endReplaceGroup()
            GuideDirectionImage(
                directionImage,
                z3.s_2.f(Modifier, imageRef, imageConstraint as (z3.i_2) -> Unit),
                true,
                composer,
                384
            )

            val distance = panel.intersectionDistance
            composer.startReplaceGroup(1126427013)
            // This constraint captures nameRef, imageRef and margin, so a change to any of them
            // must rebuild it.
            val distanceInvalid = composer.changedInstance(nameRef) or composer.changedInstance(imageRef) or composer.changed(margin)
            var distanceConstraint = composer.rememberedValue()
            if (distanceInvalid || distanceConstraint === empty) {
                distanceConstraint = DistanceConstraintLambda(margin, nameRef, imageRef)
                composer.updateRememberedValue(distanceConstraint)
            }
            composer.endReplaceGroup()
            RoadTextPanel(
                384,
                composer,
                z3.s_2.f(Modifier, distanceRef, distanceConstraint as (z3.i_2) -> Unit),
                distance,
                true
            )

            val name = panel.nextTargetIntersectionName
            composer.startReplaceGroup(1126445458)
            // All five captured inputs are checked. Leaving one out would keep a constraint built
            // from stale values.
            val nameInvalid = composer.changedInstance(distanceRef) or composer.changed(nameMargin) or composer.changedInstance(imageRef) or
                composer.changed(margin) or composer.changed(nameOffset)
            var nameConstraint = composer.rememberedValue()
            if (nameInvalid || nameConstraint === empty) {
                nameConstraint = NameConstraintLambda(nameMargin, this.margin, nameOffset, distanceRef, imageRef)
                composer.updateRememberedValue(nameConstraint)
            }
            composer.endReplaceGroup()
            IntersectionNameSection(
                name,
                z3.s_2.f(Modifier, nameRef, nameConstraint as (z3.i_2) -> Unit),
                1,
                true,
                composer,
                3456,
                0
            )
            composer.endReplaceGroup()
            // notify when the scope's state changed while composing this content
            if (scope.b != previousHash) {
                onHelpersChanged()
            }
        }
    }
}
