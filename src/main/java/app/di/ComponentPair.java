package app.di;

/**
 * This is a fixed pairing, and neither reference is checked, so null passes through.
 */
public final class ComponentPair implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponent appComponent;

    /**
     * SingletonComponent.activityComponentBuilder fills this with the SingletonComponent itself.
     */
    public final SingletonComponent activityComponent;

    public ComponentPair(AppComponent appComponent, SingletonComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The activity is not kept: the root activity component is built on the two components alone.
     */
    @Override
    public ComponentPair activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public RootActivityComponent build() {
        return new RootActivityComponent(appComponent, activityComponent);
    }
}
