/*
 * Renders a horizontal row of step chips separated by short fixed-colour dividers. DriveStepList
 * walks the labels in order, emitting a divider before every chip but the first. It hands each
 * chip its index plus the shared currentStep. Only labels that parse as integers change colour
 * with progress; other labels, like the default final one, always use the neutral colours.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

/**
 * ステップ表示コンポーネント
 */
@Composable
internal fun DriveStepItem(
    step: String,
    index: Int,
    currentStep: Int,
) {
    // 数値のステップのみ進捗に応じて色を切り替える
    val isBadge = step.toIntOrNull() != null
    // Progress compares the list index, not the parsed number. With the default steps and
    // currentStep 1, indices 0 and 1 are active, while index 2 stays neutral because its label is
    // not numeric.
    val badgeBg =
        when {
            !isBadge -> DriveTheme.colors.backgroundColor
            index <= currentStep -> DriveTheme.colors.activeBackgroundColor
            else -> DriveTheme.fixedColors.backgroundColor
        }
    val badgeText =
        when {
            !isBadge -> DriveTheme.colors.textColor
            index <= currentStep -> DriveTheme.colors.activeTextColor
            else -> DriveTheme.colors.inactiveTextColor
        }

    // The 14 dp corner radius is more than half the 24 dp height, so Compose clamps it and the
    // chip renders with fully rounded ends.
    Box(
        modifier =
            Modifier
                .size(width = 72.dp, height = 24.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(badgeBg),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = step,
            color = badgeText,
            textAlign = TextAlign.Center,
            style = DriveTheme.typographies.chipLabelMediumTypography,
        )
    }
}

@Composable
internal fun DriveStepDivider() {
    // The divider uses the same fixed colour as chips not yet reached.
    Box(
        modifier =
            Modifier
                .width(8.dp)
                .height(2.dp)
                .background(DriveTheme.fixedColors.backgroundColor),
    )
}

/**
 * currentStep is compared with zero-based indices: 0 activates only the first numeric chip, and a
 * negative value activates none.
 */
@Composable
internal fun DriveStepList(
    steps: List<String> = listOf("1", "2", "はじめる"),
    modifier: Modifier = Modifier,
    currentStep: Int,
) {
    Row(
        modifier = modifier.wrapContentWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        steps.forEachIndexed { index, step ->
            if (index > 0) {
                DriveStepDivider()
            }
            DriveStepItem(
                step = step,
                index = index,
                currentStep = currentStep,
            )
        }
    }
}
