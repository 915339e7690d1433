/*
 * Kodein provider that assembles an InitializeUseCase from eight collaborators, each pulled from
 * the container when invoke runs. All lookups are untagged and run one after another before the
 * constructor call, so a missing binding stops the provider before any use case exists.
 */
package app.di2

import app.settings.AuthPrefs
import com.sysazo.local.bike.infra.AppealRepository
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.AvoidTunnelRepository
import com.sysazo.local.bike.infra.StartupRepository
import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import com.sysazo.local.bike.usecase.InitializeUseCase
import org.kodein.di.TT

class InitializeUseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, InitializeUseCase> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): InitializeUseCase {
    // Each anonymous TypeReference subclass keeps its generic argument at runtime, and that type
    // is the key that separates these untagged bindings.
    val d_startupRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<StartupRepository>() {}), null) as StartupRepository
    val d_applicationInformationRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<ApplicationInformationRepository>() {}), null) as ApplicationInformationRepository
    val d_appSettingRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<ApplicationSettingRepository>() {}), null) as ApplicationSettingRepository
    val d_appealRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<AppealRepository>() {}), null) as AppealRepository
    val d_detourRouteAdRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<DetourRouteAdRepository>() {}), null) as DetourRouteAdRepository
    val d_authPrefs = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<AuthPrefs>() {}), null) as AuthPrefs
    val d_avoidTunnelRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<AvoidTunnelRepository>() {}), null) as AvoidTunnelRepository
    val d_strongWindBridgeRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<StrongWindBridgeRepository>() {}), null) as StrongWindBridgeRepository
    // Arguments are passed by position in the order the constructor declares; local names such as
    // d_appSettingRepository for ApplicationSettingRepository play no part in the matching.
    return InitializeUseCase(d_startupRepository, d_applicationInformationRepository, d_appSettingRepository, d_appealRepository, d_detourRouteAdRepository, d_authPrefs, d_avoidTunnelRepository, d_strongWindBridgeRepository)
  }
}
