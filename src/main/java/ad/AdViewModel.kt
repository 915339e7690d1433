package ad

import androidx.lifecycle.ViewModel

/**
 * View model of the ad part of the navi parts screen. NaviPartsFragment only holds it; it has no
 * state of its own.
 */
class AdViewModel : ViewModel()
