/*
 * Groups the single labels, the grouped labels, the optional multi-segment renderer and the arrow
 * labels of one regulation item so they are released together; because destroy is synchronized,
 * calls on one item run one at a time.
 */
package com.sysazo.components.map3.render.manager.soldavo.tool

import android.graphics.Bitmap
import app.label.BaseLabel
import app.label.BearingLabel
import app.label.SoldaVoLabel
import soldavo.SoldaVoRenderer
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap

/**
 * 交通規制アイテムのリソース管理クラス
 * マルチセグメント、矢印ラベルなどのリソースを管理する
 *
 */
internal class NTSoldaVoItem(
        /** シングルラベルリスト */
        val singleLabelList: MutableList<SoldaVoLabel> = ArrayList(),
        /** グループラベルリスト */
        val groupedLabelList: MutableList<BaseLabel> = ArrayList(),
        /** マルチセグメント描画用レンダラ */
        val soldaVoMultiSegment: SoldaVoRenderer?,
        /** 矢印ラベルリスト */
        val arrowLabelList: MutableList<BearingLabel> = ArrayList()
) {

    /**
     * リソースを解放する
     */
    @Synchronized
    fun destroy() {
        // Clears the list instances passed to the constructor, so any holder of those lists sees
        // them emptied.
        singleLabelList.clear()
        groupedLabelList.clear()
        soldaVoMultiSegment?.destroy()

        // 矢印ラベルのBitmapを解放
        if (arrowLabelList.isNotEmpty()) {
            // The set compares by identity, and add returns false for a bitmap already handled, so
            // a bitmap shared by several arrows is recycled once.
            val recycledBitmaps = Collections.newSetFromMap<Bitmap>(IdentityHashMap())
            for (arrow in arrowLabelList) {
                val bitmap = arrow.iconBitmap
                if (bitmap != null && !bitmap.isRecycled && recycledBitmaps.add(bitmap)) {
                    bitmap.recycle()
                }
            }
        }
        arrowLabelList.clear()
    }
}
