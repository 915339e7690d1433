package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.content.Context
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopFunction
import app.di2.ApiClientKey
import app.di2.AppHttpClientKey
import app.di2.GroupDriveApiFactory
import app.di2.GroupDriveHttpClientProvider
import app.di2.GroupDriveRequestHeaderType
import app.di2.GroupDriveRequestHeaderType2
import app.di2.HttpClientKey
import app.di2.JsonTypeToken
import app.di2.KodeinTypeToken
import app.di2.LvServiceTypeKey
import app.di2.MapDataTypeToken
import app.di2.ModuleAction
import app.di2.NamedRetrofitFactory
import app.di2.NamedS3RetrofitFactory
import app.di2.OkHttpClientKey2
import app.di2.OkHttpClientKey3
import app.di2.OkHttpClientKey4
import app.di2.OkHttpClientProvider
import app.di2.OkHttpClientToken
import app.di2.OkHttpClientTypeToken2
import app.di2.RequestHeaderFactory
import app.di2.RequestHeaderKey
import app.di2.RequestHeaderKey2
import app.di2.RequestHeaderManagerFactory
import app.di2.RequestHeaderManagerKey
import app.di2.RequestHeaderManagerTypeToken
import notification.S3ServiceTypeRef
import app.di2.ServiceLocatorTypeRef
import app.di2.StringType
import app.di2.StringTypeRef
import app.di2.StringTypeToken
import org.kodein.di.TT
import app.di.bindings.o0_2
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Multiton
import org.kodein.di.Kodein

