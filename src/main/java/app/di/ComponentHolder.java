package app.di;

/**
 * It stores the app component and the root activity subcomponent as given, without null checks.
 */
public final class ComponentHolder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final AppComponent appComponent;

    public final RootActivityComponent subcomponent;

    public ComponentHolder(AppComponent appComponent, SingletonComponent activityComponent, RootActivityComponent subcomponent) {
        this.appComponent = appComponent;
        this.subcomponent = subcomponent;
    }

    /**
     * The fragment is not kept: the fragment component is built on the app component and the root
     * activity component alone.
     */
    @Override
    public ComponentHolder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public FragmentInjectorImpl build() {
        return new FragmentInjectorImpl(appComponent, subcomponent);
    }
}
