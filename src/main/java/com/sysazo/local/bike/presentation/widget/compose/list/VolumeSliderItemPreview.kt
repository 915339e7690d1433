/*
 * Sample composable that renders the volume list item at volume 100, with a do-nothing change
 * callback and a warning description.
 */
package com.sysazo.local.bike.presentation.widget.compose.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun VolumeSliderListItemPreview() {
    VolumeSliderListItem(
        volume = 100,
        onVolumeChanged = remember { { _: Int -> } },
        description = "※音量を1.0以上にすると、音声の品質が下がる、また、耳へ悪影響を及ぼす恐れがあります。",
    )
}
