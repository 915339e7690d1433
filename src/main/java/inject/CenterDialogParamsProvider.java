/*
 * Builds a new DialogParams on each get from freshly measured display metrics. The dialog gets the
 * full screen width, 80% of the screen height, alpha 1.0 and dim amount 0.5, and it can be
 * cancelled neither by back nor by an outside touch. The height is scaled in double arithmetic and
 * then truncated, so a 2400 px tall screen gives 1920 px.
 */
package inject;

import android.util.DisplayMetrics;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class CenterDialogParamsProvider implements Provider {

    public final DisplayMetricsProvider metricsProvider;

    public CenterDialogParamsProvider(DialogModule module, DisplayMetricsProvider metricsProvider) {
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) metricsProvider.get();
        DialogParams params = new DialogParams();
        params.heightPx = (int) (displayMetrics.heightPixels * 0.8);
        params.widthPx = displayMetrics.widthPixels;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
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
