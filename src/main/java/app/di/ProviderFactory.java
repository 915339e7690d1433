package app.di;

public final class ProviderFactory {

    @SuppressWarnings("unchecked")
    public static dagger.internal.Provider create(AppComponent appComponent, int id) {
        return dagger.internal.DoubleCheck.a(new AppComponent.SwitchingProvider<>(appComponent, id));
    }
}
