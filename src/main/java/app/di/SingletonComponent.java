package app.di;

public final class SingletonComponent extends ComponentBaseExtra {

    public final AppComponent appComponent;

    /**
     * This is the same object as this. activityComponentBuilder passes it as the activity side of the pair.
     */
    public final SingletonComponent self = this;

    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> serviceProvider;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.serviceProvider = dagger.internal.DoubleCheck.provider(new SingletonComponent.SwitchingProvider<>());
    }

    @Override
    public ComponentPair activityComponentBuilder() {
        return new ComponentPair(appComponent, self);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // After erasure the cast to ActivityRetainedLifecycle happens here, so a mismatching T from SwitchingProvider
        // throws at this return.
        return serviceProvider.get();
    }

    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // T is ignored and a fresh dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl is built on every call. The unchecked cast is not
            // checked at this point.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
