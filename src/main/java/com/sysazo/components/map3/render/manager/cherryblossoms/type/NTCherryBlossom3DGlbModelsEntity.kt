package com.sysazo.components.map3.render.manager.cherryblossoms.type

/** ロード済みの3D桜モデルを保持するエンティティクラスです. */
internal data class NTCherryBlossom3DGlbModelsEntity(
    override val buds: NTCherryBlossom3DGlbData?,
    override val beginningBloom: NTCherryBlossom3DGlbData?,
    override val half: NTCherryBlossom3DGlbData?,
    override val threeQuarter: NTCherryBlossom3DGlbData?,
    override val full: NTCherryBlossom3DGlbData?,
    override val beginningFall: NTCherryBlossom3DGlbData?,
    override val end: NTCherryBlossom3DGlbData?,
) : NTCherryBlossom3DGlbModels
