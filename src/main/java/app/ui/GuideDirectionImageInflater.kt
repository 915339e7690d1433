/*
 * Factory object for AndroidView that inflates the guide-point direction layout without a parent,
 * binds the guide point view model and the visibility flag, and returns the root view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.navi.binding.GuidePointDirectionBinding as WidgetGuidePointDirectionImageViewBinding
import app.navi.guidance.GuidePointBaseViewModel

internal class GuideDirectionImageInflater(
    private val inflater: LayoutInflater,
    private val guidePoint: GuidePointBaseViewModel,
    private val visible: Boolean,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // Visibility is set only here, so a change needs a fresh inflation, which
        // GuideDirectionImage forces with key.
        val binding: WidgetGuidePointDirectionImageViewBinding =
            WidgetGuidePointDirectionImageViewBinding.inflate(inflater, null, false).apply {
                this.guidePoint = this@GuideDirectionImageInflater.guidePoint
                this.visible = this@GuideDirectionImageInflater.visible
            }
        return binding.root
    }
}
