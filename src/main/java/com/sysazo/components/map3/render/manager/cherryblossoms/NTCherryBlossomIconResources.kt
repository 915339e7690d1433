package com.sysazo.components.map3.render.manager.cherryblossoms

import map.traffic.BloomStatus

/**
 * 桜の開花状態ごとのアイコンリソースを保持する
 *
 * @property buds 蕾
 * @property beginningBloom 開花初期
 * @property half 五分咲
 * @property threeQuarter 八分咲
 * @property full 満開
 * @property beginningFall 散り初め
 * @property end 散り終わり
 */
data class NTCherryBlossomIconResources(
    val buds: Int? = null,
    val beginningBloom: Int? = null,
    val half: Int? = null,
    val threeQuarter: Int? = null,
    val full: Int? = null,
    val beginningFall: Int? = null,
    val end: Int? = null
) {
    /**
     * Returns null when no resource is set for that status. The when has no else branch, so a new
     * BloomStatus value must be mapped here before this compiles.
     */
    internal fun getResId(status: BloomStatus): Int? {
        return when (status) {
            BloomStatus.BUDS -> buds
            BloomStatus.BEGINNING_BLOOM -> beginningBloom
            BloomStatus.HALF -> half
            BloomStatus.THREE_QUARTER -> threeQuarter
            BloomStatus.FULL -> full
            BloomStatus.BEGINNING_FALL -> beginningFall
            BloomStatus.END -> end
        }
    }
}
