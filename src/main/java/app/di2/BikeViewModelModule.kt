package app.di2

import android.content.Context
import app.di.KodeinModuleFactory
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditContextFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.ContextBoundFunction
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderDialogFunction
import com.sysazo.local.bike.presentation.userlocaiton.store.FragmentIntentHandler
import com.sysazo.local.bike.presentation.userlocaiton.store.ProgressConsumer
import org.kodein.di.Kodein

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
                c(fz.j0_2.b(RouteCacheTypeToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(CredentialStoreKey().superType),
                        null,
                        FragmentIntentHandler(context, 1)
                    )
                )
                c(fz.j0_2.b(SessionStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ContextServiceTypeKey().superType),
                        null,
                        ContextServiceFactory(context = context)
                    )
                )
                c(fz.j0_2.b(ContextSingletonBindKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ContextSingletonTypeKey().superType),
                        null,
                        ContextSingletonCreator(context = context)
                    )
                )
                // ProgressConsumer, like FragmentIntentHandler, takes a positional integer after
                // the context. The value differs between classes, so copy it with the class it
                // belongs to, not from a neighbouring block.
                c(fz.j0_2.b(LocalWriterKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ProgressTypeKey().superType),
                        null,
                        ProgressConsumer(context, 1)
                    )
                )
                c(fz.j0_2.b(MapIconBindKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(MapIconStoreKey().superType),
                        null,
                        ContextBoundServiceFactory(context = context)
                    )
                )
                c(fz.j0_2.b(CampaignBindKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(CampaignStoreKey().superType),
                        null,
                        ContextBoundStoreFactory(context = context)
                    )
                )
                c(fz.j0_2.b(SettingsStoreKey2().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(SettingsStoreAltKey().superType),
                        null,
                        ContextBoundFunction(context, 1)
                    )
                )
                c(fz.j0_2.b(GarageStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(GarageStoreAltKey().superType),
                        null,
                        LocalDatabaseProvider2(context = context)
                    )
                )
                c(fz.j0_2.b(AppStoreAltKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(AppInfoTypeRef().superType),
                        null,
                        AppInfoStoreProvider(context = context)
                    )
                )
                c(fz.j0_2.b(SpotStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(SpotStoreThirdKey().superType),
                        null,
                        MyFolderDialogFunction(context, 1)
                    )
                )
                // BikeEditContextFunction gets 2, while ContextBoundFunction from the same package
                // gets 1. Keep each number tied to its class.
                c(fz.j0_2.b(DorveRenStoreAltKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(BikeEditTypeRef().superType),
                        null,
                        BikeEditContextFunction(context, 2)
                    )
                )
                c(fz.j0_2.b(EventStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(SpotEntityTypeRef().superType),
                        null,
                        PlatformLinkProvider(context = context)
                    )
                )
                c(fz.j0_2.b(StorageTypeRef().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(LocalStoreTypeToken().superType),
                        null,
                        LocalStoreProvider(context = context)
                    )
                )
                // SpotTypeRef carries ContextStore, so the second type of this pair is
                // ContextStore, whatever the spot name suggests.
                c(fz.j0_2.b(SpotRepositoryTypeRef().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(SpotTypeRef().superType),
                        null,
                        LocalDatabaseProvider(context = context)
                    )
                )
                c(fz.j0_2.b(ServiceContextBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ServiceContextTypeToken().superType),
                        null,
                        ServiceContextProvider(context = context)
                    )
                )
                // FavoriteSpotTypeRef carries DebugPreference, so the first type of this pair is
                // DebugPreference, not a spot type.
                c(fz.j0_2.b(FavoriteSpotTypeRef().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(DataServiceTypeToken().superType),
                        null,
                        DataServiceContextProvider(context = context)
                    )
                )
                c(fz.j0_2.b(SettingsServiceBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(SettingsServiceTypeToken().superType),
                        null,
                        SettingsServiceContextProvider(context = context)
                    )
                )
                c(fz.j0_2.b(ModuleFactoryBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ModuleFactoryTypeToken().superType),
                        null,
                        KodeinModuleFactory(context, 1)
                    )
                )
                c(fz.j0_2.b(ChatBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ServiceTypeToken().superType),
                        null,
                        ChatContextSingletonFactory(context = context)
                    )
                )
                c(fz.j0_2.b(RepositoryTypeToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(PreferenceStoreKey2().superType),
                        null,
                        RouteSearchContextFactory(context = context)
                    )
                )
                c(fz.j0_2.b(ClientTypeToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(CacheStoreKey2().superType),
                        null,
                        AppContextProvider(context = context)
                    )
                )
                // The androidx.room classes here are called like the rest, with the context and an
                // integer. The integer is 2 for e0_2 and 1 for z_2 and f0_2.
                c(fz.j0_2.b(StorageKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(DatabaseServiceTypeToken().superType),
                        null,
                        androidx.room.z_2(context, 1)
                    )
                )
                c(fz.j0_2.b(ConfigStoreKey().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ContextBoundTypeToken().superType),
                        null,
                        ContextBoundProvider(context = context)
                    )
                )
                c(fz.j0_2.b(ContextBoundAltBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(ContextBoundAltTypeToken().superType),
                        null,
                        ContextBoundProviderAlt(context = context)
                    )
                )
                c(fz.j0_2.b(AppStateBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(AppStateStoreType().superType),
                        null,
                        androidx.room.e0_2(context, 2)
                    )
                )
                c(fz.j0_2.b(SessionBindToken().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(SessionStoreType().superType),
                        null,
                        androidx.room.f0_2(context, 1)
                    )
                )
                c(fz.j0_2.b(CacheStoreType().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(FeatureStoreAltTypeToken().superType),
                        null,
                        ContextStoreProvider(context = context)
                    )
                )
                // PreferenceStoreKey3 and PreferenceStoreKey are distinct classes, and the suffix
                // is part of which key is meant.
                c(fz.j0_2.b(PreferenceStoreKey3().superType), null).a(
                    org.kodein.di.bindings.Singleton(
                        d(),
                        a(),
                        fz.j0_2.b(PreferenceStoreKey().superType),
                        null,
                        LocalStoreProvider2(context = context)
                    )
                )
            }
        }
    }
}
