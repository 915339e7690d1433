/*
 * Shared state for the timer tick: the GL context that receives actions, the rescheduling handler,
 * the last date and hour seen, a tick counter and a volatile stop flag.
 */
package app.bike.map;

import android.os.Handler;

import com.sysazo.components.map3.render.NTMapGLContext;

public final class TimerState {
    public NTMapGLContext glContext;
    public Handler handler;
    public String lastDate;
    public int lastHour;
    public long tickCount;
    public volatile boolean stopped;

    public static void sendAction(TimerState state, EventAction action) {
        state.glContext.postAction(action);
    }
}
