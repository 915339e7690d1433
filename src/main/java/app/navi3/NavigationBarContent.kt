/*
 * Composes three constrained regions into the ConstraintLayoutScope held in state: a blue area
 * that hosts its own nested constraint layout, a lane info box and a custom area box. Three
 * references from refsScope anchor them, and the constraint lambdas for the two boxes are built
 * from the guard and upper references in turn, chaining each box to the one before. Constraint
 * lambdas and the inner layout's Measurer, scope and flag live in the composer's remembered slots,
 * so they persist across recompositions and are rebuilt only when the reference they use changes.
 * The two boxes are emitted as layout nodes by hand, and onClose runs when state.b differs after
 * composing.
 */
package app.navi3

import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import navi.R
import naviparts.ConstraintRefs
import naviparts.CustomAreaPanel
import naviparts.LaneInfoPanel
import naviparts.NaviPartsDimens

/**
 * Composable body held as a function object: all inputs arrive through the constructor, and invoke
 * receives the composer and the changed bit mask.
 */
class NavigationBarContent(
    private val state: ConstraintLayoutScope,
    private val onClose: () -> Unit,
    private val navInfo: NaviPartsDimens,
    private val topPadding: Float,
    private val content: NaviPartsState,
    private val startInset: Float,
    private val endInset: Float,
    private val callbacks: NaviPartsCallbacks,
    private val onItemClick: (String) -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the masked change bits equal 2 and composer.skipping is true, composer.skipToGroupEnd() runs in place
        // of the whole body.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            // Worked example: changed = 6 gives 6 and 0xb = 2, so the body is skipped when
            // skipping holds; changed = 4 gives 0, which xor 2 is 2, so the body runs.
            composer.skipToGroupEnd()
        } else {
            // Captured before any child is composed, so the check at the end can tell whether
            // state.b changed during this pass.
            val temp = state.b
            val refsScope = ConstraintRefs.create(state, composer, -1570271893).`this$0`
            // The references are requested in the same order on every pass, guard, upper, lower,
            // and each becomes the constrainAs target of one region.
            val guard = refsScope.g()
            val upper = refsScope.g()
            val lower = refsScope.g()

            composer.startReplaceGroup(87895791)
            // Composer.Empty marks a slot never written; on first composition the singleton
            // BlueAreaConstraints.INSTANCE is stored, and later passes read back that same
            // instance, so constrainAs sees an unchanged lambda.
            var guardConstraints = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (guardConstraints === empty) {
                guardConstraints = BlueAreaConstraints.INSTANCE
                composer.updateRememberedValue(guardConstraints)
            }
            val guardBlock = guardConstraints as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            val modifierCompanion = androidx.compose.ui.Modifier
            val guardModifier = with(state) { modifierCompanion.constrainAs(guard, guardBlock) }
            val dimens = navInfo
            val sizedGuardModifier = androidx.compose.foundation.layout.f_2.e(guardModifier, dimens.blueAreaSize)
            val blueColor = colorResource(R.color.navi_parts_blue_bg_color, composer, 0)
            val rectangleShape = RectangleShape
            val blueModifier = androidx.compose.foundation.a_2.b(sizedGuardModifier, blueColor, rectangleShape)

            // Inner constraint layout drawn on the blue area
            composer.startReplaceableGroup(-270267587)
            // The three remembered values below share one group key and are read in a fixed order;
            // the composer matches slots by position, so reordering or dropping one would hand
            // back the wrong object and fail the casts that follow.
            composer.startReplaceableGroup(-3687241)
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = Measurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val guideState = rememberedMeasurer as Measurer
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val constraintSet = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var visibility = composer.rememberedValue()
            if (visibility === empty) {
                // The flag starts false on first composition and keeps its value across passes,
                // because it is read from the slot rather than recreated.
                visibility = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(visibility)
            }
            composer.endReplaceableGroup()
            // The first item of the returned pair is used as the inner layout's MeasurePolicy and
            // the second as the reset callback given to BlueAreaContent; any other type throws
            // ClassCastException at these casts.
            val pair = z3.q_2.b(constraintSet, visibility as androidx.compose.runtime.MutableState, guideState, composer)
            val measurePolicy = pair.component1() as MeasurePolicy
            val reset = pair.component2() as () -> Unit
            // mergeDescendants is false, and SemanticsBlock exposes the same remembered Measurer
            // that drives the inner layout as designInfoProvider.
            val semanticsModifier = blueModifier.semantics(false, SemanticsBlock(guideState))
            // The blue area is laid out with semanticsModifier, so it carries the guard
            // constraints, blue background and semantics; its children come from BlueAreaContent,
            // which gets the same constraintSet and reset the measure policy was built from.
            MultiMeasureLayout(
                semanticsModifier,
                s1.c_2.b(
                    composer,
                    BlueAreaContent(constraintSet, reset, content, dimens, topPadding, startInset, endInset),
                ),
                measurePolicy,
                composer,
                48,
            )
            // Closes the group opened before the remembered Measurer, keeping all inner layout
            // slots together.
            composer.endReplaceableGroup()

            // Lane info box
            composer.startReplaceGroup(87974585)
            // changedInstance compares guard by identity with the last pass; a new guard object
            // forces a fresh LaneInfoConstraints, so the box never keeps a lambda bound to an old
            // reference.
            val guardChanged = composer.changedInstance(guard)
            var upperConstraints = composer.rememberedValue()
            if (guardChanged || upperConstraints === empty) {
                upperConstraints = LaneInfoConstraints(guard)
                composer.updateRememberedValue(upperConstraints)
            }
            val upperBlock = upperConstraints as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            // The lane info modifier starts from constrainAs(upper, upperBlock) and adds
            // dimens.laneInfoSize, the lane info background color and topPadding.
            val laneInfoModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.f_2.e(
                        with(state) { modifierCompanion.constrainAs(upper, upperBlock) },
                        dimens.laneInfoSize,
                    ),
                    colorResource(R.color.navi_parts_lane_info_background_color, composer, 0),
                    rectangleShape,
                ),
                0.0f,
                topPadding,
                1,
            )
            val center = x1.d_2.a_2.e
            val laneInfoPolicy = q0.f_2.d(center, false)
            val laneInfoKey = composer.compoundKeyHash
            val laneInfoLocals = composer.currentCompositionLocalMap
            val laneInfoMaterialized = composer.materializeModifier(laneInfoModifier)
            // The same node factory and setters are reused for the custom area box below.
            val nodeFactory = ComposeUiNode.Constructor
            val applier = composer.applier
            if (applier == null) {
                k1.g_2.a()
            }
            composer.startReusableNode()
            // inserting is true only when the node is created for the first time; on later passes
            // useNode takes the existing node, and each Updater.set below writes only when its
            // value differs from the stored one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(laneInfoPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(laneInfoLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key is written only when composer.inserting holds or the stored value differs, so an
            // unchanged key costs no write.
            if (composer.inserting || composer.rememberedValue() != laneInfoKey) {
                composer.updateRememberedValue(laneInfoKey)
                composer.apply(laneInfoKey, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(laneInfoMaterialized, setModifier)
            // Rendered before endNode, so its output becomes the child of the node just set up.
            LaneInfoPanel.render(content.laneInfo, null, composer, 432, 8)
            composer.endNode()

            // Custom area box
            composer.startReplaceGroup(88006684)
            // Same pattern as the lane info constraints but keyed on upper, so the custom area
            // lambda is rebuilt only when the lane info reference changes.
            val upperChanged = composer.changedInstance(upper)
            var lowerConstraints = composer.rememberedValue()
            if (upperChanged || lowerConstraints === empty) {
                lowerConstraints = CustomAreaConstraints(upper)
                composer.updateRememberedValue(lowerConstraints)
            }
            val lowerBlock = lowerConstraints as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            // The custom area modifier starts from constrainAs(lower, lowerBlock) and adds the
            // custom area mask color and dimens.customAreaPadding.
            val customAreaModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.a_2.b(
                    with(state) { modifierCompanion.constrainAs(lower, lowerBlock) },
                    colorResource(R.color.navi_parts_custom_area_mask_color, composer, 0),
                    rectangleShape,
                ),
                dimens.customAreaPadding,
                0.0f,
                2,
            )
            val customAreaPolicy = q0.f_2.d(center, false)
            val customAreaKey = composer.compoundKeyHash
            val customAreaLocals = composer.currentCompositionLocalMap
            val customAreaMaterialized = composer.materializeModifier(customAreaModifier)
            if (composer.applier == null) {
                k1.g_2.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(customAreaPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(customAreaLocals, setLocals)
            // Same write-only-on-change key handling as the lane info box.
            if (composer.inserting || composer.rememberedValue() != customAreaKey) {
                composer.updateRememberedValue(customAreaKey)
                composer.apply(customAreaKey, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(customAreaMaterialized, setModifier)
            val parts = content
            val fillModifier = androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f)
            // The panel receives six fields read from the same content object, along with
            // callbacks, fillModifier and onItemClick, so its handlers come from the caller.
            CustomAreaPanel.render(
                parts.primaryInfo,
                parts.secondaryInfo,
                parts.detailInfo,
                parts.laneInfo,
                parts.statusInfo,
                parts.optionInfo,
                callbacks,
                fillModifier,
                onItemClick,
                composer,
                12582912,
            )
            composer.endNode()
            composer.endReplaceGroup()

            // The helper set changed while composing
            if (state.b != temp) {
                // Runs during composition, once for each pass in which state.b no longer equals
                // temp, so it can fire again on later passes.
                onClose()
            }
        }
    }
}
