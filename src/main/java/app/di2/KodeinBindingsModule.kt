package app.di2

import app.di.bindings.TypeUtils
import app.map.overlay.BikeFunctionDispatch
import app.map.overlay.DiProvider
import com.sysazo.local.bike.infra.BiographyDorveRenDetailUseCaseProvider
import com.sysazo.local.bike.infra.AutocompleteUseCaseProvider
import com.sysazo.local.bike.infra.CategoryUseCaseProvider
import com.sysazo.local.bike.infra.DataSettingUseCaseProvider
import com.sysazo.local.bike.infra.EventTrafficUseCaseProvider
import com.sysazo.local.bike.infra.GetBikeModelListUseCaseProvider
import com.sysazo.local.bike.infra.GoogleAdUseCaseProvider
import com.sysazo.local.bike.infra.LegacyGarageMigrationUseCaseProvider
import com.sysazo.local.bike.infra.MapCustomUseCaseProvider
import com.sysazo.local.bike.infra.StorageUseCaseProvider
import com.sysazo.local.bike.presentation.category.sub.SubCategoryFunction
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuDispatchFunction
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultDispatcher
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopLambda
import com.sysazo.local.bike.presentation.routespotresult.RoadLinkAdUseCaseFactory
import com.sysazo.local.bike.presentation.savedroute.UserLocationUseCaseFactory
import com.sysazo.local.bike.usecase.GarageProviderFunction
import com.sysazo.local.bike.usecase.MileageProviderFunction
import com.sysazo.local.bike.usecase.TrafficMapProviderFunction
import com.sysazo.local.bike.usecase.UsersProfileProviderFunction
import di.binding.Binding
import di.binding.ProviderBinding
import org.kodein.di.Kodein

/**
 * An instance of this class is a plain (Kodein.Builder) -> Unit. In Kotlin that function type is
 * interchangeable with Kodein.Builder.() -> Unit, so the instance can be passed wherever a builder
 * init block is expected. The suppression only turns off the IDE spell-check inspection and has no
 * effect on compiled code.
 */
