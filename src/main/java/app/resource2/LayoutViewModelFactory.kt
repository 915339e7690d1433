package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gasprice.GasPriceMapViewModel
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.NaviPartsFragment
import kotlin.Lazy

/**
 * Builds only GasPriceMapViewModel, sharing the injected lazy use case.
 */
class LayoutViewModelFactory(
    private val fragment: NaviPartsFragment,
    private val lazyLayout: Lazy<GasPriceUseCase>
) : ViewModelProvider.Factory {

    @Suppress("USELESS_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // lazyLayout is forced only when create runs; if it throws, the error is reported as
            // the cause of an IllegalArgumentException.
            modelClass.cast(
                GasPriceMapViewModel(
                    guidanceStatus = fragment.guidanceStatus,
                    gasPriceUseCase = lazyLayout.value
                )
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
