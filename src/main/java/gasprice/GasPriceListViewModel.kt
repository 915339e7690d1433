package gasprice

import androidx.lifecycle.ViewModel

/**
 * View model of the gas price list part. NaviPartsFragment only holds it; the list itself is kept
 * by GasPriceMapViewModel2 and GasPriceListAdapter.
 */
class GasPriceListViewModel : ViewModel()
