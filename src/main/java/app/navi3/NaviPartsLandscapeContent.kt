/*
 * Lays out the landscape navigation panel in a ConstraintLayout scope: it creates three references
 * and places the guide point list, the lane info view and a rounded, coloured most-recent-info box
 * against them. The most-recent-info view sits inside a layout node that is built by hand.
 * Constraint lambdas are remembered in the composition and rebuilt only when the padding or the
 * references they capture change. After all children are emitted, onChanged runs if the scope's
 * helper hash has moved.
 */
package app.navi3

import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysazo.local.bike.R.color as NaviColors
import app.ui.AndroidViewHost
import app.ui.ConstraintRefs
import app.ui.InflatedView
import app.ui.InflaterHost
import app.ui.SpeedBinding

/**
 * Acts as the composable body in the form of a (Composer, Int) function, so the caller passes in
 * its composer and change flags; every input comes from the constructor.
 */
class NaviPartsLandscapeContent(
    private val scope: ConstraintLayoutScope,
    private val onChanged: Function0<Unit>,
    private val viewModel: GuidancePanel,
    private val config: SpeedBinding,
    private val padding: Dp,
    private val showTarget: State<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags masked with 0xb leave exactly 2 and the composer reports it can
        // skip, the whole group is skipped and no child below is emitted.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseline = scope.helpersHashCode
            // guideRef anchors the guide list, targetRef the lane info view and bottomRef the
            // most-recent-info box, as the constrainAs calls below show.
            val (guideRef, targetRef, bottomRef) = ConstraintRefs.create(scope, composer, -1560541148)
            val guideView = viewModel.guidePointList
            val modifier = androidx.compose.foundation.layout.f_2.e(Modifier, config.guidePointListSize)

            // Constraint blocks are cached in the composition and rebuilt only when their inputs change.
            composer.startReplaceGroup(88218817)
            // The non-short-circuit or makes every changed() call run on every pass, so each input
            // is recorded in the slot table even when an earlier one already changed.
            val guideChanged = composer.changed(targetRef) or composer.changed(padding.value) or
                composer.changed(bottomRef)
            var guideConstraint: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition, so a block is
            // built even when no input changed.
            if (guideChanged || guideConstraint == Composer.Empty) {
                guideConstraint = GuideListConstraint(padding, targetRef, bottomRef)
                composer.updateRememberedValue(guideConstraint)
            }
            val guideBlock = guideConstraint as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            InflaterHost(guideView, with(scope) { modifier.constrainAs(guideRef, guideBlock) }, composer, 48)

            val bottomView = viewModel.laneInfo
            val laneModifier = androidx.compose.foundation.layout.f_2.e(Modifier, config.laneInfoSize)
            composer.startReplaceGroup(88240761)
            // The lane block captures only padding and bottomRef, so targetRef is not part of its
            // check.
            val laneChanged = composer.changed(padding.value) or composer.changed(bottomRef)
            var laneConstraint: Any? = composer.rememberedValue()
            if (laneChanged || laneConstraint == Composer.Empty) {
                laneConstraint = LaneInfoConstraint(padding, bottomRef)
                composer.updateRememberedValue(laneConstraint)
            }
            val laneBlock = laneConstraint as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            // The lane info view is placed with targetRef, the same reference that the guide list
            // constraint receives.
            InflatedView(bottomView, with(scope) { laneModifier.constrainAs(targetRef, laneBlock) }, composer, 432, 0)

            val infoBackground = androidx.compose.foundation.a_2.b(
                Modifier,
                colorResource(NaviColors.navi_parts_most_recent_info_background_color, composer, 0),
                androidx.compose.foundation.shape.RoundedCornerShape(infoShapeSize)
            )
            composer.startReplaceGroup(88261330)
            var infoConstraint: Any? = composer.rememberedValue()
            // MostRecentInfoConstraint takes no inputs, so it is stored once and reused on every
            // later pass.
            if (infoConstraint == Composer.Empty) {
                infoConstraint = MostRecentInfoConstraint
                composer.updateRememberedValue(infoConstraint)
            }
            val infoBlock = infoConstraint as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            val infoModifier = with(scope) { infoBackground.constrainAs(bottomRef, infoBlock) }

            // Layout node that hosts the most recent info view.
            val measurePolicy = q0.f_2.d(x1.d_2.a_2.e, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(infoModifier)
            val factory = ComposeUiNode.Constructor
            // With no applier the code throws before any node is started, so no half-built node is
            // left in the composition.
            if (composer.applier == null) {
                k1.g_2.a()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is created; on recomposition the existing
            // node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Reading showTarget.value inside composition subscribes this content to that State,
            // so a change recomposes the most-recent-info host.
            AndroidViewHost(48, composer, null, viewModel.mostRecentInfo, showTarget.value)
            composer.endNode()
            composer.endReplaceGroup()

            // A changed hash means helpers were added or altered during this pass, and onChanged
            // lets the owner react to it.
            if (scope.helpersHashCode != baseline) {
                onChanged()
            }
        }
    }
}