@Suppress("SpellCheckingInspection")
class KodeinBindingsModule :
  (Kodein.Builder) -> Unit {
  /**
   * Each call adds the complete set of registrations to the builder it is given. Nothing here
   * checks whether they are already present, so a second call on the same builder registers every
   * key again.
   */
  override fun invoke(
    builder: Kodein.Builder
  ): Unit {
    // Every entry follows one shape. A fresh UseCaseBindings instance is built only so its
    // superType can be read, and the instance is then dropped. That superType becomes the key
    // handed to newBindingBuilder. A second, paired class gives the key inside ProviderBinding,
    // and the last argument is the factory that resolution runs. Here the factory is
    // SubCategoryFunction, so trace this key through that class.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ApplicationSettingUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.ApplicationSettingUseCaseBinding2().superType),SubCategoryFunction(1))
    )
    // MapSetting registers the superType of Binding3 and pairs it with Binding2, not the plain
    // class. Its factory is TrafficIconBinding.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.MapSettingUseCaseBinding3().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.MapSettingUseCaseBinding2().superType),
        TrafficIconBinding()
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.NavigationSettingUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.NavigationSettingUseCaseBinding2().superType),NavigationSettingUseCaseProvider())
    )
    // Member registers Binding3 as the outer key and uses the plain Binding as the inner key.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.MemberUseCaseBinding3().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.MemberUseCaseBinding().superType),MemberUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.LegacySpotHistoryMigrationUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.LegacySpotHistoryMigrationUseCaseBinding2().superType),LegacySpotHistoryMigrationUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.LegacyGarageMigrationUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.LegacyGarageMigrationUseCaseBinding2().superType),LegacyGarageMigrationUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.AutoTrialUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.AutoTrialUseCaseBinding2().superType),AutoTrialUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.AddressUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.AddressUseCaseBinding2().superType),AddressUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.CategoryUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.CategoryUseCaseBinding2().superType),
        CategoryUseCaseProvider(1)
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.SpotUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.SpotUseCaseBinding2().superType),SpotUseCaseProvider())
    )
    // FenmeTia is produced by DebugMenuDispatchFunction, so follow that class when tracing this
    // key.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.FenmeTiaUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.FenmeTiaUseCaseBinding2().superType),DebugMenuDispatchFunction(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.TrafficMapUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.TrafficMapUseCaseBinding2().superType),TrafficMapProviderFunction(1))
    )
    // Station is produced by FooterLayoutBinding.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.StationUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.StationUseCaseBinding2().superType),FooterLayoutBinding())
    )
    // RouteSetting pairs the plain class with Binding3, not Binding2.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RouteSettingUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RouteSettingUseCaseBinding3().superType),RouteSettingUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.DataSettingUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.DataSettingUseCaseBinding2().superType),DataSettingUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RouteSpotUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RouteSpotUseCaseBinding2().superType),RouteSpotUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.AutocompleteUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.AutocompleteUseCaseBinding2().superType),AutocompleteUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.WeatherUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.WeatherUseCaseBinding2().superType),WeatherUseCaseProvider())
    )
    // Stargazing is produced by RouteSearchTopLambda from the route search package.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.StargazingUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.StargazingUseCaseBinding2().superType),RouteSearchTopLambda(1))
    )
    // CheckTunnelPassage is produced by PhoneNumberResultDispatcher.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.CheckTunnelPassageUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.CheckTunnelPassageUseCaseBinding2().superType),PhoneNumberResultDispatcher(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.GetWindDisasterSectionsUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.GetWindDisasterSectionsUseCaseBinding2().superType),GetWindDisasterSectionsUseCaseFactory())
    )
    // From here on many entries reverse the pairing: the class with the "2" suffix supplies the
    // key registered with newBindingBuilder, and the plain class supplies the key passed to
    // ProviderBinding. Keep each entry's orientation when editing, because swapping the two
    // changes which type gets registered.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.InitializeUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.InitializeUseCaseBinding().superType),InitializeUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ApplicationInformationUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.ApplicationInformationUseCaseBinding().superType),ApplicationInformationUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.TravelInfoUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.TravelInfoUseCaseBinding().superType),TravelInfoUseCaseProvider())
    )
    // Unlike its neighbours, this entry uses Binding rather than ProviderBinding. Binding also
    // takes builder.tracker and an explicit null before the provider. Converting an entry between
    // the two kinds means adding or dropping those arguments.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ServiceBinding17().superType)),null).bindTo(Binding(builder.tracker,builder.context,TypeUtils.bindingKey(UseCaseBindings.ServiceBinding25().superType),null,
        SpotRepositoryProvider2()
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ServiceBinding18().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.ServiceBinding6().superType),PlanningUseCaseProvider())
    )
    // This entry has the same Binding form as ServiceBinding17, with the tracker and the null
    // argument.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ServiceBinding19().superType)),null).bindTo(Binding(builder.tracker,builder.context,TypeUtils.bindingKey(UseCaseBindings.ServiceBinding27().superType),null,
        SingleTextBindingBase()
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.OpinionUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.OpinionUseCaseBinding().superType),OpinionUseCaseFactory())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.TrafficUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.TrafficUseCaseBinding().superType),TrafficUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.MileageUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.MileageUseCaseBinding().superType),MileageProviderFunction(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.MediaLogUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.MediaLogUseCaseBinding().superType),MediaLogUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RoadLinkAdUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RoadLinkAdUseCaseBinding().superType),RoadLinkAdUseCaseFactory(1))
    )
    // Log registers Binding3 as the outer key and uses Binding2 as the inner key.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.LogUseCaseBinding3().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.LogUseCaseBinding2().superType),LogUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.UserLocationUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.UserLocationUseCaseBinding2().superType),UserLocationUseCaseFactory(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.GroupDriveUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.GroupDriveUseCaseBinding2().superType),GroupDriveUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.StorageUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.StorageUseCaseBinding2().superType),StorageUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.DriveInAppMessagingUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.DriveInAppMessagingUseCaseBinding2().superType),DriveInAppMessagingProvider(0))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.GasPriceUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.GasPriceUseCaseBinding2().superType),GasPriceProvider(0))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.GoogleAdUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.GoogleAdUseCaseBinding2().superType),GoogleAdUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RideModeAutoTransitionManagerBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RideModeAutoTransitionManagerBinding2().superType),RideModeAutoTransitionProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.CommonLogUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.CommonLogUseCaseBinding2().superType),CommonLogUseCaseProvider())
    )
    // Experimental registers Binding2 as the outer key and uses Binding3 as the inner key, so
    // neither side uses the plain class.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ExperimentalUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.ExperimentalUseCaseBinding3().superType),ExperimentalUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ServiceBinding13().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.ServiceBinding22().superType),UseCaseProvider())
    )
    // This entry has the same Binding form as ServiceBinding17, with the tracker and the null
    // argument.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.ServiceBinding14().superType)),null).bindTo(Binding(builder.tracker,builder.context,TypeUtils.bindingKey(UseCaseBindings.ServiceBinding31().superType),null,
        AdapterProvider()
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.MyRouteUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.MyRouteUseCaseBinding2().superType),MyRouteUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.FavoriteRouteUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.FavoriteRouteUseCaseBinding2().superType),FavoriteRouteUseCaseProvider())
    )
    // PublishedRidersRoute is produced by PublishedRidersRouteUseCaseModule.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.PublishedRidersRouteUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.PublishedRidersRouteUseCaseBinding2().superType),PublishedRidersRouteUseCaseModule())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RidersRouteShareUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RidersRouteShareUseCaseBinding2().superType),RidersRouteShareUseCaseFactory())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.TouringRoadUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.TouringRoadUseCaseBinding2().superType),TouringRoadUseCaseFactory())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.FeatureRoadUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.FeatureRoadUseCaseBinding().superType),FeatureRoadUseCaseProvider(0))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.IntersectionUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.IntersectionUseCaseBinding().superType),IntersectionUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.DetourRouteAdUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.DetourRouteAdUseCaseBinding().superType),DetourRouteAdUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.FareTableUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.FareTableUseCaseBinding().superType),FareTableUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.FeatureCourseUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.FeatureCourseUseCaseBinding().superType),FeatureCourseUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RouteUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RouteUseCaseBinding().superType),RouteUseCaseFactory())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.RoadTypeUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.RoadTypeUseCaseBinding().superType),RoadTypeUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.EventTrafficUseCaseBinding2().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.EventTrafficUseCaseBinding().superType),
        EventTrafficUseCaseProvider(2)
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.MapCustomUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.MapCustomUseCaseBinding2().superType),MapCustomUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.GarageUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.GarageUseCaseBinding2().superType),GarageProviderFunction(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.UsersProfileUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.UsersProfileUseCaseBinding2().superType),UsersProfileProviderFunction(1))
    )
    // EmergencyCallInfo is produced by DiProvider from app.map.overlay.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.EmergencyCallInfoUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.EmergencyCallInfoUseCaseBinding2().superType),DiProvider(1))
    )
    // UpdateBikeModelMaster is produced by BikeFunctionDispatch, which also comes from
    // app.map.overlay.
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.UpdateBikeModelMasterUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.UpdateBikeModelMasterUseCaseBinding2().superType),
        BikeFunctionDispatch(2)
      )
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.GetBikeModelListUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.GetBikeModelListUseCaseBinding2().superType),GetBikeModelListUseCaseProvider(1))
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.BiographyUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.BiographyUseCaseBinding2().superType),BiographyUseCaseProvider())
    )
    builder.newBindingBuilder((TypeUtils.bindingKey(UseCaseBindings.BiographyDorveRenDetailUseCaseBinding().superType)),null).bindTo(ProviderBinding(builder.context,TypeUtils.bindingKey(UseCaseBindings.BiographyDorveRenDetailUseCaseBinding2().superType),
        BiographyDorveRenDetailUseCaseProvider(2)
      )
    )
  }
}
