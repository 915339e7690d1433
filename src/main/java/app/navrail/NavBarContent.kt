package app.navrail

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.drive.theme.DriveColors
import app.drive.theme.LocalDriveColors
import app.ui.click.ClickModifiers
import com.sysazo.local.bike.R
import e2.q0_2
import k1.l3_2

/**
 * Content of the navigation bar: background box, top divider and a row with one item per visible tab.
 * The selected tab shows its icon on a filled circle; the others show icon, label and an optional badge.
 */
class NavBarContent(
    val modifier: Modifier?,
    val driveEnabled: Boolean,
    val otherEnabled: Boolean,
    val selectedTab: NavigationTab,
    val onItemClick: (NavigationTab) -> Unit,
    val showBadge: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only bits 0 and 1 of changed are tested; the value 2 means bit 1 is set and bit 0 is
        // clear.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val barModifier = androidx.compose.foundation.layout.f_2.e(
                androidx.compose.foundation.layout.f_2.d(modifier, 1.0f),
                c3.d_2.a(composer, R.dimen.main_menu_height),
            )
            // This K(896068378) and E() pair uses the same key that every DriveColorsLocal.consume
            // call passes, and each consume below is likewise followed by E().
            composer.startReplaceGroup(896068378)
            val barColors = composer.consume(LocalDriveColors) as DriveColors
            composer.endReplaceGroup()
            val barBackground = barColors.navigationBarBackground
            val rectangle = e2.b2_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(barModifier, barBackground, rectangle)

            // Bar background box
            val boxPolicy = q0.f_2.d(x1.d_2.a_2.a, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.c_2.c(composer, backgroundModifier)
            val constructor = w2.g_2.a_2.b_4
            if (composer.applier == null) {
                k1.g_2.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.endNode()
            }
            val setMeasurePolicy = w2.g_2.a_2.f
            l3_2.a(composer, boxPolicy, setMeasurePolicy)
            val setLocals = w2.g_2.a_2.e_4
            l3_2.a(composer, boxLocalMap, setLocals)
            val setKeyHash = w2.g_2.a_2.g
            // The hash is written on the e() branch or when v() reads back a different hash; the
            // row, item and circle boxes repeat this check.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                c4.o_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = w2.g_2.a_2.d_4
            l3_2.a(composer, boxMaterialized, setModifier)

            // Divider along the top edge
            val companion = Modifier
            val dividerWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0f)
            val topCenter = x1.d_2.a_2.b
            val dividerModifier = androidx.compose.foundation.layout.a_2.a.b(dividerWidth, topCenter)
            val dividerColors = DriveColorsLocal.consume(composer, 896068378) as DriveColors
            composer.endReplaceGroup()
            h1.s6_2.b(dividerModifier, 1f, dividerColors.divider, composer, 48, 0)

            // Row of tab items
            val rowModifier = androidx.compose.foundation.layout.f_2.c(companion, 1.0f)
            val rowPolicy = q0.p1_2.a(q0.b_2.h, x1.d_2.a_2.k, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.applier == null) {
                k1.g_2.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.endNode()
            }
            l3_2.a(composer, rowPolicy, setMeasurePolicy)
            l3_2.a(composer, rowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                c4.o_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            l3_2.a(composer, rowMaterialized, setModifier)
            // The row holds one item per entry of visibleTabs, in list order; an empty list leaves
            // the row empty below the divider.
            val visibleTabs = NavigationTab.Companion.visibleTabs(driveEnabled, otherEnabled)
            // The E() after the loop closes this K(-1617324245), so each iteration must leave its
            // own K and E calls and its B and p calls balanced.
            composer.startReplaceGroup(-1617324245)
            // If selectedTab is not among the visible tabs, no item takes the selected branch, and
            // every item shows its icon and label.
            for (tab in visibleTabs) {
                val isSelected = tab == selectedTab
                // The weight is the constant 1.0, so this error path is not reached.
                if (!(1.0f > 0.0)) {
                    r0.a_2.a("invalid weight; must be greater than zero")
                }
                // Every item gets weight 1, so the items share the row width evenly; with four
                // visible tabs, each gets a quarter.
                val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    .s(androidx.compose.foundation.layout.f_2.b)
                // The value 40 sizes both the ripple and the selected circle; the 24 icon inside
                // leaves (40 − 24) / 2 = 8 on each side.
                val itemSize = 40f
                composer.startReplaceGroup(1582886503)
                val onItemClick = this.onItemClick
                // A new NavItemClickAction is stored only when either J() check returns true or
                // the stored value is identical to Composer.Empty; otherwise the stored
                // action is reused.
                val clickChanged = composer.changedInstance(onItemClick) or composer.changedInstance(tab)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === Composer.Empty) {
                    clickAction = NavItemClickAction(onItemClick, tab)
                    composer.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickAction as () -> Unit
                composer.endReplaceGroup()
                val clickModifier = ClickModifiers.rippleClickable(weightModifier, itemSize, false, onClick, composer, 2)
                val center = x1.d_2.a_2.e
                val itemPolicy = q0.f_2.d(center, false)
                val itemKeyHash = composer.compoundKeyHash
                val itemLocalMap = composer.currentCompositionLocalMap
                val itemMaterialized = androidx.compose.ui.c_2.c(composer, clickModifier)
                val itemConstructor = w2.g_2.a_2.b_4
                if (composer.applier == null) {
                    k1.g_2.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(itemConstructor)
                } else {
                    composer.endNode()
                }
                val itemSetMeasurePolicy = w2.g_2.a_2.f
                l3_2.a(composer, itemPolicy, itemSetMeasurePolicy)
                val itemSetLocals = w2.g_2.a_2.e_4
                l3_2.a(composer, itemLocalMap, itemSetLocals)
                val itemSetKeyHash = w2.g_2.a_2.g
                if (composer.inserting || composer.rememberedValue() != itemKeyHash) {
                    c4.o_2.c(itemKeyHash, composer, itemKeyHash, itemSetKeyHash)
                }
                val itemSetModifier = w2.g_2.a_2.d_4
                l3_2.a(composer, itemMaterialized, itemSetModifier)
                // Each branch opens its own K key and closes it with E() before the item's p().
                if (isSelected) {
                    // Selected tab: icon on a filled circle
                    composer.startReplaceGroup(1540836584)
                    val circleModifier = b2.h_2.a(androidx.compose.foundation.layout.f_2.m(companion, itemSize), androidx.compose.foundation.shape.CircleShape)
                    val circleColors = DriveColorsLocal.consume(composer, 896068378) as DriveColors
                    composer.endReplaceGroup()
                    val circleBackground = androidx.compose.foundation.a_2.b(
                        circleModifier,
                        circleColors.navigationItemSelectedBackground,
                        rectangle,
                    )
                    val circlePolicy = q0.f_2.d(center, false)
                    val circleKeyHash = composer.compoundKeyHash
                    val circleLocalMap = composer.currentCompositionLocalMap
                    val circleMaterialized = androidx.compose.ui.c_2.c(composer, circleBackground)
                    if (composer.applier == null) {
                        k1.g_2.a()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(itemConstructor)
                    } else {
                        composer.endNode()
                    }
                    l3_2.a(composer, circlePolicy, itemSetMeasurePolicy)
                    l3_2.a(composer, circleLocalMap, itemSetLocals)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        c4.o_2.c(circleKeyHash, composer, circleKeyHash, itemSetKeyHash)
                    }
                    l3_2.a(composer, circleMaterialized, itemSetModifier)
                    val painter = c3.c_2.a(tab.iconResId, composer, 0)
                    val description = c3.g_2.b(composer, tab.labelResId)
                    val iconModifier = androidx.compose.foundation.layout.f_2.m(companion, 24f)
                    val iconColors = DriveColorsLocal.consume(composer, 896068378) as DriveColors
                    composer.endReplaceGroup()
                    val iconTint = iconColors.navigationItemSelectedContent
                    k0.c1_2.a(painter, description, iconModifier, null, null, 0.0f, q0_2(iconTint, 5), composer, 384, 56)
                    // This p() pairs with the B() of the circle box, and the E() after it closes
                    // K(1540836584).
                    composer.useNode()
                    composer.endReplaceGroup()
                } else {
                    // Other tabs: icon and label with an optional badge
                    composer.startReplaceGroup(1541746310)
                    // A new NavBadgeContent and NavIconContent are built on each pass, carrying
                    // the current tab and showBadge.
                    h1.q0_2.b(
                        s1.c_2.c(1262489629, NavBadgeContent(tab, showBadge), composer),
                        null,
                        s1.c_2.c(-1159046497, NavIconContent(tab), composer),
                        composer,
                        390,
                    )
                    composer.endReplaceGroup()
                }
                composer.useNode()
            }
            // This E() closes the loop's K(-1617324245); the two p() calls then pair with the B()
            // of the row and of the bar box, innermost first.
            composer.endReplaceGroup()
            composer.useNode()
            composer.useNode()
        }
    }
}
