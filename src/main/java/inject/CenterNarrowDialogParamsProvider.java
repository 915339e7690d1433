/*
 * Builds a new DialogParams on each get from freshly measured display metrics. It differs from
 * CenterDialogParamsProvider only in its width, alpha and dim amount. The width is 70% of the
 * screen, scaled as a float and truncated, so 1080 px becomes 756 px. The height is 80% of the
 * screen, so 2400 px gives 1920 px. Alpha is 0.6 and dim amount is 1.0, and the dialog cannot be
 * cancelled.
 */
package inject;

import android.util.DisplayMetrics;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class CenterNarrowDialogParamsProvider implements Provider {

    public final DisplayMetricsProvider metricsProvider;

    public CenterNarrowDialogParamsProvider(DialogModule module, DisplayMetricsProvider metricsProvider) {
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) metricsProvider.get();
        DialogParams params = new DialogParams();
        params.heightPx = (int) (displayMetrics.heightPixels * 0.8);
        params.widthPx = (int) (displayMetrics.widthPixels * 0.7f);
        params.alpha = 0.6f;
        params.dimAmount = 1.0f;
        params.gravity = 17;
        params.flags = 327970;
        params.widthSpec = -2;
        params.heightSpec = -2;
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
        params.dimBehind = false;
        return params;
    }
}
