/*
 * Wraps a Scroller with a running flag and a listener so callers learn when a scroll animation
 * starts and stops. start first calls stop, so any earlier animation is aborted and reported
 * before the new one. isRunning both polls and finishes: once the Scroller reports finished it
 * calls stop, which fires onAnimationStop and nulls the Scroller.
 */
package app.cache;

import android.content.Context;
import android.view.animation.BaseInterpolator;
import android.widget.Scroller;

public class ScrollAnimator {
    public interface Listener {
        void onAnimationStop(ScrollAnimator animator);
        void onAnimationStart(ScrollAnimator animator);
    }

    public Scroller scroller;
    public boolean running;
    public final Listener listener;

    public ScrollAnimator(final Listener listener){
        super();
        this.scroller = null;
        this.running = false;//not running
        this.listener = listener;
    }

    public final boolean isRunning(){
        if( null == scroller     ) return false;
        if( scroller.isFinished()){
            // Polling ends the animation here; without a call to isRunning, running stays true
            // after the Scroller has finished.
            stop();
            return false;
        }
        return true;
    }

    public final void start(final Context context,
               final BaseInterpolator interpolator,
               final int startX,
               final int startY,
               final int dx   ,
               final int dy   ,
               final int time ){
        stop();
        scroller = new Scroller(context, interpolator);
        scroller.startScroll(startX, startY, dx, dy, time);
        if(true == running) return;//already running

        running = true;//start animating
        listener.onAnimationStart(this);
    }

    public final void stop(){
        if( running ){
            running = false;//stop animating
            listener.onAnimationStop(this);
        }
        if( null == scroller ) return;

        scroller.abortAnimation();
        scroller = null;
    }
}
