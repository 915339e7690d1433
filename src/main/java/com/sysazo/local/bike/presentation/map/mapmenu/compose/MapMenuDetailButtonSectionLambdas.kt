package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sysazo.local.bike.R
import resource.textSizeResource
import app.navrail.DriveColorsProvider

/**
 * セクションボタンの文言
 */
internal val mapMenuSectionButtonText: @Composable RowScope.() -> Unit = {
    val buttonText = stringResource(id = R.string.map_menu_section_button_text)
    Text(
        text = buttonText,
        color = DriveColorsProvider.provideDriveColors().onButtonText,
        fontSize = textSizeResource(R.dimen.text_size_14),
        fontWeight = FontWeight.Bold,
    )
}

/**
 * 地図アイコンのセクション表示例
 */
internal val sampleMapMenuDetailButtonSection: @Composable () -> Unit = {
    MapMenuDetailButtonSection(
        stringResource(R.string.map_menu_title_map_icon),
        {},
    )
}
