/*
 * Shifts each ViewPager2 page sideways against its position so neighbouring pages peek in at the
 * edges.
 */
package app.ui.binding

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * プレビューを表示するために必要なTransitionの設定クラス
 * margins     : 左右間隔
 * pageGutter  : ページ間隔
 */
class PreviewPageTransformer(
    private val margins: Int,
    private val pageGutter: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Example: margins 16 and pageGutter 16 at position 1 give -(1 * 48) = -48 px.
        val transformation = -(position * (margins * 2 + pageGutter))
        page.translationX = transformation
    }
}
