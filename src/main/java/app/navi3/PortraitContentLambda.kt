/*
 * Composes the portrait guidance layout inside a ConstraintLayout scope from `$state` and
 * `$style`. On the left, a turn-by-turn panel sits above a lane items panel; on the right, a most
 * recent info panel spans the parent's height inside a layout node this lambda emits directly.
 * Constraint lambdas are remembered and rebuilt only when their captured references or parentTop
 * change. parentTop serves as the inset on the turn-by-turn panel's start and end and under the
 * lane items panel. scope.b is compared before and after composing, and
 * `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION` is invoked when it differs.
 */
package app.navi3

import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.ConstraintRefs
import components.LaneItemsPanel
import components.MostRecentInfoPanel
import app.ui.NaviLayoutSpec
import components.TurnByTurnPanel
import res.R

class PortraitContentLambda(
    private val `$scope`: ConstraintLayoutScope,
    private val `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION`: () -> Unit,
    private val `$state`: GuidancePanel,
    private val `$style`: NaviLayoutSpec,
    private val `$parentTop`: Float,
    private val `$dimens`: androidx.compose.runtime.State,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips only when changed masked with 0xb equals 2 and composer.skipping holds. For example,
        // changed=2 may skip and changed=3 always composes.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = `$scope`
            val revision = scope.b
            val refs = ConstraintRefs.begin(scope, composer, 547664540).`this$0`
            val turnByTurnRef = refs.g()
            val laneItemsRef = refs.g()
            val mostRecentInfoRef = refs.g()
            val state = `$state`
            val turnByTurn = state.secondaryTurnByTurn
            val style = `$style`
            val turnByTurnSize = style.turnByTurnSize
            val modifier = androidx.compose.ui.Modifier
            val turnByTurnModifier = androidx.compose.foundation.layout.f_2.e(modifier, turnByTurnSize)

            composer.startReplaceGroup(1126056777)
            val laneItemsRefChanged = composer.changedInstance(laneItemsRef)
            val parentTop = `$parentTop`
            // These three inputs match ConstrainStartLambda's arguments. `or` does not
            // short-circuit, so every changed call keeps its slot in the same place on each
            // composition.
            val turnByTurnArgsChanged = laneItemsRefChanged or composer.changed(parentTop) or composer.changedInstance(mostRecentInfoRef)
            var constrainArgs0 = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (turnByTurnArgsChanged || constrainArgs0 === empty) {
                // With parentTop 8, the panel starts 8 dp from the parent's start and ends 8 dp
                // before the most recent info panel, and its bottom meets the lane items' top.
                constrainArgs0 = ConstrainStartLambda(parentTop, laneItemsRef, mostRecentInfoRef)
                composer.updateRememberedValue(constrainArgs0)
            }
            composer.endReplaceGroup()
            TurnByTurnPanel.Content(
                turnByTurn,
                with(`$scope`) { turnByTurnModifier.constrainAs(turnByTurnRef, constrainArgs0 as (ConstrainScope) -> Unit) },
                composer,
                48,
            )

            val laneItems = state.laneItems
            val laneItemsModifier = androidx.compose.foundation.layout.f_2.e(modifier, style.laneItemsSize)
            composer.startReplaceGroup(1126078721)
            // laneItemsRef is not an input here, because ConstrainBottomLambda captures only
            // parentTop and mostRecentInfoRef.
            val laneItemsArgsChanged = composer.changed(parentTop) or composer.changedInstance(mostRecentInfoRef)
            var constrainArgs1 = composer.rememberedValue()
            if (laneItemsArgsChanged || constrainArgs1 === empty) {
                // The lane items' bottom sits parentTop dp above the parent's bottom, so parentTop
                // 8 leaves 8 dp, and the end stops at the most recent info panel's start.
                constrainArgs1 = ConstrainBottomLambda(parentTop, mostRecentInfoRef)
                composer.updateRememberedValue(constrainArgs1)
            }
            composer.endReplaceGroup()
            LaneItemsPanel.Content(
                laneItems,
                with(`$scope`) { laneItemsModifier.constrainAs(laneItemsRef, constrainArgs1 as (ConstrainScope) -> Unit) },
                composer,
                432,
                0,
            )

            val backgroundModifier = androidx.compose.foundation.a_2.b(
                modifier,
                colorResource(R.color.navi_parts_most_recent_info_background_color, composer, 0),
                androidx.compose.foundation.shape.RoundedCornerShape(NormalNaviContent.mostRecentInfoCornerSize),
            )
            composer.startReplaceGroup(1126099290)
            var constrainArgs2 = composer.rememberedValue()
            // ConstrainCenterLambda is a stateless object, so only the first-composition Empty
            // check is needed and no input is compared.
            if (constrainArgs2 === empty) {
                constrainArgs2 = ConstrainCenterLambda
                composer.updateRememberedValue(constrainArgs2)
            }
            composer.endReplaceGroup()
            val boxModifier = with(`$scope`) { backgroundModifier.constrainAs(mostRecentInfoRef, constrainArgs2 as (ConstrainScope) -> Unit) }

            // Box holding the most recent info panel
            val measurePolicy = q0.f_2.d(x1.d_2.a_2.e, false)
            // The key hash, composition locals and materialized modifier are gathered before the
            // node starts, then written onto it in order.
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                k1.g_2.a()
            }
            composer.startReusableNode()
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused, and the Updater calls that follow write onto whichever node
            // is current.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only when composer.inserting holds or the stored value differs, so an
            // unchanged hash is not reapplied.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompoundKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Because it composes between the node's start and endNode, the most recent info panel
            // becomes this node's child; its data comes from state.mostRecentInfo and a value read
            // from `$dimens`.
            MostRecentInfoPanel.Content(
                48,
                composer,
                null,
                state.mostRecentInfo,
                NormalNaviContent.`_access$NormalNaviPortraitContent$lambda$13`(`$dimens`),
            )
            composer.endNode()
            composer.endReplaceGroup()

            // Notify when the scope's helpers changed while composing
            if (scope.b != revision) {
                `$tmp0_BUG_ALLOCATION_PREMATERIALIZATION`.invoke()
            }
        }
    }
}
