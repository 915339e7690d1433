/*
 * Shows a labelled toggle row as Compose content. The item keeps no state of its own: isOn always
 * comes from the constructor's isChecked, and each toggle only passes the Boolean the row reports
 * to listener.onToggle.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.ApplyDriveTheme
import app.trafficmap.compose.ToggleRow
import com.sysazo.local.bike.R
import ui.list.BindingItem
import recyclerview.DividerType

class MapMenuToggleItem(
    val titleRes: Int,
    val descriptionRes: Int? = null,
    val isChecked: Boolean,
    val listener: ToggleClickListener,
    private val showBottomDivider: Boolean = true,
) : BindingItem<ComposeViewBindingBase>() {

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        val context = binding.root.context
        // Title and description strings are looked up through the root view's context while the
        // content composes. A null descriptionRes leaves description null.
        binding.composeView.setContent {
            ApplyDriveTheme {
                ToggleRow(
                    label = context.getString(titleRes),
                    isOn = isChecked,
                    onToggle = { listener.onToggle(it) },
                    description = descriptionRes?.let(context::getString),
                )
            }
        }
        // PADDING_LINE is used unless showBottomDivider is false, in which case no divider type is
        // set beyond NONE.
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE,
        )
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    fun interface ToggleClickListener {
        fun onToggle(isChecked: Boolean)
    }
}
