package app.di2

import android.content.Context
import app.di.KodeinModuleFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditContextFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.ContextBoundFunction
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderDialogFunction
import com.sysazo.local.bike.presentation.userlocaiton.store.FragmentIntentHandler
import com.sysazo.local.bike.presentation.userlocaiton.store.ProgressConsumer
import org.kodein.di.Kodein
import org.kodein.di.TT

/**
 * Kodein module body for bindings that need a Context. It is a Function1 of Kodein.Builder
 * returning Unit, so an instance fits wherever a builder init function is expected. The Context
 * given here is kept for the object's whole life and handed to every provider below.
 */
class BikeViewModelModule(
    private val context: Context,
) : Function1<Kodein.Builder, Unit> {
    /**
     * Each call repeats every registration below on the given builder and builds new provider
     * objects, so two calls never share a provider instance.
     */
    override fun invoke(builder: Kodein.Builder) {
        // Inside with(builder) the bare calls c(), d() and a() resolve against the builder before
        // this class.
        with(builder) {
            // The lambda parameter shadows the property with the same reference, so all providers
            // get the one Context from the constructor. Each block pairs the type carried by one
            // key class, read through superType, with a second key class and a provider. The null
            // arguments are passed the same way in every block.
            context.let { context ->
                c(TT(RouteCacheTypeToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(CredentialStoreKey().superType),
                        null,
                        FragmentIntentHandler(context, 1)
                    )
                )
                c(TT(SessionStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ContextServiceTypeKey().superType),
                        null,
                        ContextServiceFactory(context = context)
                    )
                )
                c(TT(ContextSingletonBindKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ContextSingletonTypeKey().superType),
                        null,
                        ContextSingletonCreator(context = context)
                    )
                )
                // ProgressConsumer, like FragmentIntentHandler, takes a positional integer after
                // the context. The value differs between classes, so copy it with the class it
                // belongs to, not from a neighbouring block.
                c(TT(LocalWriterKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ProgressTypeKey().superType),
                        null,
                        ProgressConsumer(context, 1)
                    )
                )
                c(TT(MapIconBindKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(MapIconStoreKey().superType),
                        null,
                        ContextBoundServiceFactory(context = context)
                    )
                )
                c(TT(CampaignBindKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(CampaignStoreKey().superType),
                        null,
                        ContextBoundStoreFactory(context = context)
                    )
                )
                c(TT(SettingsStoreKey2().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(SettingsStoreAltKey().superType),
                        null,
                        ContextBoundFunction(context, 1)
                    )
                )
                c(TT(GarageStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(GarageStoreAltKey().superType),
                        null,
                        LocalDatabaseProvider2(context = context)
                    )
                )
                c(TT(AppStoreAltKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(AppInfoTypeRef().superType),
                        null,
                        AppInfoStoreProvider(context = context)
                    )
                )
                c(TT(SpotStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(SpotStoreThirdKey().superType),
                        null,
                        MyFolderDialogFunction(context, 1)
                    )
                )
                // BikeEditContextFunction gets 2, while ContextBoundFunction from the same package
                // gets 1. Keep each number tied to its class.
                c(TT(DorveRenStoreAltKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(BikeEditTypeRef().superType),
                        null,
                        BikeEditContextFunction(context, 2)
                    )
                )
                c(TT(EventStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(SpotEntityTypeRef().superType),
                        null,
                        PlatformLinkProvider(context = context)
                    )
                )
                c(TT(StorageTypeRef().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(LocalStoreTypeToken().superType),
                        null,
                        LocalStoreProvider(context = context)
                    )
                )
                // SpotTypeRef carries ContextStore, so the second type of this pair is
                // ContextStore, whatever the spot name suggests.
                c(TT(SpotRepositoryTypeRef().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(SpotTypeRef().superType),
                        null,
                        LocalDatabaseProvider(context = context)
                    )
                )
                c(TT(ServiceContextBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ServiceContextTypeToken().superType),
                        null,
                        ServiceContextProvider(context = context)
                    )
                )
                // FavoriteSpotTypeRef carries DebugPreference, so the first type of this pair is
                // DebugPreference, not a spot type.
                c(TT(FavoriteSpotTypeRef().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(DataServiceTypeToken().superType),
                        null,
                        DataServiceContextProvider(context = context)
                    )
                )
                c(TT(SettingsServiceBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(SettingsServiceTypeToken().superType),
                        null,
                        SettingsServiceContextProvider(context = context)
                    )
                )
                c(TT(ModuleFactoryBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ModuleFactoryTypeToken().superType),
                        null,
                        KodeinModuleFactory(context, 1)
                    )
                )
                c(TT(ChatBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ServiceTypeToken().superType),
                        null,
                        ChatContextSingletonFactory(context = context)
                    )
                )
                c(TT(RepositoryTypeToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(PreferenceStoreKey2().superType),
                        null,
                        RouteSearchContextFactory(context = context)
                    )
                )
                c(TT(ClientTypeToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(CacheStoreKey2().superType),
                        null,
                        AppContextProvider(context = context)
                    )
                )
                // The androidx.room classes here are called like the rest, with the context and an
                // integer. The integer is 2 for e0_2 and 1 for z_2 and f0_2.
                c(TT(StorageKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(DatabaseServiceTypeToken().superType),
                        null,
                        androidx.room.z_2(context, 1)
                    )
                )
                c(TT(ConfigStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ContextBoundTypeToken().superType),
                        null,
                        ContextBoundProvider(context = context)
                    )
                )
                c(TT(ContextBoundAltBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(ContextBoundAltTypeToken().superType),
                        null,
                        ContextBoundProviderAlt(context = context)
                    )
                )
                c(TT(AppStateBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(AppStateStoreType().superType),
                        null,
                        androidx.room.e0_2(context, 2)
                    )
                )
                c(TT(SessionBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(SessionStoreType().superType),
                        null,
                        androidx.room.f0_2(context, 1)
                    )
                )
                c(TT(CacheStoreType().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(FeatureStoreAltTypeToken().superType),
                        null,
                        ContextStoreProvider(context = context)
                    )
                )
                // PreferenceStoreKey3 and PreferenceStoreKey are distinct classes, and the suffix
                // is part of which key is meant.
                c(TT(PreferenceStoreKey3().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        TT(PreferenceStoreKey().superType),
                        null,
                        LocalStoreProvider2(context = context)
                    )
                )
            }
        }
    }
}
