/*
 * Returns the Application held by an ApplicationHolder on each get. A null application makes
 * Dagger's checkNotNullFromProvides throw NullPointerException instead of being returned.
 */
package inject;

import android.app.Application;

import dagger.internal.Provider;

public final class ApplicationProvider implements Provider {

    public final ApplicationHolder holder;

    public ApplicationProvider(ApplicationHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        Application application = holder.application;
        dagger.internal.Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
