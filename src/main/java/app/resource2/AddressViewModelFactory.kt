/*
 * Builds a SpotInfoViewModel for a ViewModelProvider, taking the fragment's guidanceStatus as
 * listener and an AddressUseCase resolved through the fragment's Kodein DI.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.SpotInfoViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.naviparts.NaviPartsFragment
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddressViewModelFactory(
    private val fragment: NaviPartsFragment
) : ViewModelProvider.Factory {

    @Suppress("USELESS_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {

            // The AddressUseCase from the fragment's bindings, looked up on every create call.
            val addressUseCase = fragment.direct.instance<AddressUseCase>()

            // Class.cast throws when modelClass is neither SpotInfoViewModel nor a supertype;
            // runCatching turns that, or a failed DI lookup, into IllegalArgumentException with
            // the original cause.
            modelClass.cast(
                SpotInfoViewModel(
                    listener = fragment.guidanceStatus,
                    addressUseCase = addressUseCase
                )
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
