/*
 * Holds one navigation service's handlers, request queues and route-search sessions, and guards
 * every access with a destroyed check. The constructor builds the state manager and the queues on
 * this context, and takes the other handlers and the notification driver from the initializer.
 * Nearly every getter and setter first calls ensureInitialized, which throws
 * LibraServiceInvalidException once release() has run or while it holds the write lock. Sessions
 * and flags live in the shared RouteRequestState rather than in this object. postDriverCallback
 * hands the notification driver to a callback on the main thread, or reports onUnavailable when
 * the service is gone.
 */
package com.sysazo.libra.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import app.carlocation.AudioFocusController;
import app.carlocation.GpsLogController;
import app.carlocation.LibraComponentFactory;
import app.carlocation.LibraSettingsHolder;
import app.carlocation.LibraStateManager;
import app.carlocation.LocationServiceBase;
import app.carlocation.NavigationSession;
import app.carlocation.RouteContext;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteRequestState;
import app.carlocation.RouteSearchController;
import app.carlocation.RouteSearchRegistration;
import app.carlocation.RouteSearchSettings;
import app.carlocation.SimulationControllerBase;
import app.carlocation.WeatherGuidanceController;
import app.routesearch.RouteSearchQueue;
import app.routesearch.RouteSearchSession;
import app.tts.TtsQueue;

import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.BaseRouteSearch;
import com.sysazo.components.texttospeech.TtsManager;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import media.PlaybackEngine;

/**
 * Provides access to various internal components of the Libra framework,
 * such as callbacks, handlers, and configuration settings.
 *
 * Uses a read/write lock to manage thread-safe access to internal state, allowing concurrent
 * read operations and exclusive writes.
 */
public final class LibraContext extends ContextWrapper {

    /**
     * Receives the notification driver asynchronously through postDriverCallback; both methods run
     * on the main thread when the post succeeds, while onUnavailable can also run on the caller's
     * thread.
     */
    public interface DriverCallback {

        /**
         * Called when the {@link RouteEventListener} is ready for use.
         *
         * @param driver An instance of {@link RouteEventListener} that can be used
         */
        void onDriverReady(RouteEventListener driver);

        /**
         * Called when the driver cannot be delivered, e.g. because the service
         * is not initialized or has already been destroyed.
         *
         * <p>By default, this method does nothing.</p>
         */
        default void onUnavailable() {

        }
    }

    /**
     * Cleared by release(), so a DriverCallbackRunnable that runs after teardown must rely on the
     * destroyed check, not on this value.
     */
    private RouteEventListener mNotificationDriver;
    private NavigationSession mNavigationHandler;
    /**
     * Fair mode, so waiting threads acquire in arrival order. Only release() takes the write lock;
     * the read lock is used by isServiceReady() to read mIsDestroyed and by setPrimaryCallback()
     * while it stores a session.
     */
    private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock(true);
    /**
     * Bound to the main looper, so every DriverCallbackRunnable runs on the main thread whatever
     * thread posted it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Written only under the write lock and read only under the read lock, which gives
     * cross-thread visibility without volatile; once true it is never reset, so a released context
     * cannot be reused.
     */
    private boolean mIsDestroyed;
    private GpsLogController mGpsLogHandler;
    /**
     * Shared state object holding the primary and secondary sessions, the route identifier, the
     * request tag and the flags; getters read it directly, without copying.
     */
    private final RouteRequestState mResources;
    private RouteSearchRegistration mOBD2Handler;
    private LocationServiceBase mPositioningHandler;
    private LibraSettingsHolder mRecommendSpotGuidanceHandler;
    private RouteSearchController mRouteSearchHandler;
    private RouteSearchQueue mRouteSearchRequestQueue;
    private SimulationControllerBase mRouteSimulationHandler;
    private LibraStateManager mStateHandler;
    private AudioFocusController mVoicePlaybackHandler;
    private TtsQueue mVoicePlaybackRequestQueue;
    private WeatherGuidanceController mWeatherGuidanceHandler;

