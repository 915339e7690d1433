/*
 * Dispatches on kind. Kind 0 passes a String to BikeEditFragment.updateManualEngineSize. Any other
 * kind treats the target as a Context and obj as a Kodein.Builder and registers ten bindings on
 * it. Three of these are Multiton bindings that build one instance per String argument, and seven
 * are Singleton bindings whose providers capture the Context. Tags keep same-typed bindings apart:
 * two are tagged "S3", three are tagged "group_drive" and five are untagged. Each binding reads
 * the builder's contextType and scope just before it is built.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.content.Context
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopFunction
import app.di2.AppHttpClientKey
import app.di2.GroupDriveApiFactory
import app.di2.GroupDriveHttpClientProvider
import app.di2.GroupDriveRequestHeaderType
import app.di2.GroupDriveRequestHeaderType2
import app.di2.OkHttpClientType
import app.di2.JsonTypeToken
import app.di2.KodeinTypeToken
import app.di2.JsonTypeTokenAlt
import app.di2.MapDataTypeToken
import app.di2.ModuleAction
import app.di2.NamedRetrofitFactory
import app.di2.NamedS3RetrofitFactory
import app.di2.OkHttpClientTypeSecondary
import app.di2.OkHttpClientKey3
import app.di2.OkHttpClientKey4
import app.di2.OkHttpClientProvider
import app.di2.OkHttpClientToken
import app.di2.OkHttpClientTypeToken2
import app.di2.RequestHeaderFactory
import app.di2.RequestHeaderKey
import app.di2.RequestHeaderKey2
import app.di2.RequestHeaderManagerFactory
import com.sysazo.local.bike.activity.root.RequestHeaderManagerKey
import app.di2.RequestHeaderManagerTypeToken
import app.di2.ServiceLocatorTypeRef
import app.di2.StringType
import app.di2.StringTypeRef
import app.di2.StringTypeToken
import org.kodein.di.TT
import org.kodein.di.bindings.SingletonReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.SimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Multiton
import org.kodein.di.Kodein

/** Shared lambda body; [kind] selects which lambda it stands for. */
class BikeEditModuleInit(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        if (this.kind != 0) {
            val context = this.target as Context
            val builder = obj as Kodein.Builder
            val typeTokenSpec = MapDataTypeToken()
            // Each binding repeats the same steps. A binder is keyed by a type token and an
            // optional tag, and its entry is built from builder.contextType, builder.scope, the bound type
            // tokens and the one shared refMaker. Multiton entries also take an argument type token;
            // Singleton entries do not.
            val retrofitBinder = builder.Bind<Any>(TT(typeTokenSpec), null)
            val retrofitFactory = NamedRetrofitFactory()
            val retrofitContext = builder.contextType
            val retrofitScope = builder.scope
            // The argument type is String. Asking this binding for the same String twice returns
            // one stored instance, and a different String gets its own.
            val retrofitArgType = TT(StringTypeRef())
            val retrofitType = TT(ServiceLocatorTypeRef())
            // This one refMaker is shared by all ten bindings. SingletonReference keeps a strong
            // reference to each created instance, so the instance is built once and then reused.
            val refMaker = SingletonReference
            // The true argument is Kodein's sync flag, so creation is synchronized when two
            // threads ask for the same instance at once.
            retrofitBinder.with(Multiton<Any, String, Any>(retrofitScope, retrofitContext, retrofitArgType, retrofitType, refMaker, true, retrofitFactory as SimpleBindingKodein<Any>.(String) -> Any))
            // This has the same AppHttpClientKey type as the group_drive binding below, and only
            // the tags "S3" and "group_drive" keep the two apart.
            val s3RetrofitBinder = builder.Bind<Any>(TT(AppHttpClientKey()), "S3")
            val s3RetrofitFactory = NamedS3RetrofitFactory()
            val s3RetrofitContext = builder.contextType
            val s3RetrofitScope = builder.scope
            val s3RetrofitArgType = TT(StringType())
            val s3RetrofitType = TT(ServiceLocatorTypeRef())
            s3RetrofitBinder.with(Multiton<Any, String, Any>(s3RetrofitScope, s3RetrofitContext, s3RetrofitArgType, s3RetrofitType, refMaker, true, s3RetrofitFactory as SimpleBindingKodein<Any>.(String) -> Any))
            val httpClientBinder = builder.Bind<Any>(TT(OkHttpClientType()), null)
            val httpClientProvider = OkHttpClientProvider(context)
            val httpClientContext = builder.contextType
            val httpClientScope = builder.scope
            val httpClientType = TT(OkHttpClientTypeToken2())
            // Singleton entries take no argument type. The provider runs on the first lookup, and
            // later lookups return the stored instance.
            httpClientBinder.with(Singleton<Any, Any>(httpClientScope, httpClientContext, httpClientType, refMaker, true, httpClientProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            val s3HttpClientBinder = builder.Bind<Any>(TT(OkHttpClientTypeSecondary()), "S3")
            // The S3 client comes from TrafficTextTopFunction with kind 1, passed here as this
            // binding's no-arg provider.
            val s3HttpClientProvider = TrafficTextTopFunction(context, 1)
            val s3HttpClientContext = builder.contextType
            val s3HttpClientScope = builder.scope
            val s3HttpClientType = TT(OkHttpClientToken())
            s3HttpClientBinder.with(Singleton<Any, Any>(s3HttpClientScope, s3HttpClientContext, s3HttpClientType, refMaker, true, s3HttpClientProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            val lvServiceBinder = builder.Bind<Any>(TT(JsonTypeTokenAlt()), null)
            // ModuleAction with kind 0 here, and RequestHeaderFactory with kind 0 below, are
            // reused as providers, and each captures the Context.
            val lvServiceProvider = ModuleAction(context, 0)
            val lvServiceContext = builder.contextType
            val lvServiceScope = builder.scope
            val lvServiceType = TT(JsonTypeToken())
            lvServiceBinder.with(Singleton<Any, Any>(lvServiceScope, lvServiceContext, lvServiceType, refMaker, true, lvServiceProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            val headerManagerBinder = builder.Bind<Any>(TT(RequestHeaderManagerKey()), null)
            val headerManagerProvider = RequestHeaderManagerFactory(context)
            val headerManagerContext = builder.contextType
            val headerManagerScope = builder.scope
            val headerManagerType = TT(RequestHeaderManagerTypeToken())
            headerManagerBinder.with(Singleton<Any, Any>(headerManagerScope, headerManagerContext, headerManagerType, refMaker, true, headerManagerProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            val requestHeaderBinder = builder.Bind<Any>(TT(RequestHeaderKey()), null)
            val requestHeaderProvider = RequestHeaderFactory(context, 0)
            val requestHeaderContext = builder.contextType
            val requestHeaderScope = builder.scope
            val requestHeaderType = TT(RequestHeaderKey2())
            requestHeaderBinder.with(Singleton<Any, Any>(requestHeaderScope, requestHeaderContext, requestHeaderType, refMaker, true, requestHeaderProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            val groupDriveApiBinder = builder.Bind<Any>(TT(AppHttpClientKey()), "group_drive")
            val groupDriveApiFactory = GroupDriveApiFactory()
            val groupDriveApiContext = builder.contextType
            val groupDriveApiScope = builder.scope
            val groupDriveApiArgType = TT(StringTypeToken())
            val groupDriveApiType = TT(KodeinTypeToken())
            groupDriveApiBinder.with(Multiton<Any, String, Any>(groupDriveApiScope, groupDriveApiContext, groupDriveApiArgType, groupDriveApiType, refMaker, true, groupDriveApiFactory as SimpleBindingKodein<Any>.(String) -> Any))
            // This client shares the group_drive tag with the API Multiton above but has a
            // different bound type, so both bindings can exist together.
            val groupDriveHttpClientBinder = builder.Bind<Any>(TT(OkHttpClientKey3()), "group_drive")
            val groupDriveHttpClientProvider = GroupDriveHttpClientProvider()
            val groupDriveHttpClientContext = builder.contextType
            val groupDriveHttpClientScope = builder.scope
            val groupDriveHttpClientType = TT(OkHttpClientKey4())
            groupDriveHttpClientBinder.with(Singleton<Any, Any>(groupDriveHttpClientScope, groupDriveHttpClientContext, groupDriveHttpClientType, refMaker, true, groupDriveHttpClientProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            val groupDriveHeaderBinder = builder.Bind<Any>(TT(GroupDriveRequestHeaderType2()), "group_drive")
            // BikeEditProviderFunction with kind 2 falls to its else branch and returns a new
            // GroupDriveRequestHeader for the Context. Kodein passes the binding receiver in as
            // obj, and that branch ignores it.
            val groupDriveHeaderProvider = BikeEditProviderFunction(context, 2)
            val groupDriveHeaderContext = builder.contextType
            val groupDriveHeaderScope = builder.scope
            val groupDriveHeaderType = TT(GroupDriveRequestHeaderType())
            // The cast to NoArgSimpleBindingKodein<Any>.() -> Any works because a receiver lambda
            // is a one-argument function at runtime, which matches the (Any?) -> Any? that these
            // classes implement.
            groupDriveHeaderBinder.with(Singleton<Any, Any>(groupDriveHeaderScope, groupDriveHeaderContext, groupDriveHeaderType, refMaker, true, groupDriveHeaderProvider as NoArgSimpleBindingKodein<Any>.() -> Any))
            // The binding path returns Unit. Only kind 0 returns what the fragment update gives
            // back.
            return Unit
        }
        // For kind 0 the target must be a BikeEditFragment and obj a String, or the casts throw
        // ClassCastException.
        return BikeEditFragment.updateManualEngineSize(this.target as BikeEditFragment, obj as String)
    }
}
