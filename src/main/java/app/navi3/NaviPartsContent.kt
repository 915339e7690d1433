/*
 * Composes the navigation panel into a ConstraintLayout scope as three parts. The first is a
 * header constrained by BottomConstraints, whose holders NaviPartsHeaderContent places inside a
 * nested MultiMeasureLayout. The second is a lane-info box constrained by SecondaryHolderMeasure
 * against the header's reference, and the third is a guidance box that BelowRefConstraints
 * stretches from the lane box's bottom to the parent's bottom. Each constraint lambda lives in a
 * remembered slot and is rebuilt only when what it captures changes, and onMeasured runs last if
 * set.b differs from its starting value.
 */
package app.navi3

import androidx.compose.foundation.interaction.MutableInteractionSource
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
import app.res.NaviColors
import app.navi3.GuidancePanel
import app.ui.LaneInfoBar
import app.ui.NaviLayoutSpec
import app.ui.SpotStateHelper

/**
 * The class is the composable body: invoke receives the Composer and change bits, while navState,
 * config and the callbacks come in through the constructor.
 */
internal class NaviPartsContent(
    private val set: ConstraintLayoutScope,
    private val onMeasured: () -> Unit,
    private val config: NaviLayoutSpec,
    private val pagerState: ApiClient,
    private val navState: NaviPartsState,
    private val onSpotSelected: Float,
    private val spotContent: GuidanceOptions,
    private val dhStateCallback: (Any?) -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Remembered slots return Any?, and casts to function types such as (ConstrainScope) -> Unit
     * can't be checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips only when changed masked with 0xb is exactly 2 and composer.skipping is true. For
        // example, changed 2 or 6 skips, but 0 or 3 does not.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            // A skipped pass keeps what the previous pass emitted and never reaches the set.b
            // check, so onMeasured is not called.
            composer.skipToGroupEnd()
        } else {
            // set.b is read before any child is constrained, so the comparison at the end sees any
            // change made during this pass.
            val snapshot = set.b
            val slot = SpotStateHelper.resetState(set, composer, 564121758)
            val refs = slot.`this$0`
            // The three refs.g() calls run in a fixed order each pass: sheetRef goes to the
            // header, labelRef to the lane box and dotsRef to the guidance box, and each box's
            // constraints capture the reference before it.
            val sheetRef = refs.g()
            val labelRef = refs.g()
            val dotsRef = refs.g()
            composer.startReplaceGroup(1126577911)
            var storedReset = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // BottomConstraints takes no arguments, so it is stored once on the first pass and
            // read back unchanged after that.
            if (storedReset === empty) {
                storedReset = BottomConstraints
                composer.updateRememberedValue(storedReset)
            }
            val globalReset = storedReset as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            val modifier = androidx.compose.ui.Modifier
            // The header modifier is built outward in order: constrainAs first, then the call with
            // config.headerHeight, then the one with bgColor and RectangleShape, each wrapping the
            // previous result.
            val sheetModifier = with(set) { modifier.constrainAs(sheetRef, globalReset) }
            val withHeight = androidx.compose.foundation.layout.f_2.e(sheetModifier, config.headerHeight)
            val bgColor = colorResource(NaviColors.navi_parts_blue_bg_color, composer, 0)
            val rectangle = RectangleShape
            val styled = androidx.compose.foundation.a_2.b(withHeight, bgColor, rectangle)
            composer.startReplaceableGroup(-270267587)
            // The Measurer, a nested ConstraintLayoutScope and a MutableState starting at false
            // are each remembered once in their own group, so they keep their identity across
            // passes.
            composer.startReplaceableGroup(-3687241)
            var storedState = composer.rememberedValue()
            if (storedState === empty) {
                storedState = Measurer()
                composer.updateRememberedValue(storedState)
            }
            composer.endReplaceableGroup()
            val lifecycle = storedState as Measurer
            composer.startReplaceableGroup(-3687241)
            var storedSet = composer.rememberedValue()
            if (storedSet === empty) {
                storedSet = ConstraintLayoutScope()
                composer.updateRememberedValue(storedSet)
            }
            composer.endReplaceableGroup()
            val lifecycleConstraints = storedSet as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var onDispose = composer.rememberedValue()
            if (onDispose === empty) {
                onDispose = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(onDispose)
            }
            composer.endReplaceableGroup()
            // z3.q_2.b takes the three remembered objects and the composer, and its result is read
            // by position: first as the MeasurePolicy, second as a () -> Unit.
            val bindings = z3.q_2.b(
                lifecycleConstraints,
                onDispose as androidx.compose.runtime.MutableState,
                lifecycle,
                composer
            )
            val measurePolicy = bindings.component1() as MeasurePolicy
            // reset becomes NaviPartsHeaderContent's onHelpersChanged, which the header calls when
            // its own set.b changes during its pass.
            val reset = bindings.component2() as () -> Unit
            // The same Measurer given to z3.q_2.b is exposed as this node's design info provider
            // through SemanticsBinderTwo.
            val semantics = styled.semantics(false, SemanticsBinderTwo(lifecycle))
            // The header content composes into lifecycleConstraints rather than set, so its
            // holders are constrained in the nested scope; onSpotSelected is passed as the
            // header's startGap.
            MultiMeasureLayout(
                semantics,
                s1.c_2.b(
                    composer,
                    NaviPartsHeaderContent(lifecycleConstraints, reset, navState, config, onSpotSelected)
                ),
                measurePolicy,
                composer,
                48
            )
            composer.endReplaceableGroup()

            // Lane info box below the header
            composer.startReplaceGroup(1126667393)
            // changedInstance compares by identity, so a new reference object counts as changed
            // even if it equals the old one.
            val upperBalloonRef = composer.changedInstance(sheetRef)
            var storedBalloon = composer.rememberedValue()
            // Rebuilt only when composer.changedInstance(sheetRef) is true or nothing is stored yet. Otherwise
            // the earlier lambda is kept.
            if (upperBalloonRef || storedBalloon === empty) {
                storedBalloon = SecondaryHolderMeasure(sheetRef)
                composer.updateRememberedValue(storedBalloon)
            }
            val upperBalloon = storedBalloon as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            val innerModifier = with(set) { modifier.constrainAs(labelRef, upperBalloon) }
            val innerBase = androidx.compose.foundation.layout.f_2.e(innerModifier, config.laneInfoHeight)
            // The lane box modifier wraps in the same order as the header's: constrainAs, the call
            // with config.laneInfoHeight, the lane background color, then the call with
            // config.laneInfoVerticalPadding.
            val refDiff = androidx.compose.foundation.a_2.b(
                innerBase,
                colorResource(NaviColors.navi_parts_lane_info_background_color, composer, 0),
                rectangle
            )
            val refDiffSynion = androidx.compose.foundation.layout.e_2.h(refDiff, 0.0f, config.laneInfoVerticalPadding, 1)
            // laneBoxPolicy is set as the node's measure policy further down; the guidance box
            // builds its own from x1.d_2.a_2.a instead of x1.d_2.a_2.e.
            val laneBoxPolicy = q0.f_2.d(x1.d_2.a_2.e, false)
            val laneKeyHash = composer.compoundKeyHash
            val laneLocalMap = composer.currentCompositionLocalMap
            // The key hash, composition locals and materialized modifier are read from the
            // composer before the node starts, and they are applied to it once it exists.
            val laneModifier = composer.materializeModifier(refDiffSynion)
            // nodeFactory and the setter values declared in this block are reused by the guidance
            // box, so they must stay ahead of it.
            val nodeFactory = ComposeUiNode.Constructor
            // Composition stops with NullPointerException when composer.applier is null. k1.g_2.a()
            // runs before the throw.
            if (composer.applier == null) {
                k1.g_2.a()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // composer.inserting chooses between creating a node with nodeFactory and calling
            // composer.useNode().
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set applies a value only when the node is new or the value differs from the
            // stored one; the key hash step below repeats that check inline.
            Updater<ComposeUiNode>(composer).set(laneBoxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(laneLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // setKeyHash is applied only when composer.inserting is true or the stored value differs
            // from laneKeyHash.
            if (composer.inserting || composer.rememberedValue() != laneKeyHash) {
                composer.updateRememberedValue(laneKeyHash)
                composer.apply(laneKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(laneModifier, setModifier)
            LaneInfoBar.render(navState.laneInfo, null, composer, 432, 8)
            composer.endNode()

            // Clickable guidance box at the bottom
            composer.startReplaceGroup(1126700100)
            // The guidance box's constraints capture labelRef, so they are rebuilt whenever that
            // reference instance changes.
            val labelChanged = composer.changedInstance(labelRef)
            var storedBelow = composer.rememberedValue()
            if (labelChanged || storedBelow === empty) {
                storedBelow = BelowRefConstraints(labelRef)
                composer.updateRememberedValue(storedBelow)
            }
            val belowConstraints = storedBelow as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            val modifierBottomEnd = with(set) { modifier.constrainAs(dotsRef, belowConstraints) }
            composer.startReplaceGroup(1126714918)
            val storedSource = composer.rememberedValue()
            val traceTreeContext = (if (storedSource === empty) k0.c0_2.a(composer) else storedSource) as MutableInteractionSource
            composer.endReplaceGroup()
            composer.startReplaceGroup(1126718571)
            // changed compares by equality, unlike the identity checks used for the references, so
            // an equal but new pagerState keeps the old lambda.
            val invokedInvokeEvent = composer.changed(pagerState)
            var storedClick = composer.rememberedValue()
            // Rebuilt when composer.changed(pagerState) is true or the slot is empty.
            if (invokedInvokeEvent || storedClick === empty) {
                storedClick = TertiaryHolderDismiss(pagerState)
                composer.updateRememberedValue(storedClick)
            }
            val invoker = storedClick as () -> Unit
            composer.endReplaceGroup()
            val tertiaryModifier = androidx.compose.foundation.b_2.b(
                modifierBottomEnd,
                traceTreeContext,
                null,
                false,
                null,
                invoker,
                28
            )
            val bottomBoxPolicy = q0.f_2.d(x1.d_2.a_2.a, false)
            val bottomKeyHash = composer.compoundKeyHash
            val bottomLocalMap = composer.currentCompositionLocalMap
            val bottomModifier = composer.materializeModifier(tertiaryModifier)
            if (composer.applier == null) {
                k1.g_2.a()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(bottomBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(bottomLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                composer.updateRememberedValue(bottomKeyHash)
                composer.apply(bottomKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(bottomModifier, setModifier)
            // The six navState values are read inside the guidance node and passed to
            // GuidancePanel.render together with spotContent and dhStateCallback.
            val primary = navState.primaryHolder
            val targetGuide = navState.targetGuideImage
            val wrongEntryTarget = navState.wrongEntryTarget
            val laneInfo = navState.laneInfo
            val signboard = navState.signboardImage
            val guidanceDetail = navState.guidanceDetail
            // padded starts from a fresh Modifier rather than the constrained chain and goes
            // through f_2.c with 1.0f and e_2.g with the two bottom paddings from config; it is
            // then handed to GuidancePanel.render.
            val fillWidth = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
            val verticalPadding = config.bottomVerticalPadding
            val padded = androidx.compose.foundation.layout.e_2.g(fillWidth, config.bottomHorizontalPadding, verticalPadding)
            GuidancePanel.render(
                primary,
                targetGuide,
                wrongEntryTarget,
                laneInfo,
                signboard,
                guidanceDetail,
                spotContent,
                padded,
                dhStateCallback,
                composer,
                0
            )
            composer.endNode()
            // No start call in this method matches this end, so it closes a group opened outside
            // these lines and must come after endNode.
            composer.endReplaceGroup()
            // The constraint set changed while composing, so the layout has to be measured again
            if (set.b != snapshot) {
                onMeasured()
            }
        }
    }
}
