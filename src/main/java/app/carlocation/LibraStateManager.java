/*
 * Keeps the guidance state machine: four GuidanceState handlers keyed by GuidanceEvent, the
 * current event, and a dedicated handler thread on which work such as StateDispatchTask can be
 * posted. A fair ReentrantLock guards the current event and the map, so setState, getCurrentState
 * and the final clearing in shutdown never interleave. After shutdown the map is empty and the
 * current event null, so setState throws LibraServiceException and getCurrentState returns null.
 */
package app.carlocation;

import android.os.Handler;
import android.os.HandlerThread;

import app.guidance2.FollowRoadGuidanceHandler;
import app.guidance2.FollowRoadState;
import app.guidance2.GuidanceEvent;
import app.guidance2.GuidanceState;
import app.guidance2.HalfwayRouteState;
import app.guidance2.NormalGuidanceHandler;
import logging.ErrorLog;

import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceException;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class LibraStateManager {
    public GuidanceEvent currentState;
    /**
     * Fair lock: waiting threads acquire it in arrival order.
     */
    public final ReentrantLock lock = new ReentrantLock(true);
    public final Handler handler;
    public final HashMap states = new HashMap();
    public final HandlerThread thread = new HandlerThread("libra_state_thread", 0);

    static {
        ErrorLog.tagOf(LibraStateManager.class);
    }

    public interface StateCallback {
        void onStateReady(GuidanceState guidanceState);
    }

    public LibraStateManager(LibraContext libraContext) {
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        this.currentState = GuidanceEvent.Normal;
        // Normal is the starting event and its handler is registered under that same key through
        // currentState.
        this.states.put(GuidanceEvent.Normal, new FollowRoadGuidanceHandler(this.currentState, libraContext));
        this.states.put(GuidanceEvent.FollowRoad, new FollowRoadState(GuidanceEvent.FollowRoad, libraContext));
        this.states.put(GuidanceEvent.GuideRoad, new NormalGuidanceHandler(GuidanceEvent.GuideRoad, libraContext));
        this.states.put(GuidanceEvent.GuidePause, new HalfwayRouteState(GuidanceEvent.GuidePause, libraContext));
    }

    /**
     * Activates the target handler first and records it as current afterwards, so if onActivate
     * throws the current event is unchanged. An event with no handler, or one equal to the current
     * event, returns with no effect.
     */
    public final void setState(GuidanceEvent guidanceEvent) throws LibraServiceException {
        HashMap hashMap = this.states;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (hashMap.isEmpty()) {
                throw new LibraServiceException("Libra library state is destroyed.");
            }
            if (!hashMap.containsKey(guidanceEvent)) {
                return;
            }
            if (this.currentState == guidanceEvent) {
                return;
            }
            Objects.toString(this.currentState);
            Objects.toString(guidanceEvent);
            ErrorLog logger = ErrorLog.INSTANCE;
            ((GuidanceState) hashMap.get(guidanceEvent)).onActivate();
            this.currentState = guidanceEvent;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void shutdown() {
        // Pending messages are dropped first, so the quit runnable is the only work left; join
        // waits until the thread has ended before the states are cleared under the lock.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                LibraStateManager.this.thread.quit();
            }
        });
        try {
            this.thread.join();
        } catch (InterruptedException unused) {
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.currentState = null;
            this.states.clear();
        } finally {
            reentrantLock.unlock();
        }
    }

    public final GuidanceState getCurrentState() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            GuidanceEvent guidanceEvent = this.currentState;
            // Null after shutdown, because the current event is cleared there.
            return guidanceEvent == null ? null : (GuidanceState) this.states.get(guidanceEvent);
        } finally {
            reentrantLock.unlock();
        }
    }
}
