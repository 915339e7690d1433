/*
 * Returns the same DialogParams instance held by a DialogDependencies on every get, so all callers
 * share that one object. A null value makes Dagger's check throw NullPointerException.
 */
package inject;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class DialogParamsProvider implements Provider {

    public final DialogDependencies dependencies;

    public DialogParamsProvider(DialogDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        DialogParams params = dependencies.params;
        dagger.internal.Preconditions.checkNotNullFromProvides(params);
        return params;
    }
}
