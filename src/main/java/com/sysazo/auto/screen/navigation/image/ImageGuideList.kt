/*
 * Builds the highway guide list image. The next visible guide points are inflated as rows, stacked
 * in a vertical layout and padded with empty rows to a fixed count. The layout is drawn onto a
 * canvas bitmap that is reused while its size stays the same, and then copied at double size.
 * updateGuide recycles the previous result before building the next one, and destroy frees both
 * bitmaps and drops the binding.
 */
package com.sysazo.auto.screen.navigation.image

import helper.GuidanceHelper
import helper.GuidePointChecker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.car.app.CarContext

import app.guidepoint.GuidanceInfo
import app.guidepoint.PassingPoint

import androidx.core.content.ContextCompat

import databinding.GuideListItemBinding

/**
 * リスト案内画像。
 */
class ImageGuideList {

    /**
     * Holds only the most recently inflated row; each call to createGuideItemView replaces it.
     */
    private var _binding: GuideListItemBinding? = null
    /**
     * Throws if read before any row has been inflated or after destroy has cleared it.
     */
    private val binding get() = _binding!!

    private var canvasBitmap: Bitmap? = null
    private var bitmap: Bitmap? = null

    /** Viewをビットマップに変換する。 */
    private fun View.convertViewToBitmap(): Bitmap? {
        // UNSPECIFIED specs let the layout take its natural size, which then sets the bitmap size.
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var bitmap = canvasBitmap
        // キャンバスの生成・更新
        if (bitmap == null || !(bitmap.width == measuredWidth && bitmap.height == measuredHeight)) {
            bitmap?.recycle()
            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565)
            canvasBitmap = bitmap
        }
        val canvas = bitmap?.let { Canvas(it) } ?: return null
        // Layout must run after measure and before draw, because the view is not attached to any
        // window that would do it.
        layout(0, 0, measuredWidth, measuredHeight)
        draw(canvas)
        return bitmap
    }

    /** リスト案内の項目のViewを生成する。 */
    private fun createGuideItemView(carContext: CarContext, guide: PassingPoint): View {
        _binding = GuideListItemBinding.inflate(LayoutInflater.from(carContext), null, false)
        // 通常案内の背景色を設定
        binding.root.setBackgroundColor(ContextCompat.getColor(carContext, getItemBackgroundColor(guide)))
        // 案内交差点名
        binding.intersectionNameView.bind(guide)
        // 距離
        binding.distanceView.bind(guide)
        // 方面看板
        binding.directionBoardView.bind(guide)
        // 案内矢印
        binding.guideArrowView.bind(guide)
        // レーン
        binding.laneView.bind(guide)
        // 名前
        binding.nameView.bind(guide)
        // 案内名称
        binding.guideNameView.bind(guide)
        // インターチェンジ名
        binding.interchangeNameView.bind(guide)
        return binding.root
    }

    /** 背景色の設定。 */
    @ColorRes
    private fun getItemBackgroundColor(guide: PassingPoint): Int {
        val guidePoint = guide.guidePoint
        return when {
            GuidePointChecker.isHighlighted(guidePoint) -> R.color.guide_list_highlight
            else -> R.color.guide_list_normal
        }
    }

    /**
     * リスト案内画像を生成する。
     * @return 生成成功時はリスト案内画像、生成できなかった時はnull
     */
    private fun createHighwayGuidePointListImage(carContext: CarContext, guidanceInfo: GuidanceInfo): Bitmap? {
        // Invalid guidance clears all cached images and yields no image.
        if (!GuidanceHelper.isValid(guidanceInfo)) {
            destroy()
            return null
        }
        // リストレイアウト
        val listLayout = LinearLayout(carContext).apply {
            orientation = LinearLayout.VERTICAL
        }
        // Hidden points are dropped, the first three remaining are kept, and their order is
        // reversed before adding. For visible points A, B, C, D the rows are C, B, A from top to
        // bottom, so the first point ends up at the bottom.
        guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceTargetType.SHOW)
            .asSequence()
            .filter {
                !it.isHidden
            }
            .toCollection(ArrayList())
            .take(GUIDE_LIST_ITEM_NUM)
            .reversed()
            .forEach {
                listLayout.addView(createGuideItemView(carContext, it))
            }
        // リスト案内が作成されていない場合は生成しない
        if (listLayout.childCount == 0) {
            destroy()
            return null
        }
        // 表示数に満たない分を空の項目で埋める
        while (listLayout.childCount < GUIDE_LIST_ITEM_NUM) {
            val emptyItem = GuideListItemBinding.inflate(LayoutInflater.from(carContext), null, false).apply {
                emptyView.visibility = View.VISIBLE
            }
            listLayout.addView(emptyItem.root)
        }
        // Bitmapを作成
        val srcBitmap = listLayout.convertViewToBitmap() ?: return null
        // The scaled copy is a new bitmap, so canvasBitmap stays for reuse. For example, a 300×600
        // canvas gives a 600×1200 result.
        return Bitmap.createScaledBitmap(srcBitmap, srcBitmap.width * 2, srcBitmap.height * 2, true)
    }

    /** 破棄。 */
    fun destroy() {
        canvasBitmap?.recycle()
        canvasBitmap = null
        bitmap?.recycle()
        bitmap = null
        _binding = null
    }

    /** 案内更新。 */
    fun updateGuide(carContext: CarContext, guidanceInfo: GuidanceInfo): Bitmap? {
        // The previous result is recycled before the new one is made, so a bitmap returned earlier
        // must not be used after the next update.
        bitmap?.recycle()
        bitmap = createHighwayGuidePointListImage(carContext, guidanceInfo)
        return bitmap
    }

    companion object {
        /** リスト案内の表示アイテム数 */
        private const val GUIDE_LIST_ITEM_NUM = 3
    }

}
