/*
 * Obtains a ShowMapViewModel from the owner's ViewModelStore, building it on first request from
 * the owner's Kodein container. invoke casts the owner to KodeinAware and hands ViewModelProvider
 * a factory that resolves each use case, the MapController and AppUrls by type token, plus a
 * PeltaRiaConditionHolder taken from the activity through the fragment.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import app.map.control.MapController
import org.kodein.di.TT
import org.kodein.di.direct

/**
 * The fragment is passed into the view model and also used to reach activity-scoped models.
 */
private class ShowMapFragmentSpecialProvideViewModelWithKodein1(
  private val owner: ViewModelStoreOwner,
  private val showMapFragment: ShowMapFragment
) : Function0<ShowMapViewModel> {
  /**
   * A new provider is built per call, but it returns the stored instance when one exists under the
   * key, so repeated calls yield one model per store.
   */
  override fun invoke(): ShowMapViewModel {
    val kodeinAware = owner as org.kodein.di.KodeinAware
    // Apart from the final cast, modelClass is not consulted; requesting another class makes the
    // cast fail, which surfaces as the IllegalArgumentException.
    val factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while building the view model ends in the exception below
        return runCatching {
          // The direct form is read once and reused for every lookup below; each anonymous
          // TypeReference subclass keeps its full generic type at runtime.
          val kodein = kodeinAware.kodein.direct
          // Lazy and activity-scoped, so the holder is shared with other fragments; it is first
          // read as a constructor argument, where a detached fragment throws into runCatching.
          val searchConditionHolder: PeltaRiaConditionHolder by showMapFragment.activityViewModels()
          // Arguments are named, so their order need not match the constructor; a failing lookup
          // or a failing as cast is also caught by runCatching.
          modelClass.cast(
            ShowMapViewModel(
              memberUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<MemberUseCase>() {}),
                  null
                ) as MemberUseCase,
              myDataUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<MyDataUseCase>() {}),
                  null
                ) as MyDataUseCase,
              mapSettingUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<MapSettingUseCase>() {}),
                  null
                ) as MapSettingUseCase,
              groupDriveUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<GroupDriveUseCase>() {}),
                  null
                ) as GroupDriveUseCase,
              routeSpotUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<RouteSpotUseCase>() {}),
                  null
                ) as RouteSpotUseCase,
              showMapFragment = showMapFragment,
              mapController = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<MapController>() {}),
                  null
                ) as MapController,
              urls = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<AppUrls>() {}),
                  null
                ) as AppUrls,
              gasPriceUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<GasPriceUseCase>() {}),
                  null
                ) as GasPriceUseCase,
              searchConditionHolder = searchConditionHolder,
              addressUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<AddressUseCase>() {}),
                  null
                ) as AddressUseCase,
              spotUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<SpotUseCase>() {}),
                  null
                ) as SpotUseCase,
              roadTypeUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<RoadTypeUseCase>() {}),
                  null
                ) as RoadTypeUseCase,
              touringRoadUseCase = kodein
                .a(
                  TT(object :
                    org.kodein.di.TypeReference<TouringRoadUseCase>() {}),
                  null
                ) as TouringRoadUseCase,
            )
          )
        }.getOrElse { throw IllegalArgumentException("Could not create ShowMapViewModel, check the Target type and dependencies.", it) }
      }
    }
    val viewModelStore = owner.viewModelStore
    // Owners that supply a default factory also contribute their creation extras; any other owner
    // gets the empty set.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    val viewModelClass = ShowMapViewModel::class
    // The key is the default key prefix plus the canonical class name, the same one a plain get of
    // ShowMapViewModel uses, so both lookups share one instance in this store.
    return provider[
      "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (viewModelClass.java.canonicalName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
      viewModelClass
    ]
  }
}
