/*
 * Animates a number from one value to another and reports each frame's value to listener4.
 */
package animation;

public final class DoubleAnimation extends Animation2 {
    public interface DoubleListener {
        void onValueUpdate(double val);
    }
    public final double from, to;
    public DoubleListener listener4;

    public DoubleAnimation(double from, double to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean apply(long nowTime) {
        // At or past duration the exact end value is sent and the animation is done; a duration of
        // 0 finishes on the first call.
        boolean isFinish = nowTime >= duration;
        double v = to;
        if(!isFinish) {
            double ratio = clock.ratio(nowTime, duration);
            // For example, from 10 to 20 at ratio 0.25 gives 10 + 2.5 = 12.5.
            double raw = ratio * (to - from);
            v = from + raw;
        }
        if(listener4 != null) {
            listener4.onValueUpdate(v);
        }
        return isFinish;
    }
}
