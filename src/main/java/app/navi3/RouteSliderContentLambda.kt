/*
 * Composes the route slider's guidance panels in a ConstraintLayout scope: the guide point list, a
 * speed limit panel and a turn-by-turn panel, all taken from `$state`. The guide point list is
 * anchored by guideTop alone. The speed limit constraint captures the guide point reference, and
 * the turn-by-turn constraint captures the speed limit reference, so the three form a chain. Each
 * constraint lambda is remembered and rebuilt only when its inputs change, and
 * `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION` runs when scope.b after composing differs from the
 * value read first.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.ConstraintRefs
import components.GuidePointPanel
import app.ui.NaviLayoutSpec
import components.SpeedLimitPanel
import components.TurnByTurnPanel

class RouteSliderContentLambda(
    private val `$scope`: ConstraintLayoutScope,
    private val `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION`: () -> Unit,
    private val `$state`: GuidancePanel,
    private val `$style`: NaviLayoutSpec,
    private val `$guideTop`: Float,
    private val `$topViewTop`: Float,
    private val `$topViewBottom`: Float,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Skips when changed masked with 0xb equals 2 and composer.skipping holds. For example, changed=2
     * gives 2 xor 2 = 0 and may skip, while changed=3 gives 1 and always composes.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = `$scope`
            val revision = scope.b
            val refs = ConstraintRefs.begin(scope, composer, 1501645881).`this$0`
            val guidePointRef = refs.g()
            val speedLimitRef = refs.g()
            val turnByTurnRef = refs.g()
            val state = `$state`
            val guidePointList = state.guidePointList
            val guidePointListSize = `$style`.guidePointListSize
            val modifier = androidx.compose.ui.Modifier
            // Only the guide point list gets a modifier built from style; the speed limit and
            // turn-by-turn panels start from the plain Modifier.
            val guidePointModifier = androidx.compose.foundation.layout.f_2.m(modifier, guidePointListSize)

            composer.startReplaceGroup(464094554)
            val guideTop = `$guideTop`
            val guideTopChanged = composer.changed(guideTop)
            var constrainArgs0 = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // First composition finds Composer.Empty and builds the lambda; later compositions
            // rebuild it only when guideTop changes, say from 0 to 16, so an equal guideTop keeps
            // the stored instance.
            if (guideTopChanged || constrainArgs0 === empty) {
                constrainArgs0 = ConstrainGuidePointListLambda(guideTop)
                composer.updateRememberedValue(constrainArgs0)
            }
            composer.endReplaceGroup()
            GuidePointPanel.Content(
                guidePointList,
                with(`$scope`) { guidePointModifier.constrainAs(guidePointRef, constrainArgs0 as (ConstrainScope) -> Unit) },
                true,
                composer,
                384,
            )

            val speedLimit = state.speedLimit
            composer.startReplaceGroup(464111376)
            val guidePointRefChanged = composer.changedInstance(guidePointRef)
            val topViewTop = `$topViewTop`
            // `or` does not short-circuit, so composer.changed(topViewTop) still runs when
            // guidePointRef changed, which keeps the slot reads aligned across compositions.
            val speedLimitArgsChanged = guidePointRefChanged or composer.changed(topViewTop)
            var constrainArgs1 = composer.rememberedValue()
            if (speedLimitArgsChanged || constrainArgs1 === empty) {
                constrainArgs1 = ConstrainSpeedLimitLambda(topViewTop, guidePointRef)
                composer.updateRememberedValue(constrainArgs1)
            }
            composer.endReplaceGroup()
            SpeedLimitPanel.Content(
                384,
                composer,
                with(`$scope`) { modifier.constrainAs(speedLimitRef, constrainArgs1 as (ConstrainScope) -> Unit) },
                speedLimit,
                true,
            )

            val turnByTurn = state.turnByTurn
            composer.startReplaceGroup(464127733)
            val speedLimitRefChanged = composer.changedInstance(speedLimitRef)
            val topViewBottom = `$topViewBottom`
            // These inputs mirror ConstrainTurnByTurnLambda's arguments; guideTop and topViewTop
            // play no part in this panel's constraint.
            val turnByTurnArgsChanged = speedLimitRefChanged or composer.changed(topViewBottom)
            var constrainArgs2 = composer.rememberedValue()
            if (turnByTurnArgsChanged || constrainArgs2 === empty) {
                constrainArgs2 = ConstrainTurnByTurnLambda(topViewBottom, speedLimitRef)
                composer.updateRememberedValue(constrainArgs2)
            }
            composer.endReplaceGroup()
            TurnByTurnPanel.Content(
                turnByTurn,
                with(`$scope`) { modifier.constrainAs(turnByTurnRef, constrainArgs2 as (ConstrainScope) -> Unit) },
                composer,
                48,
            )
            composer.endReplaceGroup()

            // Notify when the scope's helpers changed while composing
            if (scope.b != revision) {
                `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION`.invoke()
            }
        }
    }
}
