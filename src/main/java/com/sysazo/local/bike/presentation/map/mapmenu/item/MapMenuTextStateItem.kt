/*
 * Builds a title, state and description row. bind takes each text either from a literal string or
 * from a string resource, using the root view's context. It then sets Compose content with
 * MapMenuTextStateRow, whose clicks go to listener.onClick.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuTextStateRow
import ui.list.BindingItem
import recyclerview.DividerType

/**
 * 地図メニューでタイトル・状態・説明を表示する item。
 */
class MapMenuTextStateItem(
    private val titleRes: Int? = null,
    private val title: String? = null,
    val iconRes: Int? = null,
    private val stateRes: Int? = null,
    private val state: String? = null,
    private val descriptionRes: Int? = null,
    private val showBottomDivider: Boolean = true,
    val listener: ListClickLister,
) : BindingItem<ComposeViewBindingBase>() {

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        val context = binding.root.context
        // A non-empty title wins over titleRes. A null or empty title falls back to the resource.
        // With neither set the result is an empty string; for example, title = "" with titleRes
        // unset gives "".
        val titleText = title.takeIf { it.isNullOrEmpty().not() } ?: titleRes?.let(context::getString).orEmpty()
        // Unlike the title, stateText stays null when neither state nor stateRes gives a value.
        // descriptionText is likewise null without descriptionRes.
        val stateText = state.takeIf { it.isNullOrEmpty().not() } ?: stateRes?.let(context::getString)
        val descriptionText = descriptionRes?.let(context::getString)
        binding.composeView.setContent {
            ApplyDriveTheme {
                MapMenuTextStateRow(
                    title = titleText,
                    iconRes = iconRes,
                    value = stateText,
                    subtitle = descriptionText,
                    onClick = { listener.onClick() },
                )
            }
        }
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE,
        )
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    fun interface ListClickLister {
        fun onClick()
    }
}
