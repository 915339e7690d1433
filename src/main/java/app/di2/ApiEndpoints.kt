/*
 * Builds a Kodein module that binds 42 API interfaces as singletons, each created from one base
 * URL property of AppUrls. Every binding takes the same three steps: read a URL from the AppUrls
 * instance, ask the container for a DiInstanceResolver with that URL as its String argument, and
 * call create on it with the interface's class. Kodein's singleton scope runs each block only on
 * the first retrieval of that interface and hands back the stored result afterwards, so AppUrls is
 * read once per interface per container. Several interfaces read the same URL property, so their
 * resolvers get the same base URL.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.AccountApi
import com.sysazo.local.bike.infra.net.api.AddressApi
import com.sysazo.local.bike.infra.net.api.AutoTrialApi
import com.sysazo.local.bike.infra.net.api.AutocompleteApi
import com.sysazo.local.bike.infra.net.api.BikeModelApi
import com.sysazo.local.bike.infra.net.api.BiographyApi
import com.sysazo.local.bike.infra.net.api.BiographyDorveRenDetailApi
import com.sysazo.local.bike.infra.net.api.CategoryApi
import com.sysazo.local.bike.infra.net.api.CommonLogApi
import com.sysazo.local.bike.infra.net.api.DriveLogApi
import com.sysazo.local.bike.infra.net.api.EventTrafficApi
import com.sysazo.local.bike.infra.net.api.ExLanraZoApi
import com.sysazo.local.bike.infra.net.api.ExLanraZoS3Api
import com.sysazo.local.bike.infra.net.api.FareTableApi
import com.sysazo.local.bike.infra.net.api.FeatureCourseApi
import com.sysazo.local.bike.infra.net.api.GarageApi
import com.sysazo.local.bike.infra.net.api.GasPriceApi
import com.sysazo.local.bike.infra.net.api.GroupDriveApi
import com.sysazo.local.bike.infra.net.api.IntersectionApi
import com.sysazo.local.bike.infra.net.api.LogApi
import com.sysazo.local.bike.infra.net.api.MediaApi
import com.sysazo.local.bike.infra.net.api.MileageApi
import com.sysazo.local.bike.infra.net.api.LanraZoHistoryApi
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.api.MyRouteS3Api
import com.sysazo.local.bike.infra.net.api.OpinionApi
import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import com.sysazo.local.bike.infra.net.api.RoadLinkedAdApi
import com.sysazo.local.bike.infra.net.api.RoadTypeApi
import com.sysazo.local.bike.infra.net.api.RouteApi
import com.sysazo.local.bike.infra.net.api.SpotApi
import com.sysazo.local.bike.infra.net.api.StargazingApi
import com.sysazo.local.bike.infra.net.api.StartupApi
import com.sysazo.local.bike.infra.net.api.StationApi
import com.sysazo.local.bike.infra.net.api.StorageApi
import com.sysazo.local.bike.infra.net.api.TouringRoadApi
import com.sysazo.local.bike.infra.net.api.TrafficApi
import com.sysazo.local.bike.infra.net.api.TrafficMapApi
import com.sysazo.local.bike.infra.net.api.TravelInfoApi
import com.sysazo.local.bike.infra.net.api.UserLocationApi
import com.sysazo.local.bike.infra.net.api.UsersProfileApi
import com.sysazo.local.bike.infra.net.api.WeatherApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import network.DiInstanceResolver
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * シングルトン: 全APIエンドポイント
 */
