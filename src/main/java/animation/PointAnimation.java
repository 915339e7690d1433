/*
 * Moves a screen point from one position to another and sends listener3 a new PointF each frame.
 * The constructor copies both end points, so later changes to the caller's points have no effect.
 */
package animation;

import android.graphics.PointF;

import app.easing.Easing;

public final class PointAnimation extends Animation2 {
    public interface PointListener {
        void onPointUpdate(PointF point);
    }
    public final PointF from, to;
    public PointListener listener3;
    public PointAnimation(PointF from, PointF to) {
        this.from = new PointF(from.x, from.y);
        this.to = new PointF(to.x, to.y);
    }

    @Override
    public final boolean apply(long nowTime) {
        PointF a = new PointF();
        // At or past duration the point is set exactly to the end point.
        boolean finished = nowTime >= duration;
        if(finished) {
            a.set(to);
        } else {
            double ratio = clock.ratio(nowTime, duration);
            // x is blended linearly, while y comes from Easing.ease with the same ratio.
            a.x = from.x + (to.x - from.x) * (float) ratio;
            a.y = Easing.ease(to.y, from.y, (float) ratio, from.y);
        }

        if(listener3 != null) {
            listener3.onPointUpdate(a);
        }

        return finished;
    }
}
