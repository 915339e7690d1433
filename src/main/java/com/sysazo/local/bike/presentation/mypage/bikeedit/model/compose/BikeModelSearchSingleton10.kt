package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import h1.ef_2
import androidx.compose.foundation.layout.RowScope
import app.drive.theme.DriveColors
import app.navrail.DriveColorsProvider

// キャンセルボタン
internal object BikeModelSearchSingleton10 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Cancel label in the theme's primary text colour. Singleton12 is identical except that it
     * uses the secondary colour.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Colours come from the composition, so this label follows the theme instead of using a
        // fixed value.
        val colors = DriveColorsProvider.provideDriveColors(composer, 896068378) as DriveColors
        composer.endReplaceGroup()
        ef_2.b(
            "キャンセル", null, colors.primaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131066
        )
    }
}
