/*
 * Builds a new DialogParams on each get. Unlike CenterDialogParamsProvider, this dialog is
 * cancelable, can be cancelled by an outside touch, and has dimBehind set. It takes half the
 * screen height and 90% of the width, so 1080 × 2400 px gives 972 × 1200 px. Alpha and dim amount
 * are both 0.3, and it uses its own gravity and flags values.
 */
package inject;

import android.util.DisplayMetrics;

import dialogconfig.DialogParams;
import dagger.internal.Provider;

public final class TopDialogParamsProvider implements Provider {

    public final DisplayMetricsProvider metricsProvider;

    public TopDialogParamsProvider(DialogModule module, DisplayMetricsProvider metricsProvider) {
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) metricsProvider.get();
        DialogParams params = new DialogParams();
        params.alpha = 0.3f;
        params.dimAmount = 0.3f;
        float displayHeight = displayMetrics.heightPixels;
        params.heightPx = (int) (displayHeight * 0.5f);
        float displayWidth = displayMetrics.widthPixels;
        params.widthPx = (int) (displayWidth * 0.9f);
        params.gravity = 48;
        params.flags = 65824;
        params.widthSpec = -1;
        params.heightSpec = -2;
        params.cancelable = true;
        params.canceledOnTouchOutside = true;
        params.dimBehind = true;
        return params;
    }
}
