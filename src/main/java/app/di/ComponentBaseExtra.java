package app.di;

/**
 * Like ComponentBase, it adds no members. Both implement dagger.hilt.internal.GeneratedComponent, so either can be used where that
 * type is expected.
 */
public abstract class ComponentBaseExtra implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
