/*
 * Builds a new DialogParams on each get from freshly measured display metrics. It uses 90% of the
 * screen width and height, alpha and dim amount 0.8, no dimBehind, and the dialog can be cancelled
 * neither by back nor by an outside touch. The float scaling truncates, so a 1080 × 2400 px
 * display gives 972 × 2160 px. Every value matches LargeCenteredDialogParamsProvider.
 */
package inject;

import android.util.DisplayMetrics;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class LargeDialogParamsProvider implements Provider {

    public final DisplayMetricsProvider metricsProvider;

    public LargeDialogParamsProvider(DialogModule module, DisplayMetricsProvider metricsProvider) {
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) metricsProvider.get();
        DialogParams params = new DialogParams();
        float displayHeight = displayMetrics.heightPixels;
        params.heightPx = (int) (displayHeight * 0.9f);
        float displayWidth = displayMetrics.widthPixels;
        params.widthPx = (int) (displayWidth * 0.9f);
        params.alpha = 0.8f;
        params.dimAmount = 0.8f;
        params.gravity = 17;
        params.flags = 327938;
        params.widthSpec = -2;
        params.heightSpec = -2;
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
        params.dimBehind = false;
        return params;
    }
}
