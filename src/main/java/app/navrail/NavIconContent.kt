package app.navrail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.drive.theme.DriveColors
import app.drive.theme.DriveTypography
import app.text.measure.DimenResolver
import com.sysazo.local.bike.R
import e2.q0_2
import androidx.compose.ui.text.TextStyle
import k1.l3_2

/**
 * Icon and label of an unselected navigation item, stacked in a column.
 */
class NavIconContent(
    val tab: NavigationTab,
) : Function3<q0.h_2, Composer, Int, Unit> {
    override fun invoke(boxScope: q0.h_2, composer: Composer, changed: Int) {
        // This is the same check as the badge content: only bits 0 and 4 of changed matter, and 16
        // needs bit 4 set with bit 0 clear.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = q0.n_2.a(q0.b_2.e, x1.d_2.a_2.n, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val companion = Modifier
            val materialized = androidx.compose.ui.c_2.c(composer, companion)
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
            l3_2.a(composer, measurePolicy, w2.g_2.a_2.f)
            l3_2.a(composer, localMap, w2.g_2.a_2.e_4)
            val setKeyHash = w2.g_2.a_2.g
            // The hash is written on the e() branch or when the value read back from v() differs,
            // so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                c4.o_2.c(keyHash, composer, keyHash, setKeyHash)
            }
            l3_2.a(composer, materialized, w2.g_2.a_2.d_4)
            val currentTab = tab
            val iconRes = currentTab.iconResId
            val labelRes = currentTab.labelResId
            val painter = c3.c_2.a(iconRes, composer, 0)
            val description = c3.g_2.b(composer, labelRes)
            // The icon size of 24 matches the selected item in NavBarContent, so changing the
            // selection keeps the icon the same size.
            val iconModifier = androidx.compose.foundation.layout.f_2.m(companion, 24f)
            // Each consume is followed by E(), mirroring the explicit K(896068378), L, E sequence
            // in NavBarContent.
            val iconColors = DriveColorsLocal.consume(composer, 896068378) as DriveColors
            composer.endReplaceGroup()
            val iconTint = iconColors.navigationItemContent
            k0.c1_2.a(painter, description, iconModifier, null, null, 0.0f, q0_2(iconTint, 5), composer, 384, 56)
            val label = c3.g_2.b(composer, labelRes)
            val fontSize = DimenResolver.textSizeResource(R.dimen.text_size_10, composer, 6)
            // Font size and line height read the same dimen, so each label line is exactly one
            // font size tall.
            val lineHeight = DimenResolver.textSizeResource(R.dimen.text_size_10, composer, 6)
            val letterSpacing = t3.u_2.d(0)
            val fontWeight = l3.p_2.m
            val typography = DriveTypographyLocal.consume(composer, -30789612) as DriveTypography
            composer.endReplaceGroup()
            val labelStyle = typography.navigationLabel
            val labelColors = DriveColorsLocal.consume(composer, 896068378) as DriveColors
            composer.endReplaceGroup()
            h1.ef_2.b(
                label, null, 0L, fontSize, fontWeight, letterSpacing, null, lineHeight, 2, false, 1, 0,
                TextStyle.a(labelStyle, labelColors.navigationItemContent, 0L, null, null, 0L, null, 0L, null, null, 16777214),
                composer, 12779520, 3120, 54102,
            )
            composer.useNode()
        }
    }
}
