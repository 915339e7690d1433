package com.sysazo.local.bike.presentation.traffictext.ordinary

import action.NaviPartsToggleAction
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.biography.edit.DetourRouteAdRepositoryFactory
import com.sysazo.local.bike.presentation.biography.edit.GroupDriveGoalSettingHolderFactory
import com.sysazo.local.bike.presentation.biography.edit.GroupDriveRepositoryFactory
import com.sysazo.local.bike.presentation.biography.edit.MyRouteRegisterDraftHolderFactory
import com.sysazo.local.bike.presentation.biography.edit.RouteSpotHolderFactory
import com.sysazo.local.bike.presentation.myarea.MyAreaCallback
import app.di2.DetourRouteAdRepositoryType
import app.di2.DetourRouteAdRepositoryTypeToken
import app.di2.GroupDriveGoalSettingHolderToken
import app.di2.GroupDriveGoalSettingHolderType
import app.di2.GroupDriveRepositoryKey
import app.di2.GroupDriveRepositoryType
import notification.MyAreaKey
import notification.MyAreaType
import notification.MyRouteRegisterDraftHolderType
import app.di2.MyRouteRegisterDraftHolderTypeToken
import notification.RepositoryWrapperKey
import app.di2.RepositoryWrapperProvider
import notification.RepositoryWrapperType
import app.di2.RouteSpotHolderType
import app.di2.RouteSpotHolderTypeToken
import app.di2.PeltaRiaConditionHolderProvider
import app.di2.PeltaRiaConditionHolderType
import app.di2.PeltaRiaConditionHolderTypeToken
import org.kodein.di.TT
import app.di.bindings.p0_2
import org.kodein.di.bindings.Singleton
import org.kodein.di.Kodein

// switchId 0: error callback of TrafficTextOrdinaryViewModel; otherwise the Kodein module of RootActivity
class RootActivityKodeinModule(@JvmField val capturedValue: Any?, @JvmField val switchId: Int) :
  (Any?) -> Any? {
  /**
   * One invoke serves two roles chosen by switchId, and the captured value and the argument are
   * cast to match that role. A mismatched pair throws ClassCastException.
   */
  override fun invoke(import: Any?): Any? {
    return when(switchId) {
      // Whatever onAllListError returns is passed back as the result of invoke.
      0 -> TrafficTextOrdinaryViewModel.onAllListError(capturedValue as NaviPartsToggleAction, import as Throwable)
      else -> {
        // The activity is captured here and handed to the MyArea and group drive repository
        // creators below, so those bindings are tied to this activity.
        val activity = capturedValue as RootActivity
        val builder = import as Kodein.Builder

        // Every binding below repeats one pattern: register a key type, then attach a creator
        // together with its result type.
        val myAreaBinder = builder.c(TT(MyAreaKey().superType), null)
        val myAreaCreator = MyAreaCallback(activity, 1)
        myAreaBinder.a(Singleton(builder.d(), builder.a(), TT(MyAreaType().superType), null, myAreaCreator))

        val repositoryWrapperBinder = builder.c(TT(RepositoryWrapperKey().superType), null)
        val repositoryWrapperCreator = RepositoryWrapperProvider()
        repositoryWrapperBinder.a(
          Singleton(builder.d(), builder.a(), TT(RepositoryWrapperType().superType), null, repositoryWrapperCreator)
        )

        val groupDriveRepositoryBinder = builder.c(TT(GroupDriveRepositoryKey().superType), null)
        val groupDriveRepositoryCreator = GroupDriveRepositoryFactory(activity, 1)
        groupDriveRepositoryBinder.a(
          Singleton(builder.d(), builder.a(), TT(GroupDriveRepositoryType().superType), null, groupDriveRepositoryCreator)
        )

        val detourRouteAdRepositoryBinder = builder.c(TT(DetourRouteAdRepositoryTypeToken().superType), null)
        val detourRouteAdRepositoryCreator = DetourRouteAdRepositoryFactory(1)
        detourRouteAdRepositoryBinder.a(
          Singleton(builder.d(), builder.a(), TT(DetourRouteAdRepositoryType().superType), null, detourRouteAdRepositoryCreator)
        )

        val routeSpotHolderBinder = builder.c(TT(RouteSpotHolderTypeToken().superType), null)
        val routeSpotHolderCreator = RouteSpotHolderFactory(1)
        // The four holder bindings below pass refMaker where the first three bindings pass null.
        // Moving a binding between the two groups changes that argument.
        val refMaker = p0_2.a
        routeSpotHolderBinder.a(
          Singleton(builder.d(), builder.a(), TT(RouteSpotHolderType().superType), refMaker, routeSpotHolderCreator)
        )

        val groupDriveGoalSettingHolderBinder = builder.c(TT(GroupDriveGoalSettingHolderToken().superType), null)
        val groupDriveGoalSettingHolderCreator = GroupDriveGoalSettingHolderFactory(1)
        groupDriveGoalSettingHolderBinder.a(
          Singleton(builder.d(), builder.a(), TT(GroupDriveGoalSettingHolderType().superType), refMaker, groupDriveGoalSettingHolderCreator)
        )

        val peltaRiaConditionHolderBinder = builder.c(TT(PeltaRiaConditionHolderTypeToken().superType), null)
        val peltaRiaConditionHolderCreator = PeltaRiaConditionHolderProvider()
        peltaRiaConditionHolderBinder.a(
          Singleton(builder.d(), builder.a(), TT(PeltaRiaConditionHolderType().superType), refMaker, peltaRiaConditionHolderCreator)
        )

        val myRouteRegisterDraftHolderBinder = builder.c(TT(MyRouteRegisterDraftHolderTypeToken().superType), null)
        val myRouteRegisterDraftHolderCreator = MyRouteRegisterDraftHolderFactory(1)
        myRouteRegisterDraftHolderBinder.a(
          Singleton(builder.d(), builder.a(), TT(MyRouteRegisterDraftHolderType().superType), refMaker, myRouteRegisterDraftHolderCreator)
        )
        // The module branch is run only for its registrations on the builder, so it returns Unit.
        Unit
      }
    }
  }
}
