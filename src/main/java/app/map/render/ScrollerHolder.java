/*
 * Holds the Scroller created from the given Context, which MapControllerAdapter.stopGestures locks
 * and force-finishes.
 */
package app.map.render;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.widget.Scroller;

public final class ScrollerHolder {
    public final Scroller scroller;

    public ScrollerHolder(Context context, ScrollCallback callback) {
        new PointF();
        new Handler();
        new PointF();
        float density = context.getResources().getDisplayMetrics().density;
        this.scroller = new Scroller(context);
    }
}
