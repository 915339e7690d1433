package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.GasStationViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.naviparts.NaviPartsFragment
import org.kodein.di.instance

class MapViewModelFactory(
    private val fragment: NaviPartsFragment,
    private val addressLazy: Lazy<AddressUseCase>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.cast(
                run {
                    // Resolved from the fragment's DI container
                    val addressUseCase: AddressUseCase by fragment.instance()
                    // Both AddressUseCase arguments are resolved here, inside the try, so a DI
                    // lookup or lazy initializer failure surfaces as IllegalArgumentException
                    // with its own exception as the cause.
                    GasStationViewModel(
                        fragment.guidanceStatus,
                        addressUseCase,
                        addressLazy.value
                    )
                }
            )
        } catch (ex: Throwable) {
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", ex)
        }
    }
}
