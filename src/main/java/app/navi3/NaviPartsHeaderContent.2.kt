/*
 * Constrains the three header holders inside the nested ConstraintLayout scope that
 * NaviPartsContent remembers. The primary uses HeaderStartConstraints, the secondary uses
 * HeaderMiddleConstraints on the primary's reference, and the tertiary uses HeaderEndConstraints
 * on the secondary's. Each constraint lambda sits in a remembered slot and is rebuilt only when
 * what it captures changes. onHelpersChanged runs at the end if set.b moved during the pass.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.NaviLayoutSpec
import app.ui.PrimaryHolderView
import app.ui.SecondaryHolderView
import app.ui.SpotStateHelper
import app.ui.TertiaryHolderView

/**
 * startGap receives NaviPartsContent's onSpotSelected value, and onHelpersChanged receives the
 * reset function from its z3.q_2.b result.
 */
internal class NaviPartsHeaderContent(
    private val set: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val navState: NaviPartsState,
    private val config: NaviLayoutSpec,
    private val startGap: Float,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Same skip rule as NaviPartsContent: changed masked with 0xb must equal 2, and
        // composer.skipping must be true.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read before any holder is constrained, so the final check sees changes made in this
            // pass.
            val snapshot = set.b
            val refs = SpotStateHelper.resetState(set, composer, 700033443).`this$0`
            // The references come in a fixed order, and each later holder's constraints capture
            // the reference taken just before it.
            val primaryRef = refs.g()
            val secondaryRef = refs.g()
            val tertiaryRef = refs.g()
            val primary = navState.primaryHolder
            val primaryWidth = config.primaryWidth
            val modifier = androidx.compose.ui.Modifier
            // Only the primary holder starts from config.primaryWidth through f_2.m; the other two
            // start from a bare Modifier.
            val widthModifier = androidx.compose.foundation.layout.f_2.m(modifier, primaryWidth)
            composer.startReplaceGroup(161141091)
            // Rebuilt only when composer.changed(startGap) is true or the slot is empty.
            val gapChanged = composer.changed(startGap)
            var storedPrimary = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (gapChanged || storedPrimary === empty) {
                storedPrimary = HeaderStartConstraints(startGap)
                composer.updateRememberedValue(storedPrimary)
            }
            val primaryConstraints = storedPrimary as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            PrimaryHolderView.render(primary, with(set) { widthModifier.constrainAs(primaryRef, primaryConstraints) }, true, composer, 384)
            val secondary = navState.secondaryHolder
            composer.startReplaceGroup(161158055)
            // or, not ||, so both changedInstance calls always run and each records its current
            // value in the slot table, even when the first already reports a change.
            val secondaryChanged = composer.changedInstance(primaryRef) or composer.changedInstance(config)
            var storedSecondary = composer.rememberedValue()
            if (secondaryChanged || storedSecondary === empty) {
                storedSecondary = HeaderMiddleConstraints(primaryRef, config)
                composer.updateRememberedValue(storedSecondary)
            }
            val secondaryConstraints = storedSecondary as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            SecondaryHolderView.render(384, composer, with(set) { modifier.constrainAs(secondaryRef, secondaryConstraints) }, secondary, true)
            val tertiary = navState.tertiaryHolder
            composer.startReplaceGroup(161178075)
            // Both checks run here for the same reason as above.
            val tertiaryChanged = composer.changedInstance(secondaryRef) or composer.changedInstance(config)
            var storedTertiary = composer.rememberedValue()
            if (tertiaryChanged || storedTertiary === empty) {
                storedTertiary = HeaderEndConstraints(secondaryRef, config)
                composer.updateRememberedValue(storedTertiary)
            }
            val tertiaryConstraints = storedTertiary as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            TertiaryHolderView.render(tertiary, with(set) { modifier.constrainAs(tertiaryRef, tertiaryConstraints) }, composer, 48)
            // Matches no start call in this method, so it closes a group opened outside these
            // lines after the last holder is emitted.
            composer.endReplaceGroup()
            // The constraint set changed while composing, so the helpers have to be refreshed
            if (set.b != snapshot) {
                onHelpersChanged()
            }
        }
    }
}
