package uie.multiaccess.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRouter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Display;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.Stack;

import uie.multiaccess.AppResources;
import uie.multiaccess.input.HIDReportParser;
import uie.multiaccess.service.UMAWindowManager;
import uie.multiaccess.util.BeepSoundPlayer;
import uie.multiaccess.util.UMALog;

/**
 * Service for managing and displaying UMA presentations
 */
public class UMAProjectorService extends Service {
    /**
     * The binder hands out this service object itself, so it can only be used by clients in the
     * same process.
     */
    private final IBinder binder = new LocalBinder();
    private BeepSound beepSound = BeepSound.BEEP_SOUND_DEFAULT;
    private BeepSoundPlayer beepSoundPlayer;
    private Handler handler = new Handler(Looper.getMainLooper());
    private HIDReportParser hidReportParser = new HIDReportParser();
    private MediaRouter.Callback routerCallback;

    private Display presentationDisplay;
    private int displayDensity = 240; // DisplayMetrics.DENSITY_HIGH

    private PresentationProvider presentationProvider;
    private ExternalDisplayProvider externalDisplayProvider;

    private AppMode appMode = AppMode.APP_MODE_IDLE;
    // Weak reference to the owner Activity, so that the Activity instance
    // is not kept alive longer than necessary.
    private WeakReference ownerActivityRef;
    /**
     * Status codes for setAppMode, start and stop: zero means success and negative values mean an
     * error.
     */
    public static final int RC_SUCCESS = 0;
    public static final int RC_INVALID_STATE = -1;
    public static final int RC_FAILURE = -2;

    // holds the current presentation(s) as a stack for nested presentations
    private final Stack presentations = new Stack();

    public enum BeepSound {
        BEEP_SOUND_DEFAULT,
        BEEP_SOUND_NONE,
    }

    public enum AppMode {
        APP_MODE_IDLE,
        APP_MODE_VIDEO_OUT
    }

    public interface PresentationProvider   {
        public UMAPresentation onPresentationRequested(final Display display);
    }

    public interface ExternalDisplayProvider {
        public Display onExternalDisplayRequested();
    }

    public class LocalBinder extends Binder {
        public UMAProjectorService getService() {
            return UMAProjectorService.this;
        }
    }

    /**
     * Dismiss all child presentations
     */
    void dismissAll() {
        // Every presentation is dismissed before the stack is emptied, so getPresentation returns
        // null afterwards.
        synchronized(presentations) {
            for (final Object o : presentations) {
                final UMAPresentation p = (UMAPresentation) o;
                p.dismiss();
            }
            presentations.clear();
        }
    }

    /**
     * Dismiss the last presentation in the stack.
     */
    boolean dismissTop() {
        // On an empty stack this does nothing and returns false. Otherwise it pops and dismisses
        // the top, then shows the new top again with nesting off, so it is not pushed a second
        // time.
        if (presentations.size() > 0) {
            final UMAPresentation toDismiss = (UMAPresentation) presentations.pop();
            toDismiss.dismiss();
            if (presentations.size() > 0)
            {
                final UMAPresentation newtop = (UMAPresentation) presentations.peek();
                displayPresentation(newtop, false);
            }
            return true;
        }
        return false;
    }

    int getPresentationCount() {
        return presentations.size();
    }

    /**
     * Unlike dismissAll, this leaves every presentation on the stack, so showAllDelayed can show
     * them again later.
     */
    void dismissAllKeepStack() {
        synchronized(presentations) {
            for (final Object o : presentations) {
                final UMAPresentation p = (UMAPresentation) o;
                p.dismiss();
            }
        }
    }

