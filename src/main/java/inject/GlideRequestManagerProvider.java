/*
 * Returns a Glide RequestManager bound to the Application that the ContextProvider yields, so
 * image loads follow the application lifecycle. The provider must yield an Application or the cast
 * fails. A null manager makes Dagger's check throw NullPointerException.
 */
package inject;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import appcontext.ContextProvider;
import dagger.internal.Provider;

public final class GlideRequestManagerProvider implements Provider {

    public final ContextProvider applicationProvider;

    public GlideRequestManagerProvider(ItemClickListener module, ContextProvider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        RequestManager manager = Glide.with((Application) applicationProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
