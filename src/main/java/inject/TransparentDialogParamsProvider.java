/*
 * Builds a new DialogParams on each get: the full screen width, 80% of the screen height (2400 px
 * gives 1920 px), alpha 1.0, dim amount 0.4, and not cancelable. It matches
 * CenterDialogParamsProvider except for dimAmount, flags, and width and height specs of -1 instead
 * of -2.
 */
package inject;

import android.util.DisplayMetrics;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class TransparentDialogParamsProvider implements Provider {

    public final DisplayMetricsProvider metricsProvider;

    public TransparentDialogParamsProvider(DialogModule module, DisplayMetricsProvider metricsProvider) {
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) metricsProvider.get();
        DialogParams params = new DialogParams();
        params.heightPx = (int) (displayMetrics.heightPixels * 0.8);
        params.widthPx = displayMetrics.widthPixels;
        params.alpha = 1.0f;
        params.dimAmount = 0.4f;
        params.gravity = 17;
        params.flags = 327938;
        params.widthSpec = -1;
        params.heightSpec = -1;
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
        params.dimBehind = false;
        return params;
    }
}
