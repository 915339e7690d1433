package app.di;

/**
 * This is a fixed pairing, and neither reference is checked, so null passes through.
 */
public final class ComponentPair {

    public final AppComponent appComponent;

    /**
     * SingletonComponent.getComponents fills this with the SingletonComponent itself.
     */
    public final SingletonComponent activityComponent;

    public ComponentPair(AppComponent appComponent, SingletonComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
