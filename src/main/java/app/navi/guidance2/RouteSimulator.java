/*
 * Drives a simulated run along a route on its own handler thread and turns each step into a
 * positioning result for a route-match listener. start() creates the thread and schedules message
 * 1. handleMessage then advances the simulation every intervalMillis, or first jumps to a pending
 * position or distance, and reschedules itself until the goal is reached. dispatchResult builds
 * the Android location and posts the listener call to resultHandler, which must be set before the
 * first step. paused skips steps but keeps the timer running. stopped blocks start(), forward
 * steps and listener delivery.
 */
package app.navi.guidance2;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.sysazo.components.common.location.NTGeoCalculate;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.navi.navigation.NTNvRouteSimulation2;
import com.sysazo.components.positioning2.location.NTLocationData;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.RouteController;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

public final class RouteSimulator implements Handler.Callback {
    /**
     * Step length in milliseconds, used both as the timer delay and as the time the simulation
     * advances per forward step.
     */
    public int intervalMillis = 1000;
    public final NTNvRouteSimulation2 simulation;
    public Handler handler;
    public Looper looper;
    public Handler resultHandler;
    public RouteController.RouteMatchListener locationListener;
    public boolean paused = false;
    public boolean stopped = false;
    /**
     * One-shot jump requests taken by the next step; when both are set, the position wins and the
     * distance is dropped.
     */
    public NTRoutePosition pendingPosition;
    public Integer pendingDistance;
    /**
     * Previous forward step, used only for the speed estimate; jump steps never update it.
     */
    public NTRouteMatchResult lastResult = null;

    public RouteSimulator(RouteResultStore route) {
        this.simulation = new NTNvRouteSimulation2();
        this.simulation.setRoute(route);
    }

    /**
     * True once start() has created the handler thread.
     */
    public final boolean isRunning() {
        return this.handler != null;
    }

    /**
     * Null results are dropped. Otherwise the result becomes a Location tagged "simulation" with
     * position, time and bearing, is wrapped in a positioning result, and the listener call is
     * posted to resultHandler.
     */
    public final void dispatchResult(NTRouteMatchResult result) {
        if (result == null) {
            return;
        }
        final Location location = new Location("simulation");
        location.setLatitude(result.getLocation().getLatitude());
        location.setLongitude(result.getLocation().getLongitude());
        location.setTime(result.getSystemTime());
        location.setBearing(result.getDirection());

        // Speed is derived from the distance moved since the previous step.
        if (lastResult != null && intervalMillis > 0) {
            NTGeoLocation prevLocation = lastResult.getLocation();
            NTGeoLocation nextLocation = result.getLocation();
            if (prevLocation.existValue() && nextLocation.existValue()) {
                double d = NTGeoCalculate.getDistance(prevLocation, nextLocation);
                // For example, 15 m between steps at 1000 ms gives 15 / 1.0 = 15 m/s, and at 500
                // ms gives 30 m/s.
                location.setSpeed((float)(d / (intervalMillis / 1000.0)));
            }
        }

        NTLocationData.InitParams locationInit = new NTLocationData.InitParams(result.getSystemTime());
        locationInit.location = location;
        NTLocationData locationData = new NTLocationData(locationInit);
        final NTPositioningResult positioningResult = new NTPositioningResult.Builder().setOrgLocationData(locationData).build();
        resultHandler.post(new Runnable() {
            @Override
            public final void run() {
                // The listener and the stopped flag are read when the post runs, so stopping after
                // posting still suppresses delivery.
                RouteController.RouteMatchListener listener = locationListener;
                if (listener != null && !stopped) {
                    listener.onRouteMatch(positioningResult, result);
                }
            }
        });
    }

    /**
     * Does nothing once stopped. Otherwise it quits any earlier looper so a restart replaces the
     * old thread, then schedules the first step one interval later.
     */
    public final void start() {
        if (stopped) {
            return;
        }
        if (looper != null) {
            looper.quit();
        }
        // The hash code in the thread name tells threads of different simulators apart.
        HandlerThread thread = new HandlerThread("RouteSimulation2@" + hashCode());
        thread.start();
        looper = thread.getLooper();
        handler = new Handler(looper, this);
        handler.sendEmptyMessageDelayed(1, intervalMillis);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only message 1 is handled, and only while a handler exists; other messages return false
        // to the Handler.
        if (message.what == 1 && simulation != null && isRunning()) {
            if (!paused) {
                NTRoutePosition pendingPos = pendingPosition;
                Integer pendingDist = pendingDistance;
                // Both requests are cleared before use, so each jump is applied only once.
                pendingPosition = null;
                pendingDistance = null;
                if (pendingPos != null) {
                    // The simulation is reset before repositioning, so the jump starts from a
                    // clean state.
                    simulation.reset();
                    NTRouteMatchResult result = simulation.setRoutePosition(pendingPos);
                    dispatchResult(result);
                } else if (pendingDist != null) {
                    simulation.reset();
                    NTRouteMatchResult result = simulation.setRoutePositionByDistance(pendingDist);
                    dispatchResult(result);
                } else if (!stopped) {
                    NTRouteMatchResult result = simulation.forwardPosition(intervalMillis);
                    dispatchResult(result);
                    lastResult = result;
                }
            }
            // Rescheduling continues while paused, so clearing paused resumes the run without a
            // restart. Once the goal is reached, no further message is sent and the loop ends.
            if (!simulation.isGoal()) {
                message.getTarget().sendEmptyMessageDelayed(1, intervalMillis);
            }
            return true;
        }
        return false;
    }
}
