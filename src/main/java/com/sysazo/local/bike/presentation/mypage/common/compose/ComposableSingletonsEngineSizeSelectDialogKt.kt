/*
 * Holds composable lambdas for the engine size dialog: a cancel label and a title, both styled
 * through the Drive providers, and a call to EngineSizeSelectDialog with three fixed options.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import app.navrail.DriveColorsProvider
import app.navrail.DriveTypographyProvider

internal object ComposableSingletonsEngineSizeSelectDialogKt {
    // キャンセルボタンのラベル
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "キャンセル",
            color = DriveColorsProvider.provideDriveColors().text,
        )
    }

    /**
     * The title's style comes from appbarMediumTypography of the typography provider, while the
     * cancel label above sets only its color.
     */
    internal var lambda2: @Composable () -> Unit = {
        Text(
            text = "排気量を選択",
            style = DriveTypographyProvider.provideDriveTypography().appbarMediumTypography,
        )
    }

    /**
     * The selected value is built as a new EngineSizeValue with the same label and value as the
     * second list entry, so whether it shows as selected depends on how EngineSizeSelectDialog
     * compares them. Both callbacks are empty.
     */
    internal var lambda3: @Composable () -> Unit = {
        // サンプルエンジンサイズリスト
        val engineSizes =
            listOf(
                EngineSizeValue(label = "50cc以下", value = "49"),
                EngineSizeValue(label = "51〜125cc", value = "125"),
                EngineSizeValue(label = "126〜250cc", value = "250"),
            )
        EngineSizeSelectDialog(
            engineSizes = engineSizes,
            selectedEngineSize = EngineSizeValue(label = "51〜125cc", value = "125"),
            onEngineSizeSelected = {},
            onDismiss = {},
        )
    }
}
