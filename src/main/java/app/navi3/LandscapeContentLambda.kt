/*
 * Composes the landscape guidance panels inside a ConstraintLayout scope: an animated panel, the
 * guide point list, lane info and the next intersection name, filled from `$state` and `$style`.
 * Each panel is constrained with one of four references from ConstraintRefs and a constraint
 * lambda that is remembered and rebuilt only when its captured inputs change. Every lambda after
 * the first captures the previous panel's reference, so the panels form a chain. scope.b is read
 * first and compared after all panels compose, and `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION` runs
 * when the two values differ.
 */
package app.navi3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.AnimatedPanel
import components.ConstraintRefs
import components.GuidePointPanel
import components.IntersectionNamePanel
import components.LaneInfoPanel
import app.ui.NaviLayoutSpec

class LandscapeContentLambda(
    private val `$scope`: ConstraintLayoutScope,
    private val `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION`: () -> Unit,
    private val `$parentStart`: Float,
    private val `$state`: GuidancePanel,
    private val `$style`: NaviLayoutSpec,
    private val `$guideTop`: Float,
    private val `$topViewTop`: Float,
    private val `$dimens`: androidx.compose.runtime.State,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips only when changed masked with 0xb equals 2 and composer.skipping holds. For example,
        // changed=2 may skip and changed=10 always composes.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = `$scope`
            // This value is read before any panel composes, so the final comparison can show
            // whether composing the panels moved scope.b.
            val revision = scope.b
            val refs = ConstraintRefs.begin(scope, composer, -1576068831).`this$0`
            val animatedPanelRef = refs.g()
            val guidePointRef = refs.g()
            val laneInfoRef = refs.g()
            val intersectionNameRef = refs.g()
            // The value read from `$dimens` is passed as AnimatedPanel.Content's first argument;
            // because EnterTransition.None and ExitTransition.None are used, the panel changes
            // with no enter or exit animation.
            val visible = NormalNaviContent.`_access$NormalNaviLandscapeContent$lambda$74`(`$dimens`)
            val enter = EnterTransition.None
            val exit = ExitTransition.None

            // rememberedValue returns the stored constraint lambda. A new one is built and stored
            // only when parentStart changed, or when the slot still holds Composer.Empty on first
            // composition, so recompositions with the same parentStart reuse one instance.
            composer.startReplaceGroup(87715010)
            val parentStart = `$parentStart`
            val parentStartChanged = composer.changed(parentStart)
            var constrainArgs0 = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (parentStartChanged || constrainArgs0 === empty) {
                constrainArgs0 = ConstrainAnimatedPanelLambda(parentStart)
                composer.updateRememberedValue(constrainArgs0)
            }
            composer.endReplaceGroup()
            val modifier = androidx.compose.ui.Modifier
            val animatedPanelModifier = with(`$scope`) { modifier.constrainAs(animatedPanelRef, constrainArgs0 as (ConstrainScope) -> Unit) }
            val style = `$style`
            // rememberComposableLambda keeps one composable lambda under this key and hands it the
            // new block built from style on each composition.
            val content = rememberComposableLambda(-1938277158, true, LandscapeAnimatedPanelContentLambda(style), composer, 54)
            AnimatedPanel.Content(visible, animatedPanelModifier, enter, exit, content, composer, 24576, 0)

            val state = `$state`
            val guidePointList = state.guidePointList
            composer.startReplaceGroup(87735168)
            val guideTop = `$guideTop`
            // Kotlin's `or` on Booleans does not short-circuit, so all three changed calls run
            // every time. Each call reads and writes its own slot, and skipping one would shift
            // the slots read after it.
            val guidePointArgsChanged = composer.changedInstance(animatedPanelRef) or composer.changedInstance(style) or composer.changed(guideTop)
            var constrainArgs1 = composer.rememberedValue()
            if (guidePointArgsChanged || constrainArgs1 === empty) {
                // This lambda is built with animatedPanelRef, so the guide point list is placed
                // relative to the animated panel and not to the parent alone.
                constrainArgs1 = ConstrainLandscapeGuidePointListLambda(guideTop, style, animatedPanelRef)
                composer.updateRememberedValue(constrainArgs1)
            }
            composer.endReplaceGroup()
            GuidePointPanel.Content(
                guidePointList,
                with(`$scope`) { modifier.constrainAs(guidePointRef, constrainArgs1 as (ConstrainScope) -> Unit) },
                true,
                composer,
                384,
            )

            val laneInfo = state.laneInfo
            composer.startReplaceGroup(87752915)
            val topViewTop = `$topViewTop`
            val laneInfoArgsChanged = composer.changedInstance(guidePointRef) or composer.changed(topViewTop) or composer.changed(guideTop)
            var constrainArgs2 = composer.rememberedValue()
            if (laneInfoArgsChanged || constrainArgs2 === empty) {
                // It captures guidePointRef, which chains lane info to the guide point list;
                // topViewTop and guideTop are shared with the intersection name constraint below.
                constrainArgs2 = ConstrainLaneInfoLambda(topViewTop, guideTop, guidePointRef)
                composer.updateRememberedValue(constrainArgs2)
            }
            composer.endReplaceGroup()
            LaneInfoPanel.Content(
                384,
                composer,
                with(`$scope`) { modifier.constrainAs(laneInfoRef, constrainArgs2 as (ConstrainScope) -> Unit) },
                laneInfo,
                true,
            )

            val intersectionName = state.nextTargetIntersectionName
            composer.startReplaceGroup(87774924)
            val intersectionNameArgsChanged = composer.changedInstance(laneInfoRef) or composer.changed(topViewTop) or composer.changed(guideTop)
            var constrainArgs3 = composer.rememberedValue()
            if (intersectionNameArgsChanged || constrainArgs3 === empty) {
                // This is the last link of the chain: the intersection name is constrained against
                // laneInfoRef, so it moves whenever lane info moves.
                constrainArgs3 = ConstrainIntersectionNameLambda(topViewTop, guideTop, laneInfoRef)
                composer.updateRememberedValue(constrainArgs3)
            }
            composer.endReplaceGroup()
            IntersectionNamePanel.Content(
                intersectionName,
                with(`$scope`) { modifier.constrainAs(intersectionNameRef, constrainArgs3 as (ConstrainScope) -> Unit) },
                0,
                true,
                composer,
                3072,
                4,
            )
            composer.endReplaceGroup()

            // Notify when the scope's helpers changed while composing
            if (scope.b != revision) {
                `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION`.invoke()
            }
        }
    }
}