    /**
     * Builds every handler eagerly, so all getters return non-null until release(), except
     * getOBD2Handler, which nothing here assigns.
     */
    public LibraContext(Context base, RouteRequestState resources, RouteContext initializer) {
        super(base);
        mResources = resources;
        // The state handler and the request queues work on this context; the notification driver
        // is the initializer's.
        mNotificationDriver = initializer.getRouteSearchFactory();
        mStateHandler = new LibraStateManager(this);
        mRouteSearchRequestQueue = new RouteSearchQueue(this);
        mVoicePlaybackRequestQueue = new TtsQueue(this);
        // The other handlers come from the library's component factory over the same initializer.
        LibraComponentFactory factory = new LibraComponentFactory(initializer) {
        };
        mVoicePlaybackHandler = factory.createVoicePlayer();
        mNavigationHandler = factory.createNavigator();
        mPositioningHandler = factory.createPositioning();
        mRouteSearchHandler = factory.createRouteSearch();
        mRouteSimulationHandler = factory.createTrafficInfo();
        mGpsLogHandler = factory.createJaltaTor();
        mWeatherGuidanceHandler = factory.getGuidanceComponent();
        mRecommendSpotGuidanceHandler = factory.getTripRecorder();
    }

    /**
     * Static so that DriverCallbackRunnable can fetch the driver and get the same exception as any
     * other getter after teardown.
     */
    public static RouteEventListener getNotificationDriver(final LibraContext ctx) {
        ctx.ensureInitialized();
        return ctx.mNotificationDriver;
    }

    /**
     * Releases the previous secondary session only while the cancelled flag is false, then stores
     * the new one and sets the flag, which isSecondaryBound reports as true;
     * clearSecondaryCallback resets it.
     */
    public final void setSecondaryCallback(final RouteSearchSession session) {
        ensureInitialized();
        final RouteRequestState res = mResources;
        RouteSearchSession prev = res.secondaryRoute;
        if (prev != null && !res.cancelled) {
            prev.release(res);
        }
        res.secondaryRoute = session;
        res.cancelled = true;
    }

    /**
     * Stores the value in the finished field, which isStarted reads back.
     */
    public final void setStarted(boolean started) {
        ensureInitialized();
        RouteRequestState res = mResources;
        res.finished = started;
    }

    public final void checkResources() {
        ensureInitialized();
    }

    /**
     * Precondition for nearly every public member: throws unless the initializer has been applied
     * and release() has not run.
     */
    public final void ensureInitialized() {
        if (!isServiceReady()) {
            throw new LibraServiceInvalidException(
                            "AbsLibraService::initializeService(AbsLibraServiceInitializer) "
                            + "needs to be called");
        }
    }

