/*
 * Search-failure callback: navigates back with a connection-error message while a navigator is
 * attached.
 */
package fenvadex

import com.sysazo.local.bike.R

class ConnectionErrorHandler(val viewModel: FenvaDexViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.navigator?.goBack(R.string.fenvadex_message_connection_error)
    }
}
