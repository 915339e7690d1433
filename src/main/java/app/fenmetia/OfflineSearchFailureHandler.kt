/*
 * Ends the initial load after the offline spot search fails: it logs the error, refreshes map
 * state and clears the view model's navigator.
 */
package app.fenmetia

import timber.log.Timber

class OfflineSearchFailureHandler(val viewModel: FenmeTiaResultViewModel2) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.tag("FenmeTiaResultViewModel")
        Timber.e(error, "failed to search spots offline.")
        viewModel.initialLoad = false
        viewModel.mapStateHelper.notifyChanged()
        viewModel.navigator.clear()
    }
}
