package com.sysazo.components.map3.render.manager.stationpoint

import app.mapicon.ConcatTexture2D
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointData
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette

/**
 * NTStationPointLoadHelper用のリスナー.
 */
public interface NTStationPointLoadHelperListener {

    /**
     * 現在描画されているパレット情報の地方識別情報のリストを取得する.
     * @return 地方識別情報のリスト.
     */
    fun getAvailablePaletteRegions(): List<NTMapRegion>?

    /**
     * 現在描画しているパレット情報を取得する.
     * @param region 取得するパレット情報の地方識別情報.
     * @return 取得したパレット.
     */
    fun getDrawPalette(region: NTMapRegion): INTNvPalette?

    /**
     * 現在描画しているアイコンタイル情報を取得する.
     * @param region 取得するアイコンタイル情報の地方識別情報.
     * @return アイコンの連結テクスチャ.
     */
    fun getIconConcatTexture(region: NTMapRegion): ConcatTexture2D?

    /**
     * 駅ポイントラベルをタップしたときの処理.
     * @param stationPointData タップしたラベルのデータ.
     * @param position タップした座標.
     */
    fun onClickStationPointLabel(stationPointData: NTStationPointData, position: NTVector2)

    /**
     * 駅ポイントラベルが更新されたときの処理.
     */
    fun onUpdate()
}
