package mapparts

import androidx.lifecycle.ViewModel

/**
 * View model of the zoom part of the navi parts screen. NaviPartsFragment only holds it; the zoom
 * buttons themselves are driven by ZoomButtonViewModel.
 */
class ZoomViewModel : ViewModel()
