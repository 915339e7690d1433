package app.module;

import com.sysazo.local.bike.Hilt_BikeApplication;

/**
 * The application module of the app component (Hilt's ApplicationContextModule): it keeps the
 * application the component was created for.
 */
public final class HiltApplicationHolder {

    public final Hilt_BikeApplication application;

    public HiltApplicationHolder(Hilt_BikeApplication application) {
        this.application = application;
    }
}
