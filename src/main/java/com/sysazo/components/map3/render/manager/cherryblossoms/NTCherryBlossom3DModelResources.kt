package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * それぞれの3dモデル情報を保持するクラス
 *
 * @property buds つぼみ
 * @property beginningBloom 咲き始め
 * @property half 五分咲き
 * @property threeQuarter 四分の三咲き
 * @property full 満開
 * @property beginningFall 散り始め
 * @property end 終了
 */
data class NTCherryBlossom3DModelResources(
        val buds: NTCherryBlossom3DModelResource? = null,
        val beginningBloom: NTCherryBlossom3DModelResource? = null,
        val half: NTCherryBlossom3DModelResource? = null,
        val threeQuarter: NTCherryBlossom3DModelResource? = null,
        val full: NTCherryBlossom3DModelResource? = null,
        val beginningFall: NTCherryBlossom3DModelResource? = null,
        val end: NTCherryBlossom3DModelResource? = null
)