val ApiEndpoints = Kodein.Module("ApiModule") {

    //----------------------------------
    // 交通／イベント関連
    //----------------------------------

    bind<TrafficApi>() with singleton {
        // Retrieving any interface bound here needs AppUrls to be bound in the same container;
        // otherwise Kodein fails at that retrieval, not when this module is declared or imported.
        val baseUrl = instance<AppUrls>().exLanraZoUrl
        // Passing a String type argument makes Kodein look up a factory binding for
        // DiInstanceResolver that takes a String and calls it with baseUrl. A plain
        // instance<DiInstanceResolver>() would not match such a factory binding. Example: if
        // exLanraZoUrl held the string U, the factory receives U and its result then builds
        // TrafficApi.
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        // create gets the Java Class object of the interface, so this named-argument form and the
        // positional form used below behave the same.
        retrofit.create(serviceClass = TrafficApi::class.java)
    }

    // Each interface type may be bound only once in a container. A second bind<ExLanraZoApi>()
    // without an override flag makes Kodein throw when the container is built.
    bind<ExLanraZoApi>() with singleton {
        // exLanraZoUrl is shared by TrafficApi, ExLanraZoApi, CategoryApi, MyRouteApi and SpotApi,
        // so changing that one property moves all five.
        val baseUrl = instance<AppUrls>().exLanraZoUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(serviceClass = ExLanraZoApi::class.java)
    }

    // CategoryApi reads the same property as the two bindings above, so its resolver gets an
    // identical base URL.
    bind<CategoryApi>() with singleton {
        val baseUrl = instance<AppUrls>().exLanraZoUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(serviceClass = CategoryApi::class.java)
    }

    // MyRouteApi and MyRouteS3Api are separate bindings that read different properties,
    // exLanraZoUrl here and trafficMapUrl further down, so their resolvers get different base
    // URLs.
    bind<MyRouteApi>() with singleton {
        val baseUrl = instance<AppUrls>().exLanraZoUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(serviceClass = MyRouteApi::class.java)
    }

    bind<TrafficMapApi>() with singleton {
        // trafficMapUrl is shared by TrafficMapApi, ExLanraZoS3Api, StargazingApi and MyRouteS3Api.
        val baseUrl = instance<AppUrls>().trafficMapUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        // Positional form of create. From here to the end of the module, every binding passes the
        // class this way.
        retrofit.create(TrafficMapApi::class.java)
    }

    // Despite the ExLanraZo part of its name, ExLanraZoS3Api reads trafficMapUrl, not
    // exLanraZoUrl.
    bind<ExLanraZoS3Api>() with singleton {
        val baseUrl = instance<AppUrls>().trafficMapUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(ExLanraZoS3Api::class.java)
    }

    bind<StargazingApi>() with singleton {
        val baseUrl = instance<AppUrls>().trafficMapUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(StargazingApi::class.java)
    }

    bind<MyRouteS3Api>() with singleton {
        val baseUrl = instance<AppUrls>().trafficMapUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(MyRouteS3Api::class.java)
    }

    // TouringRoadApi, AutoTrialApi and RoadLinkedAdApi read touringRoadUrl, and no other binding
    // in the module uses that property.
    bind<TouringRoadApi>() with singleton {
        val baseUrl = instance<AppUrls>().touringRoadUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(TouringRoadApi::class.java)
    }

    bind<AutoTrialApi>() with singleton {
        val baseUrl = instance<AppUrls>().touringRoadUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(AutoTrialApi::class.java)
    }

    bind<RoadLinkedAdApi>() with singleton {
        val baseUrl = instance<AppUrls>().touringRoadUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(RoadLinkedAdApi::class.java)
    }

    // listendUrl is the most shared property. Twelve interfaces read it, from AutocompleteApi here
    // to EventTrafficApi at the end of the module. Changing it moves all twelve at once.
    bind<AutocompleteApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(AutocompleteApi::class.java)
    }

    bind<PurchaseVerifyApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(PurchaseVerifyApi::class.java)
    }

    bind<GarageApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(GarageApi::class.java)
    }

    // Because the scope is lazy, this block runs at the first retrieval of StartupApi, not when
    // the module is imported into a container.
    bind<StartupApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(StartupApi::class.java)
    }

    bind<AddressApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(AddressApi::class.java)
    }

    //----------------------------------
    // ユーザー関連
    //----------------------------------

    bind<AccountApi>() with singleton {
        // Under the user heading, listendUrl is read by every binding from here through StationApi
        // except SpotApi and BikeModelApi. No binding from LogApi onward reads it.
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(AccountApi::class.java)
    }

    bind<UsersProfileApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(UsersProfileApi::class.java)
    }

    bind<TravelInfoApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(TravelInfoApi::class.java)
    }

    bind<SpotApi>() with singleton {
        // SpotApi sits among the listendUrl APIs but is resolved against exLanraZoUrl instead.
        val baseUrl = instance<AppUrls>().exLanraZoUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(SpotApi::class.java)
    }

    // DriveLogApi is a separate binding from LogApi and CommonLogApi, and each reads a different
    // URL property: listendUrl, logUrl and holidayApiUrl.
    bind<DriveLogApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(DriveLogApi::class.java)
    }

    // BikeModelApi is the only binding that reads crowdingUrl.
    bind<BikeModelApi>() with singleton {
        val baseUrl = instance<AppUrls>().crowdingUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(BikeModelApi::class.java)
    }

    bind<UserLocationApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(UserLocationApi::class.java)
    }

    bind<StationApi>() with singleton {
        val baseUrl = instance<AppUrls>().listendUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(StationApi::class.java)
    }

    // logUrl, lanraZoHistoryUrl, groupDriveUrl and storageApiEndpoint each serve exactly one
    // interface in this module, so changing one of them affects only that binding.
    bind<LogApi>() with singleton {
        val baseUrl = instance<AppUrls>().logUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(LogApi::class.java)
    }

    bind<LanraZoHistoryApi>() with singleton {
        val baseUrl = instance<AppUrls>().lanraZoHistoryUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(LanraZoHistoryApi::class.java)
    }

    bind<GroupDriveApi>() with singleton {
        val baseUrl = instance<AppUrls>().groupDriveUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(GroupDriveApi::class.java)
    }

    bind<MediaApi>() with singleton {
        // biographyApiEndpoint is shared by MediaApi and BiographyApi. BiographyDorveRenDetailApi
        // uses a separate URL property.
        val baseUrl = instance<AppUrls>().biographyApiEndpoint
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(MediaApi::class.java)
    }

    bind<BiographyApi>() with singleton {
        // BiographyApi gets the same base URL as MediaApi above. Both are still separate
        // singletons, so each runs its own create call.
        val baseUrl = instance<AppUrls>().biographyApiEndpoint
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(BiographyApi::class.java)
    }

    bind<StorageApi>() with singleton {
        val baseUrl = instance<AppUrls>().storageApiEndpoint
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(StorageApi::class.java)
    }

    // MileageApi, WeatherApi, FeatureCourseApi and CommonLogApi all read holidayApiUrl, so those
    // four bindings move together when it changes.
    bind<MileageApi>() with singleton {
        val baseUrl = instance<AppUrls>().holidayApiUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(MileageApi::class.java)
    }

    bind<BiographyDorveRenDetailApi>() with singleton {
        // biographyTraveLogDetailUrl is read only here.
        val baseUrl = instance<AppUrls>().biographyTraveLogDetailUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(BiographyDorveRenDetailApi::class.java)
    }

    bind<GasPriceApi>() with singleton {
        // gasStanUrl is read only by GasPriceApi.
        val baseUrl = instance<AppUrls>().gasStanUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(GasPriceApi::class.java)
    }

    bind<WeatherApi>() with singleton {
        val baseUrl = instance<AppUrls>().holidayApiUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(WeatherApi::class.java)
    }

    bind<FeatureCourseApi>() with singleton {
        val baseUrl = instance<AppUrls>().holidayApiUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(FeatureCourseApi::class.java)
    }

    bind<CommonLogApi>() with singleton {
        val baseUrl = instance<AppUrls>().holidayApiUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(CommonLogApi::class.java)
    }

    // intersectionUrl, infoTrafficUrl, fareTableUrl, searchApiUrl and roadTypeUrl are each read by
    // exactly one binding, from IntersectionApi through RoadTypeApi.
    bind<IntersectionApi>() with singleton {
        val baseUrl = instance<AppUrls>().intersectionUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(IntersectionApi::class.java)
    }

    bind<OpinionApi>() with singleton {
        // OpinionApi reads infoTrafficUrl. No traffic-named interface in this module reads that
        // property.
        val baseUrl = instance<AppUrls>().infoTrafficUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(OpinionApi::class.java)
    }

    bind<FareTableApi>() with singleton {
        val baseUrl = instance<AppUrls>().fareTableUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(FareTableApi::class.java)
    }

    bind<RouteApi>() with singleton {
        // RouteApi reads searchApiUrl. MyRouteApi and MyRouteS3Api read other properties, so
        // changing this one leaves them untouched.
        val baseUrl = instance<AppUrls>().searchApiUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(RouteApi::class.java)
    }

    bind<RoadTypeApi>() with singleton {
        val baseUrl = instance<AppUrls>().roadTypeUrl
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        retrofit.create(RoadTypeApi::class.java)
    }

    //----------------------------------
    // 交通／イベント関連
    //----------------------------------

    bind<EventTrafficApi>() with singleton {
        // Although listed under the traffic heading again, EventTrafficApi is resolved against
        // listendUrl. TrafficApi, by contrast, uses exLanraZoUrl.
        val baseUrl = instance<AppUrls>().listendUrl
        // No binding in this module retrieves another API interface, only AppUrls and
        // DiInstanceResolver. The order of bindings therefore does not affect how any of them
        // resolves.
        val retrofit = instance<String, DiInstanceResolver>(arg = baseUrl)
        // Whatever create returns here is the single EventTrafficApi object that every retrieval
        // of that type in this container receives after the first.
        retrofit.create(EventTrafficApi::class.java)
    }
}
