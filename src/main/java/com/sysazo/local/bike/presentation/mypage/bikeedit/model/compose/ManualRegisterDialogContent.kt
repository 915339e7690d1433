/*
 * Builds the card body of the manual register dialog: a title, a model name field, a clickable
 * engine size row, and cancel and register buttons. All input lives in MutableState objects owned
 * by the caller. This class only reads and writes them, so the values persist across
 * recompositions and stay visible to whoever shows the engine size selector. Register passes the
 * current name and engine size string to onRegister, and cancel just calls onDismiss.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import androidx.compose.ui.graphics.Color
import f1.f_2
import app.drive.theme.DriveTheme as AppTheme

/** Card content of the manual register dialog: model name, engine size selector and the action buttons. */
private class ManualRegisterDialogContent(
    private val modelName: MutableState<String>,
    private val showEngineSizeSelect: MutableState<Boolean>,
    private val selectedEngineSize: MutableState<EngineSizeValue?>,
    private val onDismiss: Function0<Unit>,
    private val onRegister: Function2<String, String, Unit>,
) {
    @Composable
    operator fun invoke(
        card: ColumnScope,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "車種の手動設定",
                modifier = Modifier.padding(bottom = 12.dp),
                style = AppTheme.typography.title,
            )
            // Each keystroke writes straight into the caller's modelName state. The lambda is
            // remembered once, so it keeps writing to the state object captured on first
            // composition.
            OutlinedTextField(
                value = modelName.value,
                onValueChange = remember { { name: String -> modelName.value = name } },
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text("車種名")
                },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "排気量",
                modifier = Modifier.padding(bottom = 4.dp),
                color = AppTheme.colors.subText,
                style = AppTheme.typography.label,
            )
            // Tapping the row only sets showEngineSizeSelect to true; nothing in this class sets
            // it back to false. The border and padding come after clickable in the chain, so the
            // whole padded area responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember { { showEngineSizeSelect.value = true } })
                    .border(1.dp, AppTheme.colors.subText, RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no selection, this shows the "排気量を選択" label in the subText colour; once a
                // value is chosen, it shows engineSizeName in white. The weight(1f) plus one-line
                // ellipsis keeps the trailing icon visible for long names.
                Text(
                    text = selectedEngineSize.value?.engineSizeName ?: "排気量を選択",
                    modifier = Modifier.weight(1f),
                    color = if (selectedEngineSize.value == null) AppTheme.colors.subText else Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
                Icon(
                    imageVector = f_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The weighted Spacer takes up the free width, pushing both buttons to the right end.
            Row {
                Spacer(modifier = Modifier.weight(1f))
                // Cancel leaves modelName and selectedEngineSize unchanged, so their values remain
                // in the caller's state objects.
                TextButton(onClick = onDismiss) {
                    Text("キャンセル")
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The lambda is re-created only when onRegister changes. It reads modelName.value
                // and selectedEngineSize.value at click time, so it always sends the latest input.
                Button(
                    onClick = remember(onRegister) {
                        {
                            // When no engine size is chosen, the second argument is "" rather than
                            // null. The name is sent as typed, even if empty, because no check is
                            // made here.
                            onRegister(
                                modelName.value,
                                selectedEngineSize.value?.engineSize ?: "",
                            )
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.primary,
                        contentColor = AppTheme.colors.onPrimary,
                    ),
                ) {
                    Text("登録")
                }
            }
        }
    }
}
