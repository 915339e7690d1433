/*
 * Returns the DialogHost stored in a DialogDependencies, rereading the field on each get. A null
 * host makes Dagger's checkNotNullFromProvides throw NullPointerException.
 */
package inject;

import dialoghost.DialogHost;
import dagger.internal.Provider;

public final class DialogHostProvider implements Provider {

    public final DialogDependencies dependencies;

    public DialogHostProvider(DialogDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        DialogHost host = dependencies.host;
        dagger.internal.Preconditions.checkNotNullFromProvides(host);
        return host;
    }
}
