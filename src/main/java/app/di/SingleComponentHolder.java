package app.di;

/**
 * It holds only the app component, and the reference is stored as given, null included.
 */
public final class SingleComponentHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public SingleComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The saved state holder is not kept; the activity-retained component is built on the app
     * component alone.
     */
    @Override
    public SingleComponentHolder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public SingletonComponent build() {
        return new SingletonComponent(appComponent);
    }
}
