/*
 * Builds the per-index row composable for a lazy list of filter strings. Each row fills the width
 * and has 12dp of vertical padding. A click passes the row's string to onItemSelected through a
 * FilterItemClick that is remembered per callback and item. The row equal to selectedItem gets
 * primaryText; every other row gets secondaryText.
 */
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
 * index must lie in 0 until items.size. For example, items ["A","B"] with selectedItem "B" draws
 * index 1 in the primary color.
 */
fun FilterItemsContent(
  items: List<String>,
  onItemSelected: (String?) -> Unit,
  selectedItem: String?
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val item = items.get(index)
  var tmpModifier = Modifier.fillMaxWidth(1f)
  // onItemSelected と item が変化したときだけクリック処理を作り直す
  val clickLambda = remember(onItemSelected, item) { FilterItemClick(onItemSelected, item) }
  tmpModifier = tmpModifier
    .clickable(onClick = clickLambda)
    .padding(vertical = 12.dp)

  val animeTextStyle = LocalDriveTypography.current.listMainMediumTypography
  // 選択中の項目だけ色を変える
  val animeTextColor =
    if (item == selectedItem) LocalDriveColors.current.primaryText else LocalDriveColors.current.secondaryText
  Text(
    text = item,
    modifier = tmpModifier,
    color = animeTextColor,
    style = animeTextStyle,
  )
}
