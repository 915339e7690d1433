package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import h1.ef_2
import androidx.compose.foundation.layout.RowScope
import app.drive.theme.DriveColors
import app.navrail.DriveColorsProvider

// キャンセルボタン
internal object BikeModelSearchSingleton12 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Same cancel label as Singleton10, but in the secondary text colour.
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
        val colors = DriveColorsProvider.provideDriveColors(composer, 896068378) as DriveColors
        composer.endReplaceGroup()
        ef_2.b(
            "キャンセル", null, colors.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131066
        )
    }
}
