/*
 * Assembles a MapSettingUseCase from six container lookups on every invoke: the member,
 * map-setting and map-icon-setting repositories, the MapController, the analytics use case and
 * LocalStorage. Each one is fetched by its type token with a null tag and cast to the matching
 * constructor parameter. A binding of the wrong type therefore fails with ClassCastException
 * before construction starts. The arguments go to the constructor in the order they are resolved.
 */
package app.di2

import com.sysazo.local.bike.infra.MapIconSettingRepository
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.map.control.MapController
import app.offline2.LocalStorage
import org.kodein.di.TT

class MapSettingUseCaseFactory : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, MapSettingUseCase> {
    override fun invoke(provider: org.kodein.di.bindings.NoArgBindingKodein<*>): MapSettingUseCase {
        val memberRepository = provider.dkodein
            .Instance(TT(MemberRepositoryType()), null) as MemberRepository
        val mapSettingRepository = provider.dkodein
            .Instance(TT(MapSettingRepositoryType()), null) as MapSettingRepository
        val mapIconSettingRepository = provider.dkodein
            .Instance(TT(MapIconSettingRepositoryTypeToken()), null) as MapIconSettingRepository
        val mapController =
            provider.dkodein.Instance(TT(MapControllerType()), null) as MapController
        val analyticsUserPropertyUseCase = provider.dkodein
            .Instance(TT(AnalyticsUserPropertyUseCaseType()), null) as AnalyticsUserPropertyUseCase
        // The DriveEventTypeRef token resolves the instance that is cast to LocalStorage and
        // passed as the constructor's last argument.
        val localStorage =
            provider.dkodein.Instance(TT(DriveEventTypeRef()), null) as LocalStorage
        return MapSettingUseCase(
            memberRepository,
            mapSettingRepository,
            mapIconSettingRepository,
            mapController,
            analyticsUserPropertyUseCase,
            localStorage
        )
    }
}
