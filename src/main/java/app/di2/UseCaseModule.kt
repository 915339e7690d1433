/*
 * Holds the Kodein module that registers the use-case bindings, along with TypeReference
 * subclasses naming the types those bindings resolve. The module's init block is a
 * UseCaseModuleBindings instance, so nothing is bound until a Kodein container imports the module.
 * The type references only describe lookup keys and create no objects themselves.
 */
package app.di2

import app.map.control.MapController
import app.settings.AppPrefs
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.AutoTrialRepository
import com.sysazo.local.bike.infra.BiographyRepository
import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.LogRepository
import com.sysazo.local.bike.infra.MediaLogRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.MileageRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.RoadTypeRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.infra.TrafficMapRepository
import com.sysazo.local.bike.infra.TrafficRepository
import com.sysazo.local.bike.infra.UsersProfileRepository
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.Kodein
import org.kodein.di.TypeReference

/**
 * Being an object, it has one instance, so every import of module reuses the same Module value.
 */
object UseCaseModule {

    @JvmField
    val module = Kodein.Module("UseCaseModule", init = UseCaseModuleBindings())

    // The keys the use-case providers look their dependencies up with; each carries only its type
    // argument.
    class AnalyticsUserPropertyUseCaseBinding3 : TypeReference<AnalyticsUserPropertyUseCase>()
    /**
     * Each subclass fixes its generic argument in its superclass signature, which is how
     * TypeReference recovers the full type at runtime despite erasure, so an empty body is enough.
     */
    class AppPrefsTypeRef : TypeReference<AppPrefs>()
    class ApplicationSettingRepositoryBinding3 : TypeReference<ApplicationSettingRepository>()
    class AutoTrialRepositoryReference : TypeReference<AutoTrialRepository>()
    class BiographyRepositoryReference : TypeReference<BiographyRepository>()
    class ExperimentalUseCaseTypeRef : TypeReference<ExperimentalUseCase>()
    class GarageDatabaseBinding : TypeReference<GarageDatabase>()
    class GarageRepositoryBinding : TypeReference<GarageRepository>()
    class LogRepositoryReference : TypeReference<LogRepository>()
    class LogUseCaseTypeRef : TypeReference<LogUseCase>()
    class MapControllerTypeRef : TypeReference<MapController>()
    class MediaLogRepositoryReference : TypeReference<MediaLogRepository>()
    class MemberRepositoryReference : TypeReference<MemberRepository>()
    class MileageRepositoryBinding : TypeReference<MileageRepository>()
    /**
     * This reference, RouteAnalyticsType and AnalyticsUserPropertyUseCaseBinding3 share one type
     * argument, so all three resolve to the same type key; the prefixes separate the references,
     * not the bindings.
     */
    class NavigationAnalyticsType : TypeReference<AnalyticsUserPropertyUseCase>()
    class NavigationMapControllerType : TypeReference<MapController>()
    class NavigationMemberRepositoryType : TypeReference<MemberRepository>()
    class NavigationSettingRepositoryType : TypeReference<NavigationSettingRepository>()
    class RoadTypeRepositoryType : TypeReference<RoadTypeRepository>()
    class RouteAnalyticsType : TypeReference<AnalyticsUserPropertyUseCase>()
    class RouteDebugRepositoryType : TypeReference<DebugRepository>()
    class RouteGarageRepositoryType : TypeReference<GarageRepository>()
    class RouteMemberRepositoryType : TypeReference<MemberRepository>()
    /**
     * This reference and RouteSettingRepositoryType both name RouteSettingRepository, so either
     * one reaches the same type, as MapControllerTypeRef and NavigationMapControllerType do for
     * MapController.
     */
    class RouteSettingRepositoryBinding : TypeReference<RouteSettingRepository>()
    class RouteSettingRepositoryType : TypeReference<RouteSettingRepository>()
    class TrafficMapRepositoryBinding : TypeReference<TrafficMapRepository>()
    class TrafficRepositoryType : TypeReference<TrafficRepository>()
    class UsersProfileRepositoryBinding : TypeReference<UsersProfileRepository>()
}
