package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drive.theme.LocalDriveColors
import app.drive.theme.LocalDriveTypographies as LocalDriveTypography

/**
 * 「すべてクリア」項目用の itemContent
 * - fillMaxWidth()
 * - .clickable(onClick = { onItemSelected(null) }) を内包
 * - .padding(vertical = 12.dp)
 */
fun FilterItemContent(onItemSelected: (String?) -> Unit): @Composable LazyItemScope.() -> Unit = {
  // 先に fillMaxWidth() を適用
  var tmpModifier = Modifier.fillMaxWidth(1f)

  // onItemSelected パラメータが変化したときだけクリック処理を作り直す
  val clickLambda = remember(onItemSelected) { { onItemSelected(null) } }

  // .clickable() とテキストの余白
  tmpModifier = tmpModifier
    .clickable(onClick = clickLambda)
    .padding(vertical = 12.dp)

  val animeTextStyle = LocalDriveTypography.current.listMainMediumTypography

  Text(
    text = "すべてクリア",
    modifier = tmpModifier,
    color = LocalDriveColors.current.primaryText,
    style = animeTextStyle,
  )
}
