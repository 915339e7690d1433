/*
 * Configures a ViewPager2 so neighbouring pages peek in, using one 16dp side-margin resource as
 * both margin and gutter for PreviewPageTransformer.
 */
@file:JvmName("ViewPagerSetup")

package app.ui.binding

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.sysazo.local.bike.R.dimen as DimenResources

/**
 * viewPagerの前後ページを表示するための設定
 */
fun setupPager(viewPager: ViewPager2) {
    val res = viewPager.context.resources
    val marginSize16 = res.getDimensionPixelOffset(DimenResources.guideline_margin_side_16dp)

    viewPager.apply {
        // Keeps two pages on each side alive, so the peeking neighbours are already laid out.
        offscreenPageLimit = 2
        CompositePageTransformer().also { composite ->
            composite.addTransformer(PreviewPageTransformer(margins = marginSize16, pageGutter = marginSize16))
            setPageTransformer(composite)
        }
    }
}
