/*
 * Builds a LanraZoListLoader from the MapControl passed at lookup time plus three repositories
 * resolved from the Kodein container; those repositories must already be bound there, or
 * resolution fails when the factory runs.
 */
package bike.di

import app.bike.sort.LanraZoListLoader
import app.mapnavi.MapControl
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.StateRepository
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.generic.instance

internal class LanraZoFactory : (BindingKodein<Any?>, MapControl) -> LanraZoListLoader {

    override operator fun invoke(kodein: BindingKodein<Any?>, mapApi: MapControl) = LanraZoListLoader(
        mapApi,
        kodein.instance<LanraZoHistoryRepository>(),
        kodein.instance<ExLanraZoRepository>(),
        kodein.instance<StateRepository>()
    )
}
