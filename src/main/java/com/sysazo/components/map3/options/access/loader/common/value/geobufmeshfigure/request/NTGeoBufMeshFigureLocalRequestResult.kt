package com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.NTGeoBufMeshFigureMainInfo

/**
 * GeoBufMeshFigureのローカルキャッシュからのデータ取得結果
 *
 * @property param ローカルキャッシュからのデータ取得用パラメータ
 * @property mainInfo 単位図形の情報
 */
class NTGeoBufMeshFigureLocalRequestResult(
    param: NTGeoBufMeshFigureLocalRequestParam,
    val mainInfo: NTGeoBufMeshFigureMainInfo
) : NTBaseRequestResult<NTGeoBufMeshFigureLocalRequestParam>(param)