    /**
     * Tears down every component exactly once per call while holding the exclusive write lock, so
     * no getter or setPrimaryCallback can interleave with it.
     */
    public final void release() {
        final ReentrantReadWriteLock.WriteLock writeLock = mLock.writeLock();
        writeLock.lock();
        try {
            // Set first so the context already counts as destroyed while the rest of teardown
            // runs.
            mIsDestroyed = true;
            // StopSignal (wait 처리)
            if (this.mNavigationHandler != null) {
                // Wakes every thread waiting on the navigation stop condition before the handler
                // itself is released further down, so those waiters are not left blocked on a
                // released object.
                NavigationSession.StopSignal signal = this.mNavigationHandler.stopSignal;
                signal.lock.lock();
                try {
                    signal.stopped = true;
                    signal.condition.signalAll();
                } finally {
                    signal.lock.unlock();
                }
            }

            // 상태 관리자 release
            if (mStateHandler != null) {
                mStateHandler.shutdown();
            }
            mStateHandler = null;

            // 콜백/ 라우팅 요청 큐 release
            if (mRouteSearchRequestQueue != null) {
                mRouteSearchRequestQueue.stop();
                mRouteSearchRequestQueue = null;
            }

            // 보이스/ 오디오 리소스 release
            // 경로 안내 음성 큐 release
            if (mVoicePlaybackRequestQueue != null) {
                mVoicePlaybackRequestQueue.release();
                mVoicePlaybackRequestQueue = null;
            }

            // 경로 검색(Route Search) 관련 핸들러 release
            if (mRouteSearchHandler != null) {
                // Pending searches are cancelled before the searcher reference is dropped, so
                // nothing keeps running on a detached searcher.
                BaseRouteSearch routeSearch = mRouteSearchHandler.searcher;
                if (routeSearch != null) {
                    routeSearch.cancelRequests();
                }
                mRouteSearchHandler.searcher = null;
                mRouteSearchHandler = null;
            }

            // 시뮬레이션 핸들러 release
            if (mRouteSimulationHandler != null) {
                mRouteSimulationHandler.stop();
                mRouteSimulationHandler = null;
            }

            // 내비 전용 핸들러 release
            if (mNavigationHandler != null) {
                mNavigationHandler.release();
                mNavigationHandler = null;
            }

            // 기타 핸들러 release
            if (mWeatherGuidanceHandler != null) {
                mWeatherGuidanceHandler.listener = null;
                mWeatherGuidanceHandler = null;
            }
            if (mVoicePlaybackHandler != null) {
                mVoicePlaybackHandler.listener = null;
                // The playback engine is stopped before it is released, and audio focus is
                // abandoned only after that.
                PlaybackEngine engine = mVoicePlaybackHandler.playbackEngine;
                engine.stop();
                engine.release();
                mVoicePlaybackHandler.abandonFocus();
                mVoicePlaybackHandler = null;
            }

            // TTS Manager 종료
            TtsManager.terminate();

            if (mPositioningHandler != null) {
                mPositioningHandler.onStop();
                mPositioningHandler = null;
            }

            if (mGpsLogHandler != null) {
                mGpsLogHandler.release();
            }
            mGpsLogHandler = null;

            if (mOBD2Handler != null) {
                mOBD2Handler.release();
            }
            mOBD2Handler = null;

            if (mRecommendSpotGuidanceHandler != null) {
                mRecommendSpotGuidanceHandler.observable.unregisterObserver(mRecommendSpotGuidanceHandler);
                mRecommendSpotGuidanceHandler = null;
            }

            // DriverCallbackRunnables still queued by postDriverCallback() stay queued; when they
            // run they see the destroyed state and deliver onUnavailable.

            // RouteSearchSession 정리
            final RouteRequestState res = mResources;

            // The primary session is first released against the shared state; if it still reports
            // itself active afterwards it is destroyed outright.
            final RouteSearchSession prim = res.primaryRoute;
            if (prim != null) {
                prim.release(res);
                if (prim.active) {
                    prim.destroy();
                }
            }

            res.primaryRoute = null;
            res.identifier = null;

            // 바인드 콜백 정리
            final RouteSearchSession sec = res.secondaryRoute;
            // Same cancelled-flag condition as setSecondaryCallback: a bound secondary session is
            // not released here, only dropped from the state.
            if (sec != null && !res.cancelled) {
                sec.release(res);
                if (sec.active) {
                    sec.destroy();
                }
            }

            res.secondaryRoute = null;
            // Resets both flags so a later reader of the shared state sees neither a bound
            // secondary session nor a started service.
            res.cancelled = false;
            res.finished = false;

            mNotificationDriver = null;

        } finally {
            // 작업 완료 후 Write Lock 해제
            writeLock.unlock();
        }
    }

