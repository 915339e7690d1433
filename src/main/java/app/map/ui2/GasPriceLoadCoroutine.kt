/*
 * Loads an average gas price for a location into a GasStationViewModel. isLoading is set at the
 * start and cleared on every return path; a missing location or address code sets gasPrice to
 * null.
 */
package app.map.ui2

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.DateFormat

class GasPriceLoadCoroutine(
    val viewModel: GasStationViewModel,
    val location: NTGeoLocation?
) {
    suspend fun load() {
        viewModel.isLoading.set(true)
        if (location == null) {
            viewModel.gasPrice.set(null)
            viewModel.isLoading.set(false)
            return
        }
        // Takes the code at address index 1, so a result with fewer than two entries gives null.
        val code = viewModel.addressUseCase.getAddressCoroutine(location)
                ?.address?.getOrNull(1)?.code
        if (code == null) {
            viewModel.gasPrice.set(null)
            viewModel.isLoading.set(false)
            return
        }
        val date = DateFormat.DATE_SPLIT_HYPHEN.targetDate(-7)
        viewModel.gasPrice.set(viewModel.gasPriceUseCase.getAverageGasPrice(code, date, null)?.items?.firstOrNull())
        viewModel.isLoading.set(false)
    }
}
