/*
 * Gathers the SavedStateHandle and ViewModelLifecycle given for one view model, then build() makes
 * a ViewModelFactory on the two components passed to the constructor. Both setters must run before
 * build(), which checks each of them. Only the handle goes on to the factory; the lifecycle is
 * checked but not passed on.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view model component (ViewModelFactory) on the app component and the
 * activity-retained component, with the SavedStateHandle of the view model being created.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final AppComponent appComponent;

    public final SingletonComponent activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(AppComponent appComponent, SingletonComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull rejects null right away, so a missing handle fails at this setter rather
        // than later.
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelFactory build() {
        // checkBuilderRequirement throws IllegalStateException, naming the class, when its setter
        // was never called.
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelFactory(appComponent, activityRetainedComponent, savedStateHandle);
    }
}
