package com.sysazo.components.map3.render.manager.cherryblossoms

import app.util4.FloatColor

/**
 * 3dモデル情報を保持するクラス
 *
 * @property path モデルのパス
 * @property leavesNodeName 花が咲く箇所のノード名
 * @property leavesFilterColor 花が咲く箇所のフィルター色
 */
data class NTCherryBlossom3DModelResource(
        val path: String,
        val leavesNodeName: String = "leaves",
        val leavesFilterColor: FloatColor = FloatColor(0.89f, 0.22f, 0.38f)
)
