/*
 * Base for guidance view models that expose one observable guide point, empty until set.
 */
package app.navi.guidance

import androidx.databinding.ObservableField
import app.guidepoint.GuidePoint
import guide.via.GuidanceViewModelBase

/**
 * ガイドポイント表示用基底 ViewModel
 */
abstract class GuidePointBaseViewModel : GuidanceViewModelBase() {
    val guidePoint = ObservableField<GuidePoint>()
}
