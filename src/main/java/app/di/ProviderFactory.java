/*
 * Wraps AppComponent.SwitchingProvider for id in DoubleCheck, so its value is built once.
 */
package app.di;

public final class ProviderFactory {

    public static <T> dagger.internal.Provider<T> create(AppComponent appComponent, int id) {
        return dagger.internal.DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(appComponent, id));
    }
}
