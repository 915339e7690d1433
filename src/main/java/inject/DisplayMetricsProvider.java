/*
 * Measures the default display on each get. It takes the Application from the injected provider,
 * asks it for the window service and fills a new DisplayMetrics, so the dialog-params providers
 * see current sizes rather than a cached value. A null module fails with NullPointerException at
 * the getClass() dereference.
 */
package inject;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import dagger.internal.Provider;

public final class DisplayMetricsProvider implements Provider {

    public final DialogModule module;
    public final Provider<Application> applicationProvider;

    public DisplayMetricsProvider(DialogModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application app = (Application) applicationProvider.get();
        module.getClass();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) app.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
