/*
 * Declares no members; it only gathers the Hilt activity-component interfaces and
 * RootActivityCallback into one abstract type for concrete components to extend.
 */
package app.di;

import app.root.callbacks.RootActivityCallback;

public abstract class ComponentBase implements dagger.hilt.android.components.ActivityComponent, RootActivityCallback, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
