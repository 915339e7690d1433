package app.gasprice.mesh

import android.graphics.Color

data class GasPriceMesh(
    val south: Int,
    val west: Int,
    val north: Int,
    val east: Int,
    val price: Int,
    val level: Int,
) {
    companion object {
        /**
         * Ten colours run from blue to red. The two at each end are more opaque (alpha 179 and
         * 153) than the middle six at 128.
         */
        val COLORS = listOf(
            Color.argb(179, 0, 55, 255),    // 0x00 0x37 0xff A
            Color.argb(153, 45, 90, 255),   // 0x2d 0x5a 0xff A
            Color.argb(128, 75, 130, 255),  // 0x4b 0x82 0xff
            Color.argb(128, 110, 150, 240), // 0x6e 0x96 0xf0
            Color.argb(128, 131, 120, 216), // 0x83 0x78 0xd8
            Color.argb(128, 150, 70, 215),  // 0x96 0x46 0xd7
            Color.argb(128, 160, 50, 199),  // 0xa0 0x32 0xc7
            Color.argb(128, 190, 30, 180),  // 0xbe 0x1e 0xb4
            Color.argb(153, 236, 0, 134),   // 0xec 0x00 0x86 A
            Color.argb(179, 255, 0, 0),     // 0xff 0x00 0x00 A
        )

        /**
         * Follows the list size, currently 10.
         */
        val COLOR_COUNT = COLORS.size
    }
}