    /**
     * Each show is posted one second later on a Handler for the calling thread's Looper, so the
     * caller must have a Looper. All shows then run at about the same time, in stack order, after
     * the lock is released.
     */
    void showAllDelayed() {
        int index = 0;
        synchronized(presentations) {
            while(index < presentations.size()) {
                final UMAPresentation p = (UMAPresentation) presentations.get(index);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        p.show();
                    }
                }, 1000 );
                index++;
            }
        }
    }

    /**
     * Passing null clears the owner, so presentations shown afterwards get no owner activity.
     */
    void setOwnerActivity(Activity activityObj) {
        if(null != activityObj) {
            ownerActivityRef = new WeakReference(activityObj);
        } else {
            ownerActivityRef = null;
        }
    }

    /**
     * Throws on null and otherwise always returns true. The owner activity is set before show, and
     * only nested presentations are pushed.
     */
    boolean displayPresentation(final UMAPresentation p, final boolean allowNesting) {
        if (p == null) {
            throw new InvalidParameterException("presentation must not be null");
        }
        p.setProjectorService(this);

        if (null != ownerActivityRef) {
            Activity ownerActivity = (Activity)ownerActivityRef.get();
            if (null != ownerActivity) {
                p.setOwnerActivity(ownerActivity);
            } else {
                // The activity was already collected.
                ownerActivityRef = null;
            }
        }

        p.show();
        p.onShow();

        final UMAWindowManager manager =
                (UMAWindowManager)UMAApplication.INSTANCE.getUMAService("window-manager");
        if (null != manager) {
            manager.attach(p);
        }

        // Presentations shown with nesting off are not tracked, so stop, dismissAll and
        // getPresentation never see them.
        if (allowNesting) {
            synchronized(this) {
                presentations.add(p);
            }
        }
        return true;
    }

    public AppMode getAppMode() {
        return appMode;
    }

    public UMAKeyboardInputManager getKeyboardInputManager(final Context context) {
        // A null context falls back to the application context.
        final Context ctx = (context == null) ? getApplicationContext() : context;
        return UMAKeyboardInputManager.getInstance(ctx, this);
    }

    /**
     * @return the current UMAPresentation (if any)
     */
    public UMAPresentation getPresentation() {
        synchronized(this) {
            return presentations.empty() ? null : (UMAPresentation) presentations.peek();
        }
    }

    public Display getPresentationDisplay() {
        return presentationDisplay;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        UMALog.d("UMAProjectorService is bound");
        return binder;
    }

    @Override
    public void onCreate() {
        UMALog.d("UMA Version: %s", "adk_a-2.1.65.88");
        PolicyManager.init(this);
        try {
            // beepSoundPlayer stays null if the sound cannot be loaded.
            beepSoundPlayer = new BeepSoundPlayer(this, AppResources.raw.beep);
        } catch (final IOException e) {
            // no beep sound player on failure
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        UMALog.d("UMAProjectorService is unbound");
        stop();
        // Returning false means onRebind is not called when a client binds again.
        return false;
    }

    /**
     * Updates the current app mode of the Projector Service.
     *
     * @param newMode
     * @return Can return status RC_SUCCESS and RC_INVALID_STATE.
     */
    public int setAppMode(final AppMode newMode) {
        // Setting the current mode again changes nothing and reports RC_INVALID_STATE.
        if (appMode != newMode) {
            UMALog.d("UMA App mode changed to %s from %s", newMode, appMode);
            appMode = newMode;
            return RC_SUCCESS;
        } else {
            UMALog.i("App mode is already %s", newMode);
            return RC_INVALID_STATE;
        }
    }

    public UMAProjectorService setBeepSound(final BeepSound beep) {
        beepSound = beep;
        return this;
    }

    /**
     * @param density from @see DisplayMetrics android.util.DisplayMetrics.DENSITY_
     * @return this
     */
    public UMAProjectorService setDisplayDensity(final int density) {
        displayDensity = density;
        return this;
    }

    /**
     * Provides the capability to override the default Android external display detection.
     *
     * @param provider
     * @return this
     */
    public UMAProjectorService setExternalDisplayProvider(final ExternalDisplayProvider provider) {
        externalDisplayProvider = provider;
        return this;
    }

    /**
     * Allows containing applications to manage presentations created by the virtual projection service.
     *
     * @param provider
     * @return this
     */
    public UMAProjectorService setPresentationProvider(final PresentationProvider provider) {
        presentationProvider = provider;
        return this;
    }

    /**
     * Shows a presentation without adding it to the presentation stack.
     * Must be called on the main thread.
     *
     * @param presentation the presentation to show, cannot be null
     * @return Can return status true and false.
     */
    public boolean showPresentation(final UMAPresentation presentation) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            UMALog.e("showPresentation must be called on the main thread");
            return false;
        }

        return displayPresentation(presentation, false);
    }

    /**
     * Starts the virtual projection service. In video out mode an implementation of
     * PresentationProvider must be set before starting the service.
     *
     * @return Can return status RC_SUCCESS and RC_INVALID_STATE.
     */
    public int start() {
        // A provider is required only in video out mode. Starting in idle mode succeeds without
        // one.
        if (presentationProvider == null) {
            if (appMode.equals(AppMode.APP_MODE_VIDEO_OUT)) {
                UMALog.w("Must set PresentationProvider before calling start");
                return RC_INVALID_STATE;
            }
        }

        // The provider's display is used as is, even if it is null. The return value of setAppMode
        // is ignored, so a service that is already in video out mode still gets RC_SUCCESS.
        if (externalDisplayProvider != null) {
            presentationDisplay = externalDisplayProvider.onExternalDisplayRequested();
            setAppMode(AppMode.APP_MODE_VIDEO_OUT);
        }
        return RC_SUCCESS;
    }

    /**
     * Starts a new presentation on top of the current presentation.
     *
     * @param presentation
     * @return Can return status true and false.
     */
    public boolean startPresentation(final UMAPresentation presentation) {
        return displayPresentation(presentation, true);
    }

    /**
     * Stops the virtual projection service.
     *
     * @return Can return status RC_SUCCESS.
     */
    public int stop() {
        // Repeated calls, such as onUnbind followed by onDestroy, find an empty stack and no
        // router callback.
        for (final Object p : presentations) {
            ((UMAPresentation) p).dismiss();
        }
        presentations.clear();

        if (routerCallback != null) {
            final MediaRouter router = (MediaRouter) getSystemService(Context.MEDIA_ROUTER_SERVICE);
            router.removeCallback(routerCallback);
            routerCallback = null;
        }
        return RC_SUCCESS;
    }
}
