/*
 * Shows the ETC options as a column of radio-button rows, marking the option whose value equals
 * the current status and reporting the tapped option's value through the callback. No selection
 * state is kept here, so the caller must pass a new current status for the mark to move.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navrail.DriveColorsProvider.provideDriveColors
import kotlin.Pair

/** ETCの選択肢を表示するダイアログの内容を描画する。 */
class EtcSelectionDialogContent(
    private val etcOptions: List<Pair<Int, String>>,
    private val onSelected: (Int) -> Unit,
    private val currentStatus: Int,
) {
    @Composable
    operator fun invoke() {
        Column {
            etcOptions.forEach { (value, label) ->
                val isSelected = currentStatus == value
                val colors = provideDriveColors()

                // ETCオプション1行分の選択UIを描画する
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onSelected(value) })
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row and the radio button both call the same callback, so a tap on either
                    // one selects the option.
                    RadioButton(
                        selected = isSelected,
                        onClick = { onSelected(value) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colors.A0,
                            unselectedColor = provideDriveColors().B0,
                        ),
                    )
                    // Leaves a fixed 12 dp gap between the radio button and the label.
                    Box(modifier = Modifier.width(12.dp))
                    Text(
                        text = label,
                        color = colors.A0,
                    )
                }
            }
        }
    }
}
