/*
 * One function object serves two roles chosen by switchId. With 0 it passes a captured emitter and
 * the received Throwable to TrafficTextOrdinaryViewModel.onAllListError and returns that result.
 * With any other id it treats the captured value as a RootActivity and the argument as a
 * Kodein.Builder, and registers eight singleton bindings on that builder. Each binding follows the
 * same three steps: call Bind with a key type token, build a creator object, then attach a
 * Singleton carrying the builder's scope and context type, the created type token and the creator.
 * The last four bindings pass SingletonReference as the reference maker, while the first four pass
 * null.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import io.reactivex.ObservableEmitter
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
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.Kodein

// switchId 0: error callback of TrafficTextOrdinaryViewModel; otherwise the Kodein module of RootActivity
class RootActivityKodeinModule(@JvmField val capturedValue: Any?, @JvmField val switchId: Int) :
  (Any?) -> Any? {
  /**
   * The single argument changes meaning with switchId, so passing the wrong kind of value for the
   * chosen case fails with a ClassCastException at the casts below.
   */
  override fun invoke(import: Any?): Any? {
    return when(switchId) {
      // The cast to the emitter's generic type is unchecked, so only the raw ObservableEmitter
      // type is verified at runtime.
      0 -> @Suppress("UNCHECKED_CAST") TrafficTextOrdinaryViewModel.onAllListError(capturedValue as ObservableEmitter<List<TrafficTextRoadInfo>>, import as Throwable)
      else -> {
        val activity = capturedValue as RootActivity
        val builder = import as Kodein.Builder

        // The null second argument leaves this binding untagged. The key token here is what
        // lookups match, while the token inside the Singleton names the type the creator produces.
        val myAreaBinder = builder.Bind<Any>(TT(MyAreaKey()), null)
        // The activity and the id 1 are handed to the creator, which Kodein runs when the
        // singleton is first retrieved.
        val myAreaCreator = MyAreaCallback(activity, 1)
        // The creator is cast to Kodein's creator function type, and true asks for synchronized
        // creation so concurrent first lookups yield one instance.
        myAreaBinder.with(Singleton<Any, Any>(builder.scope, builder.contextType, TT(MyAreaType()), null, true, myAreaCreator as NoArgSimpleBindingKodein<Any>.() -> Any))

        val repositoryWrapperBinder = builder.Bind<Any>(TT(RepositoryWrapperKey()), null)
        // Unlike the activity-based creators, this provider takes no constructor arguments.
        val repositoryWrapperCreator = RepositoryWrapperProvider()
        repositoryWrapperBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(RepositoryWrapperType()), null, true, repositoryWrapperCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )

        val groupDriveRepositoryBinder = builder.Bind<Any>(TT(GroupDriveRepositoryKey()), null)
        // Like the MyArea creator, this factory gets the activity along with id 1.
        val groupDriveRepositoryCreator = GroupDriveRepositoryFactory(activity, 1)
        groupDriveRepositoryBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(GroupDriveRepositoryType()), null, true, groupDriveRepositoryCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )

        val detourRouteAdRepositoryBinder = builder.Bind<Any>(TT(DetourRouteAdRepositoryTypeToken()), null)
        // This creator needs no activity, only the id 1.
        val detourRouteAdRepositoryCreator = DetourRouteAdRepositoryFactory(1)
        detourRouteAdRepositoryBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(DetourRouteAdRepositoryType()), null, true, detourRouteAdRepositoryCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )

        val routeSpotHolderBinder = builder.Bind<Any>(TT(RouteSpotHolderTypeToken()), null)
        val routeSpotHolderCreator = RouteSpotHolderFactory(1)
        // The SingletonReference object is held once here and reused for this binding and the
        // three after it.
        val refMaker = SingletonReference
        routeSpotHolderBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(RouteSpotHolderType()), refMaker, true, routeSpotHolderCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )

        val groupDriveGoalSettingHolderBinder = builder.Bind<Any>(TT(GroupDriveGoalSettingHolderToken()), null)
        val groupDriveGoalSettingHolderCreator = GroupDriveGoalSettingHolderFactory(1)
        groupDriveGoalSettingHolderBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(GroupDriveGoalSettingHolderType()), refMaker, true, groupDriveGoalSettingHolderCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )

        val peltaRiaConditionHolderBinder = builder.Bind<Any>(TT(PeltaRiaConditionHolderTypeToken()), null)
        val peltaRiaConditionHolderCreator = PeltaRiaConditionHolderProvider()
        peltaRiaConditionHolderBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(PeltaRiaConditionHolderType()), refMaker, true, peltaRiaConditionHolderCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )

        val myRouteRegisterDraftHolderBinder = builder.Bind<Any>(TT(MyRouteRegisterDraftHolderTypeToken()), null)
        val myRouteRegisterDraftHolderCreator = MyRouteRegisterDraftHolderFactory(1)
        myRouteRegisterDraftHolderBinder.with(
          Singleton<Any, Any>(builder.scope, builder.contextType, TT(MyRouteRegisterDraftHolderType()), refMaker, true, myRouteRegisterDraftHolderCreator as NoArgSimpleBindingKodein<Any>.() -> Any)
        )
        // The bindings act on the builder itself, so the module case only returns Unit.
        Unit
      }
    }
  }
}
