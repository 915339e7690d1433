package com.sysazo.components.map3.render.manager.cherryblossoms

import android.graphics.Color
import app.util4.FloatColor
import map.traffic.BloomStatus

/**
 * 花見コンテンツにおける開花状態ごとのぼかし丸アイコンに対する色の設定値を定義します
 * @param buds つぼみ
 * @param beginningBloom 開花開始
 * @param half 三分咲き
 * @param threeQuarter 五分咲き
 * @param full 満開
 * @param beginningFall 散り始め
 * @param end 終了
 */
data class NTCherryBlossomBlurredCircleColors(
    val buds: Int? = Color.parseColor("#D6DC6F"),
    val beginningBloom: Int? = Color.parseColor("#FFD1D1"),
    val half: Int? = Color.parseColor("#FFBABA"),
    val threeQuarter: Int? = Color.parseColor("#FF4D8E"),
    val full: Int? = Color.parseColor("#ED2F75"),
    val beginningFall: Int? = Color.parseColor("#FFBBD4"),
    val end: Int? = Color.parseColor("#7BC31D")
) {

    /**
     * 独自で定義した[BloomStatus]ごとの色の設定値を独自のColorクラスにマッピングします
     * @return 指定された開花状態の色 設定値がnullなら null
     */
    internal fun getNtColor(status: BloomStatus): FloatColor? {
         // The when covers every BloomStatus without an else, so a new status fails to compile
         // until it gets a color here. A null setting skips the FloatColor constructor and yields
         // null.
         return when (status) {
            BloomStatus.BUDS -> buds
            BloomStatus.BEGINNING_BLOOM -> beginningBloom
            BloomStatus.HALF -> half
            BloomStatus.THREE_QUARTER -> threeQuarter
            BloomStatus.FULL -> full
            BloomStatus.BEGINNING_FALL -> beginningFall
            BloomStatus.END -> end
        }?.run(::FloatColor)
    }
}
