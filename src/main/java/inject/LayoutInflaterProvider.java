/*
 * Asks the Application held in a DialogDependencies for the layout inflater system service on each
 * get and casts the result to LayoutInflater. A null service makes Dagger's check throw
 * NullPointerException.
 */
package inject;

import android.view.LayoutInflater;

import dagger.internal.Provider;

public final class LayoutInflaterProvider implements Provider {

    public final DialogDependencies dependencies;

    public LayoutInflaterProvider(DialogDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        LayoutInflater systemService = (LayoutInflater) dependencies.application.getSystemService("layout_inflater");
        dagger.internal.Preconditions.checkNotNullFromProvides(systemService);
        return systemService;
    }
}
