/*
 * Zero-argument function that builds a new ZoomRestorer on every call, wiring a
 * NavigationSettingUseCase from the dependency scope together with the stored map fragment and
 * navigation view. The use case is found by turning a type token into a type key, asking
 * ProviderFactories for a provider in the scope and forcing the returned Lazy.
 */
package app.kodein2;

import app.di.bindings.AuthAppDependenciesKt;
import app.di.bindings.KodeinAware;
import app.di.bindings.LazyProvider;
import app.di.bindings.ProviderFactories;
import app.di.bindings.TypeKey;
import app.di.bindings.TypeToken;
import app.map.control.ZoomRestorer;

import com.sysazo.local.bike.usecase.NavigationSettingUseCase;
import com.sysazo.map.MapFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import navigation.view.NavigationView;

public final class NavigationSettingFactory implements Function0 {

    public final KodeinAware scope;

    public final MapFragment mapFragment;

    public final NavigationView routeSource;

    public NavigationSettingFactory(KodeinAware scope, MapFragment mapFragment,
            NavigationView routeSource) {
        this.scope = scope;
        this.mapFragment = mapFragment;
        this.routeSource = routeSource;
    }

    @Override // Function0
    public Object invoke() {
        TypeToken<NavigationSettingUseCase> typeToken = new NavigationSettingUseCaseTypeToken();
        KProperty[] kPropertyArr = AuthAppDependenciesKt.delegatedProperties;
        TypeKey typeKeys = AuthAppDependenciesKt.typeKeyOf(typeToken.getSuperType());
        LazyProvider lazyProvider = ProviderFactories.provider(scope, typeKeys);
        KProperty<Object> property = Accessory.delegatedProperties[0];
        // provide(null) only returns a Lazy; getValue() on the next line does the lookup, and the
        // cast throws ClassCastException if the binding yields another type.
        Lazy providerResolution = lazyProvider.provide(null);
        return new ZoomRestorer((NavigationSettingUseCase) providerResolution.getValue(), mapFragment, routeSource);
    }
}