    public final RouteSearchSession getPrimaryCallback() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        return res.primaryRoute;
    }

    public final RouteSearchSession getSecondaryCallback() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        return res.secondaryRoute;
    }

    public final GpsLogController getGpsLogHandler() {
        ensureInitialized();
        return mGpsLogHandler;
    }

    public final NTRouteSummary.RouteSearchIdentifier getRouteSearchIdentifier() {
        ensureInitialized();
        return mResources.identifier;
    }

    public final NavigationSession getNavigationHandler() {
        ensureInitialized();
        return mNavigationHandler;
    }

    public final RouteSearchRegistration getOBD2Handler() {
        ensureInitialized();
        return mOBD2Handler;
    }

    public final LocationServiceBase getPositioningHandler() {
        ensureInitialized();
        return mPositioningHandler;
    }

    public final LibraSettingsHolder getRecommendSpotGuidanceHandler() {
        ensureInitialized();
        return mRecommendSpotGuidanceHandler;
    }

    public final RouteSearchController getRouteSearchHandler() {
        ensureInitialized();
        return mRouteSearchHandler;
    }

    public final RouteSearchQueue getRouteSearchRequestQueue() {
        ensureInitialized();
        return mRouteSearchRequestQueue;
    }

    public final SimulationControllerBase getRouteSimulationHandler() {
        ensureInitialized();
        return mRouteSimulationHandler;
    }

    public final LibraStateManager getStateHandler() {
        ensureInitialized();
        return mStateHandler;
    }

    public final String getNavigationPath() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        return res.requestTag + "navigation";
    }

    public final RouteSearchSettings getServiceConfig() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        return res.context;
    }

    public final AudioFocusController getVoicePlaybackHandler() {
        ensureInitialized();
        return mVoicePlaybackHandler;
    }

    public final TtsQueue getVoicePlaybackRequestQueue() {
        ensureInitialized();
        return mVoicePlaybackRequestQueue;
    }

    public final WeatherGuidanceController getWeatherGuidanceHandler() {
        ensureInitialized();
        return mWeatherGuidanceHandler;
    }

    public final boolean isStarted() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        return res.finished;
    }

    public final boolean isSecondaryBound() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        return res.cancelled;
    }

    /**
     * Uses tryLock, so instead of blocking it returns false (not ready) while another thread holds
     * the write lock in release(); the thread inside release() can still take the read lock
     * reentrantly.
     */
    public final boolean isServiceReady() {
        boolean valid = false;
        final ReentrantReadWriteLock.ReadLock lock = mLock.readLock();
        if (lock.tryLock()) {
            try {
                valid = !this.mIsDestroyed;
            } finally {
                lock.unlock();
            }
        }
        return valid;
    }

    /**
     * If ensureInitialized throws or Handler.post returns false (the looper is exiting),
     * onUnavailable runs synchronously on the caller's thread; otherwise the decision is deferred
     * to the runnable.
     */
    public final void postDriverCallback(final DriverCallback cb) {
        boolean posted = false;

        try {
            ensureInitialized();
            posted = this.mHandler.post(new DriverCallbackRunnable(this, cb));

        } catch (LibraServiceInvalidException ignore) {
        }

        if (!posted) {
            cb.onUnavailable();
        }
    }

    /**
     * Releases the current primary session, then clears both it and its route identifier so
     * getRouteSearchIdentifier returns null afterwards.
     */
    public final void clearPrimaryCallback() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        RouteSearchSession session = res.primaryRoute;
        if (session != null) {
            session.release(res);
        }
        res.primaryRoute = null;
        res.identifier = null;
    }

    public final void clearSecondaryCallback() {
        ensureInitialized();
        final RouteRequestState res = mResources;
        RouteSearchSession session = res.secondaryRoute;
        if (session != null && !res.cancelled) {
            session.release(res);
        }
        res.secondaryRoute = null;
        res.cancelled = false;
    }

    /**
     * Holds the read lock across the whole swap so release() cannot tear the state down halfway
     * through; the nested tryLock in ensureInitialized succeeds because read locks are reentrant.
     */
    public final void setPrimaryCallback(final RouteSearchSession session,
            final NTRouteSummary.RouteSearchIdentifier identifier) {
        final ReentrantReadWriteLock.ReadLock lock = mLock.readLock();
        lock.lock();
        try {
            ensureInitialized();
            final RouteRequestState res = mResources;
            RouteSearchSession oldSession = res.primaryRoute;
            if (oldSession != null) {
                oldSession.release(res);
            }
            // The new session is retained before it is stored, balancing the release() call it
            // gets when replaced or cleared.
            session.retain(res);
            res.primaryRoute = session;
            res.identifier = identifier;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Re-checks the service when it actually runs, because release() may happen between the post
     * and the main-thread dispatch.
     */
    public static final class DriverCallbackRunnable implements Runnable {

        public final LibraContext context;
        public final LibraContext.DriverCallback callback;

        public DriverCallbackRunnable(final LibraContext context,
                final DriverCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public final void run() {
            final DriverCallback cb = this.callback;
            RouteEventListener driver;
            try {
                driver = getNotificationDriver(this.context);
            } catch (LibraServiceInvalidException ignore) {
                cb.onUnavailable();
                return;
            }
            try {
                // A LibraServiceInvalidException thrown by the callback, for example when it calls
                // a getter after teardown, is swallowed so it does not reach the main looper.
                cb.onDriverReady(driver);
            } catch (LibraServiceInvalidException ignore) {
            }
        }
    }
}
