package com.sysazo.local.bike.presentation.routesimulation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.control.MapController as MapStateController
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * [RouteSimulationViewModelProvider]の[ViewModelProvider.Factory]
 *
 * @property kodeinAware Kodein の制御権を代理的に与えるインターフェース
 */
class RouteSimulationViewModelFactory(
    private val kodeinAware: KodeinAware,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Failures from resolving MapStateController or from the cast are caught and rethrown.
        val viewModel = kotlin.runCatching {
            val mapStateController: MapStateController = kodeinAware.kodein.direct.instance()
            modelClass.cast(
                RouteSimulationViewModel(
                    mapStateController = mapStateController,
                )
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        // A failure throws IllegalArgumentException with this message, and the caught
        // exception as its cause.
        return viewModel
    }
}
