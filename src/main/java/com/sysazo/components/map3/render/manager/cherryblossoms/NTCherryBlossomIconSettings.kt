package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜のアイコン設定
 *
 * @property resIds 2D用の開花状態ごとのアイコンリソースID
 * @property resIdsFor3D 3D用の開花状態ごとのアイコンリソースID
 * @property size アイコンサイズ、デフォルトは12
 */
data class NTCherryBlossomIconSettings(
    val resIds: NTCherryBlossomIconResources,
    val resIdsFor3D: NTCherryBlossomIconResources? = null,
    val size: Float = 12f
)
