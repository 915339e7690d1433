package app.di;

public final class ProviderFactory {

    @SuppressWarnings("unchecked")
    public static nw.d_2 create(AppComponent appComponent, int id) {
        return nw.a_2.a(new AppComponent.SwitchingProvider<>(appComponent, id));
    }
}
