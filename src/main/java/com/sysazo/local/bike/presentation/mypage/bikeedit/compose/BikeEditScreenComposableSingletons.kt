/*
 * Holds composable lambdas as object-level vals, so each one is created once and then reused. They
 * cover a close icon, caption and button labels, and fixed-argument calls of the bike edit screen
 * content in add and edit mode and of its three dialogs.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import app.textinput.CaptionText
import app.navrail.DriveColorsProvider.provideDriveColors

object BikeEditScreenComposableSingletons {
    /**
     * The tint is read from provideDriveColors when the icon is composed, so it follows whatever
     * drive colour set is current.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.vector_close),
            contentDescription = "閉じる",
            modifier = Modifier.padding(16.dp),
            tint = provideDriveColors().iconColor,
        )
    }
    internal val lambda_2: @Composable () -> Unit = { CaptionText("バイク名を入力") }
    /**
     * The RowScope receiver lets this label and the next one be passed as row-content slots.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = { Text("決定") }
    internal val lambda_4: @Composable RowScope.() -> Unit = { Text("キャンセル") }
    internal val lambda_5: @Composable () -> Unit = { CaptionText("ETCの種別を選択してください") }
    /**
     * Empty name and model strings leave the remaining parameters at their defaults, with
     * isEditMode false.
     */
    internal val lambda_6: @Composable () -> Unit = {
        BikeEditScreenContent(
            "",
            "",
            purchaseDate = "20260529",
            etcStatus = 1,
            isEditMode = false,
        )
    }
    /**
     * The selected engine size "125" matches the second of the two EngineSizeValue entries, so
     * that option shows as chosen.
     */
    internal val lambda_7: @Composable () -> Unit = {
        BikeEditScreenContent(
            "マイバイク",
            "自作カスタム",
            true,
            "125",
            listOf(
                EngineSizeValue("49", "50cc以下"),
                EngineSizeValue("125", "51〜125cc"),
            ),
            purchaseDate = "20260529",
            etcStatus = 1,
            isEditMode = false,
        )
    }
    /**
     * Same purchase date and ETC status as the two calls above, but isEditMode is true.
     */
    internal val lambda_8: @Composable () -> Unit = {
        BikeEditScreenContent(
            "マイ愛車",
            "CB400SF",
            purchaseDate = "20260529",
            etcStatus = 1,
            isEditMode = true,
        )
    }
    internal val lambda_9: @Composable () -> Unit = {
        BikeNameEditDialog("マイ愛車")
    }
    /**
     * The date string uses the same eight-digit form as the purchaseDate arguments above.
     */
    internal val lambda_10: @Composable () -> Unit = {
        PurchaseDatePickerDialog("20240315")
    }
    internal val lambda_11: @Composable () -> Unit = {
        EtcSelectionDialog(1)
    }
}
