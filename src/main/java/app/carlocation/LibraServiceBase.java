package app.carlocation;

import android.os.Handler;
import android.os.HandlerThread;

import app.guidance2.GuidanceState;
import app.navi.action.GuidanceStep;

import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base of the navigation library service. initialize attaches a LibraContext built from the
 * initializer; posted steps run one at a time on the service's own handler thread, and state
 * callbacks are dispatched on the state manager's thread with its current guidance state.
 */
public abstract class LibraServiceBase {

    /**
     * Guards context. Subclasses detach the context under the write lock and read it under the
     * read lock.
     */
    public final ReentrantReadWriteLock contextLock = new ReentrantReadWriteLock(true);

    /** Null until initialize runs and again after the subclass releases the service. */
    public LibraContext context;

    public final HandlerThread thread = new HandlerThread("libra_service_thread");

    public final Handler handler;

    protected LibraServiceBase() {
        // Start the thread first, because getLooper returns null for a thread that is not alive.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Attaches a new context for the initializer. A context attached before is detached and
     * released first: the voice engine (TtsManager) takes one context at a time, so a new context
     * built while the old one holds it fails to start.
     */
    public final void initialize(RouteContext initializer) {
        LibraContext previous;
        contextLock.writeLock().lock();
        try {
            previous = context;
            context = null;
        } finally {
            contextLock.writeLock().unlock();
        }
        if (previous != null) {
            previous.release();
        }
        LibraContext created = new LibraContext(initializer.getContext(),
                new RouteRequestState(initializer.getRouteSearchConfig(), initializer.getRouteSummaryInfo(),
                        initializer.getRequestTag()), initializer);
        // The voice player and the route simulation tell this service of their events through its handle.
        SessionDispatcherHandle handle = new SessionDispatcherHandle(this);
        created.getVoicePlaybackHandler().ttsSettings = handle;
        if (created.getRouteSimulationHandler() != null) {
            created.getRouteSimulationHandler().listener = handle;
        }
        // The positioning tells this service's guidance state of each fix through the same handle.
        created.getPositioningHandler().stateHolder = handle;
        contextLock.writeLock().lock();
        try {
            context = created;
        } finally {
            contextLock.writeLock().unlock();
        }
    }

    /**
     * The attached context; throws LibraServiceInvalidException when none is attached or it has
     * been released.
     */
    public final LibraContext getContext() {
        contextLock.readLock().lock();
        try {
            LibraContext current = context;
            if (current == null || !current.isServiceReady()) {
                throw new LibraServiceInvalidException(
                        "AbsLibraService::initializeService(AbsLibraServiceInitializer) needs to be called");
            }
            return current;
        } finally {
            contextLock.readLock().unlock();
        }
    }

    /**
     * Queues the step on the service thread. The context is checked here, so an uninitialized
     * service throws LibraServiceInvalidException to the caller. On the service thread the step is
     * tried only when it applies to the current guidance state; a step that does not apply or is
     * refused gets prepareCallback instead.
     */
    public final void post(final GuidanceStep step) {
        final LibraContext target = getContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!target.isServiceReady()) {
                    return;
                }
                try {
                    GuidanceState state = target.getStateHandler().getCurrentState();
                    if (state == null || !step.isApplicable(state.stateType) || !step.tryExecute(target)) {
                        step.prepareCallback(target);
                    }
                } catch (LibraServiceInvalidException ignored) {
                    // Released while the step ran; its callbacks have nowhere to go.
                }
            }
        });
    }

    /**
     * Hands the state manager's current guidance state to the callback on the state thread.
     * Throws LibraServiceInvalidException when the service has no valid context.
     */
    public static void post(LibraServiceBase service, final LibraStateManager.StateCallback callback) {
        final LibraStateManager states = service.getContext().getStateHandler();
        states.handler.post(new Runnable() {
            @Override
            public void run() {
                GuidanceState state = states.getCurrentState();
                if (state != null) {
                    callback.onStateReady(state);
                }
            }
        });
    }

    /**
     * Hands the callback the context's notification driver on the main thread
     * (LibraContext.postDriverCallback); without a valid context it gets onUnavailable.
     */
    public static void dispatch(LibraServiceBase service, LibraContext.DriverCallback callback) {
        LibraContext current;
        try {
            current = service.getContext();
        } catch (LibraServiceInvalidException e) {
            callback.onUnavailable();
            return;
        }
        current.postDriverCallback(callback);
    }
}
