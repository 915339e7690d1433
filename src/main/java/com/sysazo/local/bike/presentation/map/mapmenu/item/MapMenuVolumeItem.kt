/*
 * Shows a menu row whose Compose content is a volume slider starting at the given volume, with a
 * guidance-volume description, and forwards each changed value to the listener. Binding also tags
 * the row's root view with the divider style chosen by showBottomDivider.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.ComposeViewBindingBase
import app.drive.theme.DriveTheme
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.widget.compose.list.VolumeSliderListItem
import recyclerview.DividerType
import ui.list.BindingItem

class MapMenuVolumeItem(
    private val volume: Int,
    private val showBottomDivider: Boolean = true,
    private val listener: VolumeChangeListener
) : BindingItem<ComposeViewBindingBase>() {

    override fun bind(binding: ComposeViewBindingBase, position: Int) {
        binding.composeView.setContent {
            DriveTheme {
                // volume is fixed when the item is built, so this item never changes it; the
                // listener is the only way a new value leaves this row.
                VolumeSliderListItem(
                    volume = volume,
                    onVolumeChanged = { listener.onVolumeChanged(volume = it) },
                    description = stringResource(R.string.map_menu_guidance_volume_description)
                )
            }
        }
        binding.root.setTag(
            R.id.divider_type,
            if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
        )
    }

    override fun getLayout(): Int = R.layout.item_map_menu_compose_view

    /**
     * 音量の変更通知用リスナー
     */
    fun interface VolumeChangeListener {
        /**
         * 音量 が変更された際に通知するリスナー
         * @param volume [Int] 変更後の音量
         */
        fun onVolumeChanged(volume: Int)
    }

}
