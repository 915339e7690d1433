package app.di;

/**
 * It stores the app component and the root activity subcomponent as given, without null checks.
 */
public final class ComponentHolder {

    public final AppComponent appComponent;

    public final RootActivityComponent subcomponent;

    public ComponentHolder(AppComponent appComponent, SingletonComponent activityComponent, RootActivityComponent subcomponent) {
        this.appComponent = appComponent;
        this.subcomponent = subcomponent;
    }
}
