/*
 * Dispatches on kind: kind 0 passes a TrafficMapState to TrafficMapUseCase.onMapState, and any
 * other kind builds a GarageUseCase inside a Kodein no-arg binding. The factory branch looks up
 * four dependencies by TT type token from the binding's dkodein and passes them to the constructor
 * in a fixed order: repository, DAO, analytics use case, then route settings. A wrong argument
 * type for the chosen kind fails at its cast with ClassCastException.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.trafficmap.states.TrafficMapState
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import app.di2.UseCaseModule.AnalyticsUserPropertyUseCaseBinding3
import app.di2.UseCaseModule.GarageDatabaseBinding
import app.di2.UseCaseModule.GarageRepositoryBinding
import app.di2.UseCaseModule.RouteSettingRepositoryBinding
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Shared function object; kind selects which body runs.
class GarageProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Only 0 is matched, so every other kind value, not just 1, takes the factory branch.
        return when (kind) {
            0 -> TrafficMapUseCase.onMapState(arg as TrafficMapState)
            else -> {
                val binding = arg as NoArgBindingKodein<*>
                val dkodein = binding.dkodein
                val repository = dkodein.Instance(TT(GarageRepositoryBinding()), null) as GarageRepository
                // Only the DAO from garageDao() reaches the use case; the GarageDatabase instance
                // itself is not kept.
                val dao = (binding.dkodein.Instance(TT(GarageDatabaseBinding()), null) as GarageDatabase).garageDao()
                val analyticsUserPropertyUseCase = binding.dkodein
                    .Instance(TT(AnalyticsUserPropertyUseCaseBinding3()), null) as AnalyticsUserPropertyUseCase
                val routeSettingRepository = binding.dkodein
                    .Instance(TT(RouteSettingRepositoryBinding()), null) as RouteSettingRepository
                // Argument order must match the GarageUseCase constructor, since the four values
                // have different types.
                GarageUseCase(repository, dao, analyticsUserPropertyUseCase, routeSettingRepository)
            }
        }
    }
}
