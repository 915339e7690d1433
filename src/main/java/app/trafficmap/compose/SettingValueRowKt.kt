/*
 * Draws one settings row as a Compose composable. The title and value sit in a horizontal row that
 * ends in a chevron, an optional caption can appear below them, and an optional divider can
 * follow. The whole padded block handles taps, while the divider sits outside it.
 */
package app.trafficmap.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.ui.SpacerComposables
import com.sysazo.local.bike.R
import app.drive.theme.DriveTheme as AppTheme

/**
 * 設定画面の 1 行＝「タイトル」＋「値」＋「→」。
 *
 * 行全体がボタンになる。
 *
 * @param titleResId 左側のタイトル（string resource id）
 * @param value 右側に表示する値文字列
 * @param isEnabled 行下にディバイダを表示するか
 * @param description 行の下に出す補助テキスト（null なら非表示）
 * @param onClick 行のクリック
 */
@Composable
fun SettingValueRow(
    @StringRes titleResId: Int,
    value: String,
    isEnabled: Boolean,
    description: String? = null,
    onClick: () -> Unit,
) {
    // The same inset pads the row content and indents the divider's start, so the divider lines up
    // with the title text.
    val contentPadding = AppTheme.spacings.padding.medium
    // The outer column keeps the divider apart from the clickable, padded block, so tapping the
    // divider does not trigger onClick.
    Column(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(contentPadding),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(titleResId),
                    modifier = Modifier,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textTitle),
                )
                // The weighted spacer takes all leftover width, which keeps the title at the left
                // and pushes the value and chevron to the right edge.
                Spacer(Modifier.weight(1f))
                Text(
                    text = value,
                    modifier = Modifier,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textValue),
                )
                SpacerComposables.spacerWidth(AppTheme.spacings.space.small)
                Image(
                    painter = painterResource(R.drawable.vector_chevron_right_gray),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
                )
            }
            // Only null hides the caption; an empty string still composes a blank Text with 4 dp
            // of top padding.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    style = AppTheme.typography.caption.copy(color = AppTheme.colors.textHint),
                )
            }
        }
        if (isEnabled) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = contentPadding),
                thickness = 1.dp,
                color = AppTheme.colors.divider,
            )
        }
    }
}
