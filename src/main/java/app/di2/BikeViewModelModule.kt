/*
 * Registers Context-based singletons into the Kodein builder it is invoked with, one binding per
 * stored type. The Context given to the constructor is captured by each creator. A creator is one
 * of three kinds: a provider class built with that Context, a lambda that constructs a class from
 * it directly, or a lambda that passes the binding receiver to a function object and casts the
 * result. Registration creates nothing, because Kodein runs a creator at the first retrieval of
 * its bound type in the scope. So invoke must run while the container is being built, before any
 * lookup of these types.
 */
package app.di2

import android.content.Context
import app.di.KodeinModuleFactory
import app.settings.ContextBox
import app.settings.ContextHolder
import app.settings.ContextHolder2
import app.settings.ContextWrapper2
import app.settings.ContextKeeper
import app.settings.LastLocationPrefs
import app.settings.MapSettingsStore
import app.settings.NaviPrefs
import app.settings.RecommendedPrefs
import app.settings.SettingsHolder
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditContextFunction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.ContextBoundFunction
import org.kodein.di.Kodein
import org.kodein.di.TT

/**
 * The creators registered by invoke capture this Context, so the container keeps a reference to it
 * through them for as long as it holds the bindings.
 */
class BikeViewModelModule(
    private val context: Context,
) : Function1<Kodein.Builder, Unit> {
    /**
     * Only registers bindings. Each creator runs later, on the first retrieval of its type, and
     * sync=true makes concurrent first retrievals share one creation. Invoking this twice on one
     * builder binds each type again, which Kodein rejects unless overriding is allowed.
     */
    override fun invoke(builder: Kodein.Builder) {
        // Inside with(builder) the bare Bind, scope and contextType resolve against the builder
        // before this class.
        with(builder) {
            // The lambda parameter shadows the property with the same reference, so all providers
            // get the one Context from the constructor. Each block pairs the type carried by one
            // key class with a second key class carrying the same type and a provider; TT of a key
            // class keeps its type argument, so the bound type, the created type and the provider's
            // result are checked against each other. Providers written as Function1<Any?, Any?>
            // are called inside a creator that casts their result to that type. The null tag, null
            // overrides, null ref maker and sync=true are passed the same way in every block.
            context.let { context ->
                Bind(TT(RouteCacheTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(AccountPrefsType()),
                        null,
                        true,
                        CycleContextSingletonFactory(context)
                    )
                )
                // ContextServiceFactory is constructed now and stored as the creator. It is called
                // with the binding receiver only when the bound type is first retrieved.
                Bind(TT(AppPrefsType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SharedStoreType()),
                        null,
                        true,
                        ContextServiceFactory(context = context)
                    )
                )
                // with() accepts the pair only when the created type is the bound type or a
                // subtype of it. The two key classes differ, so their type arguments, not their
                // names, must agree.
                Bind(TT(ContextOwnerTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(ContextOwnerTypeToken2()),
                        null,
                        true,
                        ContextSingletonCreator(context = context)
                    )
                )
                // Where no provider class stands for a stored type, the creator is a lambda that
                // builds it from the context, as the provider classes do.
                Bind(TT(MapSettingsStoreType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SpotHistoryStoreKey()),
                        null,
                        true,
                        { MapSettingsStore(context) }
                    )
                )
                // UserTypeRef carries ElnoRixSettings, so this singleton answers lookups of
                // ElnoRixSettings. MapIconStoreKey gives the created type.
                Bind(TT(UserTypeRef()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(MapIconStoreKey()),
                        null,
                        true,
                        ContextBoundServiceFactory(context = context)
                    )
                )
                // Lookups match the carried type, not the key class, so any other key class with
                // the same type argument resolves to this same singleton.
                Bind(TT(RoutePrefsTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(CampaignStoreKey()),
                        null,
                        true,
                        ContextBoundStoreFactory(context = context)
                    )
                )
                // The 1 is passed to ContextBoundFunction as given. The cast to NaviPrefs fails at
                // first retrieval if the call returns null or another type.
                Bind(TT(SettingsStoreKey2()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SettingsStoreAltKey()),
                        null,
                        true,
                        { ContextBoundFunction(context, 1)(this) as NaviPrefs }
                    )
                )
                // A new LocalDatabaseProvider2 is built inside the lambda, but the lambda runs
                // only once per singleton, so one provider object is made per scope.
                Bind(TT(GarageStoreKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(GarageStoreAltKey()),
                        null,
                        true,
                        { LocalDatabaseProvider2(context = context)(this) as ContextWrapper2 }
                    )
                )
                // AppInfoStoreProvider gets the binding receiver, and the result must be a
                // ContextHolder or the first retrieval throws.
                Bind(TT(AppStoreAltKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(AppStoreKey()),
                        null,
                        true,
                        { AppInfoStoreProvider(context = context)(this) as ContextHolder }
                    )
                )
                // ContextHolder2 is built straight from the captured context, and the binding
                // receiver is not used.
                Bind(TT(SpotStoreKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SpotStoreThirdKey()),
                        null,
                        true,
                        { ContextHolder2(context) }
                    )
                )
                // The 2 goes to BikeEditContextFunction unchanged. The created instance is
                // whatever that call returns, checked only by the cast to LastLocationPrefs.
                Bind(TT(DorveRenStoreAltKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(DorveRenStoreKey()),
                        null,
                        true,
                        { BikeEditContextFunction(context, 2)(this) as LastLocationPrefs }
                    )
                )
                // PlatformLinkProvider takes the context by the parameter name context, while
                // ContextStoreProvider and LocalStoreProvider2 below take it as appContext.
                Bind(TT(EventStoreKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SpotEntityTypeRef()),
                        null,
                        true,
                        PlatformLinkProvider(context = context)
                    )
                )
                // Dropping a block unbinds its type. Lookups of that type then fail when they run,
                // not when the container is built.
                Bind(TT(StorageTypeRef()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(ConstantsType()),
                        null,
                        true,
                        LocalStoreProvider(context = context)
                    )
                )
                // SpotTypeRef carries ContextStore, so LocalDatabaseProvider must produce a
                // ContextStore. The bound type comes from SpotRepositoryTypeRef.
                Bind(TT(SpotRepositoryTypeRef()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SpotTypeRef()),
                        null,
                        true,
                        LocalDatabaseProvider(context = context)
                    )
                )
                // The two tokens are separate classes, and with() accepts them only because their
                // type arguments agree.
                Bind(TT(SortDefaultsTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SortDefaultsTypeToken2()),
                        null,
                        true,
                        ServiceContextProvider(context = context)
                    )
                )
                // FavoriteSpotTypeRef carries DebugPreference, so this singleton answers
                // DebugPreference lookups. UrlModules.SpotTypeSecondRef carries that type too and
                // resolves here when both are in one container.
                Bind(TT(FavoriteSpotTypeRef()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(DebugPreferenceTypeToken()),
                        null,
                        true,
                        DataServiceContextProvider(context = context)
                    )
                )
                // One key class gives both the bound and the created type here, so the two cannot
                // drift apart.
                Bind(TT(MainBikePrefsType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(MainBikePrefsType()),
                        null,
                        true,
                        SettingsServiceContextProvider(context = context)
                    )
                )
                // KodeinModuleFactory gets the 1 as given and the binding receiver as its
                // argument, and the result must cast to RecommendedPrefs.
                Bind(TT(RecommendedPrefsToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(RecommendedPrefsTypeToken()),
                        null,
                        true,
                        { KodeinModuleFactory(context, 1)(this) as RecommendedPrefs }
                    )
                )
                // ChatContextSingletonFactory is the creator object, built once at registration
                // and called at first retrieval.
                Bind(TT(AppContextTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(ServiceTypeToken()),
                        null,
                        true,
                        ChatContextSingletonFactory(context = context)
                    )
                )
                Bind(TT(RepositoryTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(PreferenceStoreKey2()),
                        null,
                        true,
                        RouteSearchContextFactory(context = context)
                    )
                )
                Bind(TT(ClientTypeToken()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(CacheStoreKey2()),
                        null,
                        true,
                        AppContextProvider(context = context)
                    )
                )
                // ExperimentalRepositoryModule looks up the type carried by ContextKeeperType. It
                // finds this singleton only if StorageKey carries that same type, since lookups
                // match the bound type.
                Bind(TT(StorageKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(ContextKeeperType()),
                        null,
                        true,
                        { ContextKeeper(context) }
                    )
                )
                Bind(TT(ConfigStoreKey()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SettingsInitType()),
                        null,
                        true,
                        ContextBoundProvider(context = context)
                    )
                )
                Bind(TT(GasPriceFilterPrefsType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(GasPriceFilterPrefsTypeSecondary()),
                        null,
                        true,
                        ContextBoundProviderAlt(context = context)
                    )
                )
                // Bound and created types share AppStateStoreType, and SettingsHolder is built
                // directly from the context.
                Bind(TT(AppStateStoreType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(AppStateStoreType()),
                        null,
                        true,
                        { SettingsHolder(context) }
                    )
                )
                // ContextBox is constructed from the captured context, with no provider class in
                // between.
                Bind(TT(ContextBoxType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(SessionStoreType()),
                        null,
                        true,
                        { ContextBox(context) }
                    )
                )
                // The provider takes the context under the name appContext. Only the parameter
                // name differs, and it is the same Context object.
                Bind(TT(CacheStoreType()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(FeatureStoreAltTypeToken()),
                        null,
                        true,
                        ContextStoreProvider(appContext = context)
                    )
                )
                // PreferenceStoreKey3 and LocalStoreKey are distinct classes carrying the same
                // stored type.
                Bind(TT(PreferenceStoreKey3()), null, null).with(
                    org.kodein.di.bindings.Singleton(
                        scope,
                        contextType,
                        TT(LocalStoreKey()),
                        null,
                        true,
                        LocalStoreProvider2(appContext = context)
                    )
                )
            }
        }
    }
}
