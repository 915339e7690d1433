package com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * GeoBufMeshFigureのローカルキャッシュからのデータ取得用パラメータ
 *
 * @property meshName メッシュ名
 * @property dataDatum データ測地系
 */
data class NTGeoBufMeshFigureLocalRequestParam(
    val meshName: String,
    val dataDatum: NTDatum
) : NTBaseRequestParams()