/** Shared lambda body; [kind] selects which lambda it stands for. */
class BikeEditModuleInit(
    @JvmField val TemplateCoreView: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        // A non-zero kind treats obj as a Kodein builder and registers the network bindings for
        // the captured Context. Kind 0 updates the fragment's engine size.
        if (this.kind != 0) {
            val context = this.TemplateCoreView as Context
            val builder = obj as Kodein.Builder
            val typeTokenSpec = MapDataTypeToken()
            // Each binding repeats the same steps. A binder is keyed by a type token and an
            // optional tag, and its entry is built from builder.d(), builder.a(), the bound type
            // tokens and the one shared refMaker. Multiton entries also take an argument type token;
            // Singleton entries do not.
            val retrofitBinder = builder.c(TT(typeTokenSpec.getSuperType()), null)
            val retrofitFactory = NamedRetrofitFactory()
            val retrofitContext = builder.d()
            val retrofitScope = builder.a()
            val retrofitArgType = TT(StringTypeRef().getSuperType())
            val retrofitType = TT(ServiceLocatorTypeRef().getSuperType())
            val refMaker = o0_2.a
            retrofitBinder.a(Multiton(retrofitContext, retrofitScope, retrofitArgType, retrofitType, refMaker, retrofitFactory))
            // The tag is part of the binding key, so lookups must pass "S3" to reach this entry
            // rather than the untagged one.
            val s3RetrofitBinder = builder.c(TT(ApiClientKey().getSuperType()), "S3")
            val s3RetrofitFactory = NamedS3RetrofitFactory()
            val s3RetrofitContext = builder.d()
            val s3RetrofitScope = builder.a()
            val s3RetrofitArgType = TT(StringType().getSuperType())
            val s3RetrofitType = TT(S3ServiceTypeRef().getSuperType())
            s3RetrofitBinder.a(Multiton(s3RetrofitContext, s3RetrofitScope, s3RetrofitArgType, s3RetrofitType, refMaker, s3RetrofitFactory))
            val httpClientBinder = builder.c(TT(HttpClientKey().getSuperType()), null)
            val httpClientProvider = OkHttpClientProvider(context)
            val httpClientContext = builder.d()
            val httpClientScope = builder.a()
            val httpClientType = TT(OkHttpClientTypeToken2().getSuperType())
            httpClientBinder.a(Singleton(httpClientContext, httpClientScope, httpClientType, refMaker, httpClientProvider))
            val s3HttpClientBinder = builder.c(TT(OkHttpClientKey2().getSuperType()), "S3")
            // Providers are only constructed here. Each one captures the Context and is invoked
            // later by Kodein, not during this registration.
            val s3HttpClientProvider = TrafficTextTopFunction(context, 1)
            val s3HttpClientContext = builder.d()
            val s3HttpClientScope = builder.a()
            val s3HttpClientType = TT(OkHttpClientToken().getSuperType())
            s3HttpClientBinder.a(Singleton(s3HttpClientContext, s3HttpClientScope, s3HttpClientType, refMaker, s3HttpClientProvider))
            val lvServiceBinder = builder.c(TT(LvServiceTypeKey().getSuperType()), null)
            val lvServiceProvider = ModuleAction(context, 0)
            val lvServiceContext = builder.d()
            val lvServiceScope = builder.a()
            val lvServiceType = TT(JsonTypeToken().getSuperType())
            lvServiceBinder.a(Singleton(lvServiceContext, lvServiceScope, lvServiceType, refMaker, lvServiceProvider))
            val headerManagerBinder = builder.c(TT(RequestHeaderManagerKey().getSuperType()), null)
            val headerManagerProvider = RequestHeaderManagerFactory(context)
            val headerManagerContext = builder.d()
            val headerManagerScope = builder.a()
            val headerManagerType = TT(RequestHeaderManagerTypeToken().getSuperType())
            headerManagerBinder.a(Singleton(headerManagerContext, headerManagerScope, headerManagerType, refMaker, headerManagerProvider))
            val requestHeaderBinder = builder.c(TT(RequestHeaderKey().getSuperType()), null)
            val requestHeaderProvider = RequestHeaderFactory(context, 0)
            val requestHeaderContext = builder.d()
            val requestHeaderScope = builder.a()
            val requestHeaderType = TT(RequestHeaderKey2().getSuperType())
            requestHeaderBinder.a(Singleton(requestHeaderContext, requestHeaderScope, requestHeaderType, refMaker, requestHeaderProvider))
            // The same "group_drive" tag is used by the three bindings below. Renaming it in one
            // place separates that binding from the other two.
            val groupDriveApiBinder = builder.c(TT(AppHttpClientKey().getSuperType()), "group_drive")
            val groupDriveApiFactory = GroupDriveApiFactory()
            val groupDriveApiContext = builder.d()
            val groupDriveApiScope = builder.a()
            val groupDriveApiArgType = TT(StringTypeToken().getSuperType())
            val groupDriveApiType = TT(KodeinTypeToken().getSuperType())
            groupDriveApiBinder.a(Multiton(groupDriveApiContext, groupDriveApiScope, groupDriveApiArgType, groupDriveApiType, refMaker, groupDriveApiFactory))
            val groupDriveHttpClientBinder = builder.c(TT(OkHttpClientKey3().getSuperType()), "group_drive")
            val groupDriveHttpClientProvider = GroupDriveHttpClientProvider()
            val groupDriveHttpClientContext = builder.d()
            val groupDriveHttpClientScope = builder.a()
            val groupDriveHttpClientType = TT(OkHttpClientKey4().getSuperType())
            groupDriveHttpClientBinder.a(Singleton(groupDriveHttpClientContext, groupDriveHttpClientScope, groupDriveHttpClientType, refMaker, groupDriveHttpClientProvider))
            val groupDriveHeaderBinder = builder.c(TT(GroupDriveRequestHeaderType2().getSuperType()), "group_drive")
            // Kind 2 of BikeEditProviderFunction ignores its argument and returns a new
            // GroupDriveRequestHeader built from the captured Context.
            val groupDriveHeaderProvider = BikeEditProviderFunction(context, 2)
            val groupDriveHeaderContext = builder.d()
            val groupDriveHeaderScope = builder.a()
            val groupDriveHeaderType = TT(GroupDriveRequestHeaderType().getSuperType())
            groupDriveHeaderBinder.a(Singleton(groupDriveHeaderContext, groupDriveHeaderScope, groupDriveHeaderType, refMaker, groupDriveHeaderProvider))
            // The builder is configured in place, so Unit is the only result.
            return Unit
        }
        // A non-String obj throws ClassCastException here.
        return BikeEditFragment.updateManualEngineSize(this.TemplateCoreView as BikeEditFragment, obj as String)
    }
}
