package app.di;

/**
 * It holds only the app component, and the reference is stored as given, null included.
 */
public final class SingleComponentHolder {

    public final AppComponent appComponent;

    public SingleComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
