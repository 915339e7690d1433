/*
 * Builds a new DialogParams on each get from freshly measured display metrics. The width is 70% of
 * the screen, so 1080 px gives 756 px, and the height is 80%. Alpha is 0.6 and dim amount is 0.9,
 * and the dialog cannot be cancelled. Compared with CenterNarrowDialogParamsProvider, it uses a
 * different flags value and a widthSpec of -1 instead of -2.
 */
package inject;

import android.util.DisplayMetrics;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class DimmedNarrowDialogParamsProvider implements Provider {

    public final DisplayMetricsProvider metricsProvider;

    public DimmedNarrowDialogParamsProvider(DialogModule module, DisplayMetricsProvider metricsProvider) {
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) metricsProvider.get();
        DialogParams params = new DialogParams();
        params.heightPx = (int) (displayMetrics.heightPixels * 0.8);
        params.widthPx = (int) (displayMetrics.widthPixels * 0.7f);
        params.alpha = 0.6f;
        params.dimAmount = 0.9f;
        params.gravity = 17;
        params.flags = 327938;
        params.widthSpec = -1;
        params.heightSpec = -2;
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
        params.dimBehind = false;
        return params;
    }
}
