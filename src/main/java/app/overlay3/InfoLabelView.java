/*
 * View overlay item holding a TextView; dpToPx scales dp by display density, so 12 dp at density
 * 2.0 gives 24 px.
 */
package app.overlay3;

import android.content.Context;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import map.overlay.ViewOverlayItem;

public final class InfoLabelView extends ViewOverlayItem {
    public final float dpToPx(int dp) {
        return this.getContext().getResources().getDisplayMetrics().density * dp;
    }

    public InfoLabelView(Context context) {
        super(context);
    }

    @NotNull
    public TextView textView;
}
