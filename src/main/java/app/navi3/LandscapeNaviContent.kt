/*
 * Composable body of a constraint layout that places three children, a bottom title, a primary
 * slot and a secondary slot, each under a reference created in this pass. Each child's constraint
 * block is remembered in its own replace group and rebuilt only when the values it captures
 * change, then attached with ConstraintSet.constrainAs. The two slots appear through
 * ComposeStatusBar.naviPartsVisibility, both driven by visibleState and sharing the same enter and
 * exit transitions. The layout's version is sampled before the children compose and compared
 * afterwards, and onHelpersChanged runs only when it moved.
 */
package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.NaviPartsBindingA
import animation.NaviPartsBindingB
import composable.ComposableLambdaFactory
import constraint.ConstraintScope
import constraint.ConstraintSet
import naviparts.BottomTitleLayout
import naviparts.ComposeStatusBar
import naviparts.ConstraintLayoutGroups
import naviparts.SpeedBinding
import state.ComposeState

class LandscapeNaviContent(
    private val constraintSet: ConstraintSet,
    private val onHelpersChanged: () -> Unit,
    private val state: NaviPartsState,
    private val visibleState: ComposeState<Boolean>,
    private val speed: SpeedBinding,
    private val margin: Float,
    private val viewModel: NaviPartsViewModel
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int){
        // (flags and 11) xor 2 is 0 only when the masked flags equal 2: for flags 2 the result is
        // 0 and the pass may be skipped, for flags 3 it is 1 and the children are composed.
        if ((flags and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val layoutState = constraintSet
            // Sampled before any child composes so the check at the end sees only changes made
            // during this pass.
            val version = layoutState.version
            val layoutScope = ConstraintLayoutGroups.start(layoutState, composer, -1557503024).`this$0`
            val titleRef = layoutScope.createRef()
            val primaryRef = layoutScope.createRef()
            val secondaryRef = layoutScope.createRef()
            val naviState = state
            val bottomTitle = naviState.bottomTitle
            composer.startReplaceGroup(88311387)
            val visible = visibleState
            val titleChanged = composer.changed(visible)
            val dimens = speed
            // The title block captures both visible and dimens, so a change to either forces a
            // fresh LandscapeTitleConstraints.
            val changed = titleChanged or composer.changed(dimens)
            var titleConstraints = composer.rememberedValue()
            val empty = Composer.Empty
            if (changed || titleConstraints === empty) {
                titleConstraints = LandscapeTitleConstraints(dimens, visible)
                composer.updateRememberedValue(titleConstraints)
            }
            val titleBlock = titleConstraints as (ConstraintScope) -> Unit
            composer.endReplaceGroup()
            val companion = Modifier
            BottomTitleLayout.content(
                bottomTitle,
                ConstraintSet.constrainAs(companion, titleRef, titleBlock),
                composer,
                0
            )

            val primaryVisible = NaviGuideComposables.normalNaviLandscapeContentLambda78(visible)
            val enter = NaviPartsBindingA.transition
            val exit = NaviPartsBindingB.transition
            composer.startReplaceGroup(88347390)
            var primaryConstraints = composer.rememberedValue()
            // LandscapeMiddleConstraints captures nothing, so it is stored once and reused without
            // any change check.
            if (primaryConstraints === empty) {
                primaryConstraints = LandscapeMiddleConstraints
                composer.updateRememberedValue(primaryConstraints)
            }
            val primaryBlock = primaryConstraints as (ConstraintScope) -> Unit
            composer.endReplaceGroup()
            ComposeStatusBar.naviPartsVisibility(
                primaryVisible,
                ConstraintSet.constrainAs(companion, primaryRef, primaryBlock),
                enter,
                exit,
                ComposableLambdaFactory.lambdaInstance(
                    1968020972,
                    NaviContentSlot(dimens, naviState),
                    composer
                ),
                composer,
                24576,
                0
            )

            val secondaryVisible = NaviGuideComposables.normalNaviLandscapeContentLambda78(visible)
            composer.startReplaceGroup(88375452)
            val itemMargin = margin
            // Keyed on both the margin and primaryRef because MarginConstraintLambda captures both
            // of them.
            val marginChanged = composer.changed(itemMargin) or composer.changed(primaryRef)
            var secondaryConstraints = composer.rememberedValue()
            if (marginChanged || secondaryConstraints === empty) {
                secondaryConstraints = MarginConstraintLambda(itemMargin, primaryRef)
                composer.updateRememberedValue(secondaryConstraints)
            }
            val secondaryBlock = secondaryConstraints as (ConstraintScope) -> Unit
            composer.endReplaceGroup()
            ComposeStatusBar.naviPartsVisibility(
                secondaryVisible,
                ConstraintSet.constrainAs(companion, secondaryRef, secondaryBlock),
                enter,
                exit,
                ComposableLambdaFactory.lambdaInstance(
                    -408034667,
                    NaviContentSlot2(viewModel),
                    composer
                ),
                composer,
                24576,
                0
            )

            // Closes a group left open before the three replace groups above, each of which is
            // already closed by its own end call.
            composer.endReplaceGroup()
            // Helpers were added or removed during this pass; let the layout know.
            if (layoutState.version != version) {
                onHelpersChanged.invoke()
            }
        }
    }
}
