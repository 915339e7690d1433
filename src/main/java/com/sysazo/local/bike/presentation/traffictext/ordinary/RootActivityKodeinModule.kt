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
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteRegisterDraftHolderType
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
import org.kodein.di.bindings.SingletonReference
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
        val myAreaBinder = builder.Bind(TT(MyAreaKey().superType), null)
        val myAreaCreator = MyAreaCallback(activity, 1)
        myAreaBinder.with(Singleton(builder.scope, builder.contextType, TT(MyAreaType().superType), null, true, myAreaCreator))

        val repositoryWrapperBinder = builder.Bind(TT(RepositoryWrapperKey().superType), null)
        val repositoryWrapperCreator = RepositoryWrapperProvider()
        repositoryWrapperBinder.with(
          Singleton(builder.scope, builder.contextType, TT(RepositoryWrapperType().superType), null, true, repositoryWrapperCreator)
        )

        val groupDriveRepositoryBinder = builder.Bind(TT(GroupDriveRepositoryKey().superType), null)
        val groupDriveRepositoryCreator = GroupDriveRepositoryFactory(activity, 1)
        groupDriveRepositoryBinder.with(
          Singleton(builder.scope, builder.contextType, TT(GroupDriveRepositoryType().superType), null, true, groupDriveRepositoryCreator)
        )

        val detourRouteAdRepositoryBinder = builder.Bind(TT(DetourRouteAdRepositoryTypeToken().superType), null)
        val detourRouteAdRepositoryCreator = DetourRouteAdRepositoryFactory(1)
        detourRouteAdRepositoryBinder.with(
          Singleton(builder.scope, builder.contextType, TT(DetourRouteAdRepositoryType().superType), null, true, detourRouteAdRepositoryCreator)
        )

        val routeSpotHolderBinder = builder.Bind(TT(RouteSpotHolderTypeToken().superType), null)
        val routeSpotHolderCreator = RouteSpotHolderFactory(1)
        // The four holder bindings below pass refMaker where the first three bindings pass null.
        // Moving a binding between the two groups changes that argument.
        val refMaker = SingletonReference
        routeSpotHolderBinder.with(
          Singleton(builder.scope, builder.contextType, TT(RouteSpotHolderType().superType), refMaker, true, routeSpotHolderCreator)
        )

        val groupDriveGoalSettingHolderBinder = builder.Bind(TT(GroupDriveGoalSettingHolderToken().superType), null)
        val groupDriveGoalSettingHolderCreator = GroupDriveGoalSettingHolderFactory(1)
        groupDriveGoalSettingHolderBinder.with(
          Singleton(builder.scope, builder.contextType, TT(GroupDriveGoalSettingHolderType().superType), refMaker, true, groupDriveGoalSettingHolderCreator)
        )

        val peltaRiaConditionHolderBinder = builder.Bind(TT(PeltaRiaConditionHolderTypeToken().superType), null)
        val peltaRiaConditionHolderCreator = PeltaRiaConditionHolderProvider()
        peltaRiaConditionHolderBinder.with(
          Singleton(builder.scope, builder.contextType, TT(PeltaRiaConditionHolderType().superType), refMaker, true, peltaRiaConditionHolderCreator)
        )

        val myRouteRegisterDraftHolderBinder = builder.Bind(TT(MyRouteRegisterDraftHolderTypeToken().superType), null)
        val myRouteRegisterDraftHolderCreator = MyRouteRegisterDraftHolderFactory(1)
        myRouteRegisterDraftHolderBinder.with(
          Singleton(builder.scope, builder.contextType, TT(MyRouteRegisterDraftHolderType().superType), refMaker, true, myRouteRegisterDraftHolderCreator)
        )
        // The module branch is run only for its registrations on the builder, so it returns Unit.
        Unit
      }
    }
  }
}
