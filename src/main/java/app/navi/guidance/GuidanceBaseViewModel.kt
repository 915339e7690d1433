/*
 * Gives guidance view models shared observable display settings: text sizes, colours, icon size,
 * visibility, distance, and expanded and enabled flags. Subclasses change these at start-up or on
 * updates, and bound layouts read them.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.local.bike.R.dimen as DimenResources
import guide.via.GuidanceViewModelBase

/**
 * ガイド系ViewModelの共通項目をまとめる基底クラス
 */
abstract class GuidanceBaseViewModel : GuidanceViewModelBase() {
    /**
     * Text sizes and colours store resource IDs rather than pixel or ARGB values, so the bound
     * layout must resolve them.
     */
    val textSizeLarge: ObservableInt = ObservableInt(DimenResources.navi_parts_text_size_large)
    val textSizeMedium: ObservableInt = ObservableInt(DimenResources.navi_parts_text_size_medium)

    val textColor: ObservableInt = ObservableInt(android.R.color.white)
    val iconSize: ObservableInt = ObservableInt(19)
    val backgroundColor: ObservableInt = ObservableInt(android.R.color.transparent)

    /**
     * Starts hidden; subclasses such as TargetDistanceViewModel switch it on.
     */
    val isVisible: ObservableBoolean = ObservableBoolean(false)

    val distance: ObservableInt = ObservableInt()

    val isExpanded: ObservableBoolean = ObservableBoolean(true)

    val isEnabled: ObservableBoolean = ObservableBoolean(true)
}
