package app.spot

import com.sysazo.local.bike.data.Spot

/**
 * スポット履歴のコールバック
 */
interface SpotSelectionListener {
    /**
     * 目的地が選択された
     * @param destination 選択された目的地
     */
    fun onSpotSelected(destination: Spot)

    /**
     * 前画面に戻る
     * @param messageResId 表示するメッセージ
     */
    fun goBack(messageResId: Int? = null)
}
