package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component on the app component; the service passed in is not kept.
 */
public final class ServiceComponentHolder implements ServiceComponentBuilder {

    public final AppComponent appComponent;

    public ServiceComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentHolder service(Service service) {
        return this;
    }

    @Override
    public DorveRenServiceInjector build() {
        return new DorveRenServiceInjector(appComponent);
    }
}
