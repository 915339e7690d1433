/*
 * Abstract base joining Hilt's view model component and factory entry point interfaces.
 */
package app.di;

public abstract class ComponentBase2 implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {


}
