/*
 * Declares one nested type token for each dependency the use-case providers look up. Each token
 * subclasses TypeReference with a concrete type argument. Keeping that argument in the class's
 * superclass is what leaves it readable at run time, since the generic argument of a plain
 * instance would be erased.
 */
package notification

import app.map.control.MapController
import app.settings.MainBikePrefs
import com.sysazo.local.bike.infra.AutocompleteRepository
import com.sysazo.local.bike.infra.BikeModelRepository
import com.sysazo.local.bike.infra.BiographyDorveRenDetailRepository
import com.sysazo.local.bike.infra.CategoryRepository
import com.sysazo.local.bike.infra.ContentsRepository
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.infra.GoogleAdRepository
import com.sysazo.local.bike.infra.LegacyGarageRepository
import com.sysazo.local.bike.infra.MapCustomRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.StorageRepository
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

/**
 * The type keys the application module's use-case providers look their repositories and use cases
 * up with; each carries only its type argument.
 */
object AppModule {
    /**
     * The tokens are listed by name. Each body stays empty because the type argument is the
     * token's whole content.
     */
    class AutocompleteRepositoryType : TypeReference<AutocompleteRepository>()
    class BikeModelRepositoryType : TypeReference<BikeModelRepository>()
    class BiographyDorveRenDetailRepositoryType : TypeReference<BiographyDorveRenDetailRepository>()
    class CategoryRepositoryType : TypeReference<CategoryRepository>()
    class ContentsRepositoryType : TypeReference<ContentsRepository>()
    class DataSettingRepositoryType : TypeReference<DataSettingRepository>()
    /**
     * This token and MemberUseCaseType key use cases rather than repositories.
     */
    class GarageUseCaseType : TypeReference<GarageUseCase>()
    class GoogleAdRepositoryType : TypeReference<GoogleAdRepository>()
    class LegacyGarageRepositoryType : TypeReference<LegacyGarageRepository>()
    /**
     * MainBikePrefs and MapController are keyed here as well, though they are neither repositories
     * nor use cases.
     */
    class MainBikePrefsType : TypeReference<MainBikePrefs>()
    class MapControllerType : TypeReference<MapController>()
    class MapCustomRepositoryType : TypeReference<MapCustomRepository>()
    class MemberRepositoryType : TypeReference<MemberRepository>()
    class MemberUseCaseType : TypeReference<MemberUseCase>()
    class StorageRepositoryType : TypeReference<StorageRepository>()
}
