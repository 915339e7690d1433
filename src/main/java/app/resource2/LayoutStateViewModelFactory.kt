package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gasprice.GasPriceMapViewModel2
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.NaviPartsFragment
import kotlin.Lazy

class LayoutStateViewModelFactory(
    private val fragment: NaviPartsFragment,
    private val lazyLayout: Lazy<GasPriceUseCase>
) : ViewModelProvider.Factory {

    @Suppress("USELESS_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // Builds only GasPriceMapViewModel2. lazyLayout is forced only here; any failure,
            // including from it, becomes IllegalArgumentException with it as the cause.
            modelClass.cast(
                GasPriceMapViewModel2(
                    presenter = fragment.guidanceStatus,
                    gasPriceUseCase = lazyLayout.value
                )
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
