/*
 * Coordinates a set of app activities, presentations shown on a second display, and input from an
 * HID device, through one enum singleton whose state is mostly static and shared by every
 * activity. Each activity forwards its lifecycle calls: the first create binds the projector
 * service, builds the shared managers once and applies HID connection parameters from the
 * launching intent, and the destroy that empties the activity stack tears everything down again.
 * HID callbacks reach HidEventRelay, which posts most of them to the main thread and offers each
 * event first to the top presentation, then to registered listeners and the current activity, with
 * focus moves or synthetic touch events as the fallback. A presentation requested before the
 * service connects is kept pending and shown from onServiceConnected.
 */
package uie.multiaccess.app;

import gesture.EventDispatcher;

import android.app.Activity;
import android.app.Dialog;
import android.app.Presentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uie.multiaccess.input.UMAHIDInputEventListener;
import uie.multiaccess.input.UMAHIDManager;
import uie.multiaccess.input.UMAHIDManagerCallback;
import uie.multiaccess.input.UMAHIDManagerParameter;
import uie.multiaccess.input.UMAInputDevice;
import uie.multiaccess.input.UMASensorEvent;
import uie.multiaccess.service.UMABeepSoundManager;
import uie.multiaccess.service.UMATTSManager;
import uie.multiaccess.service.UMAWindowManager;
import uie.multiaccess.util.UMALog;
import uie.multiaccess.view.UMAFocusManager;

/**
 * The UMAApplication is central class of UMA Service Framework.
 * UMAApplication isn't created by itself because its the singleton enumeration.
 *
 */
public enum UMAApplication implements UMAHIDInputEventListener {
    /**
     * The single instance also acts as a listener that fans each HID event out to the registered
     * listeners in the order they were added. For the boolean events it stops at the first
     * listener that returns true and reports true, so later listeners never see a consumed event.
     * An empty list yields false. HidEventRelay calls these methods alongside the presentation and
     * the activity.
     */
    INSTANCE {
        @Override
        public boolean onPressDownButton(int code) {
            // The list is created with the class and is only ever cleared, never set to null, so
            // in practice this check passes and an empty list falls through to false.
            if (hidInputListeners == null) return false;
            for (UMAHIDInputEventListener l : hidInputListeners) {
                if (l.onPressDownButton(code)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onPressUpButton(int code) {
            if (hidInputListeners == null) return false;
            for (UMAHIDInputEventListener l : hidInputListeners) {
                if (l.onPressUpButton(code)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onRotate(int rotation, int curveRatio) {
            if (hidInputListeners == null) return false;
            for (UMAHIDInputEventListener l : hidInputListeners) {
                if (l.onRotate(rotation, curveRatio)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onTranslate(int distanceX, int distanceY) {
            if (hidInputListeners == null) return false;
            for (UMAHIDInputEventListener l : hidInputListeners) {
                if (l.onTranslate(distanceX, distanceY)) {
                    return true;
                }
            }
            return false;
        }

        // Accelerometer updates and both long-press forms are ignored here, and HidEventRelay
        // never routes them through INSTANCE anyway.
        @Override
        public void onAccelerometerUpdate(UMASensorEvent event) {
        }

        @Override
        public void onLongPressButton(int pressTime) {
        }

        @Override
        public void onLongPressButton(int type, int pressTime) {
        }

        // Unlike the boolean events, a double click is delivered to every registered listener,
        // because there is no result that could stop the loop.
        @Override
        public void onDoubleClickButton(int type)
        {
            if (hidInputListeners == null) return;
            for (UMAHIDInputEventListener l : hidInputListeners) {
                l.onDoubleClickButton(type);
            }
        }
    };

    /**
     * Extra key for the parcelable UMAHIDManagerParameter.
     * startUMALauncheeApplicationActivityForResult writes it into the child intent, and create
     * reads it back in the child so that the child reconnects to the same HID device.
     */
    public static final String HID_DEVICE_PARAMETER = "uie.multiaccess.hid.device.parameter";

    /**
     * Dispatch order is insertion order. ArrayList accepts duplicates, so a listener added twice
     * is called twice. The list is cleared when the last activity is destroyed.
     */
    private static List<UMAHIDInputEventListener> hidInputListeners = new ArrayList<UMAHIDInputEventListener>();
    /**
     * True from the end of the first create until the destroy that empties the stack. While it is
     * set, further create calls only record the activity.
     */
    private static boolean started = false;

    /**
     * Handed to the projector service once, when it connects, and then reset to null so that a
     * later reconnect does not apply it again.
     */
    private Integer displayDensity;

    /**
     * Guard for double-checked locking in initializeServices. Making it volatile makes the write
     * done inside the synchronized block visible to threads that read it outside the lock.
     */
    private static volatile boolean initialized = false;
    private static final Object initLock = new Object();

    /**
     * True when the first activity was not started for a result. For the back button (press-up
     * code 2) it decides whether the last activity may be backed out. destroy resets it to true.
     */
    public static boolean mLauncherApp = true ;
    /**
     * Gets the {@link Activity} object that is the object on the UMA Service Framework.
     *
     * @return Current Activity object.
     */
    public Activity getActivity() {
        // Returns the activity last passed to create or resume.
        return currentActivity;
    }

    /**
     *  Get the current presentation that is attached to current activity.
     * @return
     *      Current presentation or null.
     */
    public UMAPresentation getPresentation() {
        // Null until onServiceConnected has run, and again after onServiceDisconnected or a full
        // teardown in destroy.
        if (projectorService != null) {
            return projectorService.getPresentation();
        }
        return null;
    }

    /**
     *  Get the major display to extend the presentation.
     *
     * @return
     *      {@link Display} object that is connected to the screen. Or null when a screen is disconnected.
     */
    public Display getDisplay() {
        // Prefers the display the projector service is presenting on. If there is none, it falls
        // back to the presentation display of the selected live-video MediaRouter route. Both
        // paths need currentActivity to be set, so this is only valid after create.
        Display display = projectorService != null ? projectorService.getPresentationDisplay() : null;
        if (display == null) {
            // use media router ...
            final MediaRouter mediaRouter
                    = (MediaRouter)currentActivity.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            // getPresentationDisplay returns null when the selected route has no presentation
            // display, which is how a disconnected screen shows up here.
            final MediaRouter.RouteInfo activeRoute = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            display = activeRoute.getPresentationDisplay();
        }
        return display;
    }

    /**
     * Every create pushes its activity and every destroy removes it. The stack size decides when
     * to tear down the services and whether the back button may leave the last launchee activity.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * A UMA Activity further needs to call the method to continue the life cycle of UMAApplication.
     *
     * @param activity
     *      Activity being created
     * @return
     *      <ul>
     *          <li><code>0</code>: Success. </li>
     *          <li><code>1</code>: It's already started. </li>
     *      </ul>
     */
    public int create(Activity activity) {
        UMALog.d("UMAApplication#create: " + activity);

        // The activity is recorded before the started check, so later activities are tracked as
        // well and become the target of HID events. The return of 1 then skips the rest of the
        // setup.
        currentActivity = activity;
        activityStack.push(activity);
        UMALog.d("activity stack: " + activityStack.size());
        if (started) {
            UMALog.d("UMAApplication has started");
            return 1;
        }
        // Logs the framework version string once per startup.
        UMALog.d("UMA Version: %s", "adk_a-2.1.65.88");

        // The policy manager is initialised first, with the first activity, before any service is
        // bound or created.
        PolicyManager.init(currentActivity);

        // Bind projector service
        Intent serviceIntent = createProjectorServiceIntent();
        Context appContext = activity.getApplicationContext();
        // Binding through the application context ties the connection to the process rather than
        // to this activity. The connection completes asynchronously on the main thread, so
        // projectorService is still null for the remainder of create.
        appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        // Creates the shared managers, including hidManager. It must run before the HID parameter
        // block below, which calls hidManager.
        initializeServices(appContext);

        // The activity focus manager and event dispatcher are built only on the first create.
        // Because later create calls return early, they stay bound to the first activity.
        activityFocusManager = new UMAFocusManager(currentActivity);

        // setup display manager
        displayManager = (DisplayManager)currentActivity.getSystemService(Context.DISPLAY_SERVICE);

        // Because the listener is given an activity, a confirmed single tap clicks the view
        // focused by the activity focus manager rather than the presentation one.
        final FocusClickGestureListener focusListener = new FocusClickGestureListener(currentActivity);
        activityEventDispatcher = new EventDispatcher(currentActivity, focusListener);
        activityEventDispatcher.setOnDoubleTapListener(focusListener);

        // getCallingActivity is null when the activity was not started with
        // startActivityForResult, and that is the case this code treats as the launcher.
        mLauncherApp = currentActivity.getCallingActivity() == null;

        Intent intent = currentActivity.getIntent();
        // The extra name equals ACTION_LAUNCH. Since the service is not connected yet,
        // startPresentation normally parks the presentation as pending, provided a display is
        // available.
        if (intent.getBooleanExtra("uie.multiaccess.intent.LAUNCH", false)) {
            startPresentation();
        }

        UMAHIDManagerParameter parameter =
                (UMAHIDManagerParameter)intent.getParcelableExtra(HID_DEVICE_PARAMETER);
        // The parameter is present only when a parent started this app through
        // startUMALauncheeApplicationActivityForResult. A nonzero prefer flag enables preferring
        // the last connected device.
        if (parameter != null) {
            hidManager.preferLastConnectedDevice(parameter.getPreferLastConnectedDevice() != 0);
            // LE connection mode 2 selects automatic connection, using the timeout, discovery
            // time, discovery interval and device name. Any other value selects manual connection
            // with the discovery time and name only.
            if (parameter.getLeConnectionMode() == 2) {
                hidManager.enableAutoConnection(
                        parameter.getAutoConnectionTimeout(),
                        parameter.getDiscoveryTime(),
                        parameter.getDiscoveryInterval(),
                        parameter.getDiscoveringDeviceName());

            } else {
                hidManager.enableManualConnection(parameter.getDiscoveryTime(), parameter.getDiscoveringDeviceName());
            }
            // In both modes a connection to the stored MAC address is then started, using the
            // auto-connection timeout.
            hidManager.connectDevice(parameter.getHIDDeviceMACAddress(), parameter.getAutoConnectionTimeout());
        }

        // Set only after the whole setup has run, so every later create takes the early return.
        started = true;
        return 0;
    }

    /**
     * A UMA Activity further needs to call the method to continue the life cycle of UMAApplication.
     *
     * @param activity
     *      Activity being destroyed
     * @return
     *      <code>0</code> if success.
     */
    public int destroy(Activity activity) {
        UMALog.d("UMAApplication#destroy: " + activity);
        // Removes the first matching entry. An activity that was never pushed leaves the stack
        // unchanged, but it still reaches the size check.
        activityStack.remove(activity);
        UMALog.d("activity stack: " + activityStack.size());

        // Teardown happens only when no tracked activity is left. Otherwise destroy just forgets
        // this activity and returns 0.
        if (activityStack.size() == 0) {
            // Unbinds through the application context, which matches the context used for
            // bindService in create.
            activity.getApplicationContext().unbindService(serviceConnection);
            if (projectorService != null) {
                // Every presentation is dismissed before the reference is dropped, so that no
                // dialog stays attached to the external display.
                projectorService.dismissAll();
                projectorService = null;
            }

            // The managers are shut down and nulled. The posted relay runnables for press-down,
            // rotate and translate check beepSoundManager for null, so events that arrive late
            // return early.
            beepSoundManager = null;
            windowManager.shutdown();
            windowManager = null;
            hidManager.shutdown();
            hidManager = null;
            presentationFocusManager = null;
            ttsManager.shutdown();
            ttsManager = null;
            presentationEventDispatcher = null;
            activityEventDispatcher = null;

            // Resetting these flags makes the next create rebuild the services, rebind the service
            // and reapply the HID parameters from scratch.
            initialized = false;
            mLauncherApp = true;
            started = false;
            hidInputListeners.clear();
        }
        return 0;
    }

    /**
     * A UMA Activity further needs to call the method to continue the life cycle of UMAApplication.
     *
     * @param activity
     *      Activity being resumed
     *
     * @return
     *      <code>true</code> if the UMAApplication is resumed.
     */
    public boolean resume(Activity activity) {
        // Resumes HID input that pause, or a launch of a child activity, suspended, and makes this
        // activity the target of relay events.
        UMALog.d("UMAApplication#resume: " + activity);
        if (hidManager != null) {
            hidManager.pause(false);
        }

        currentActivity = activity;
        // make presentations visible.
        if (projectorService != null) {
            // Shows the presentations again that pause kept on the stack with dismissAllKeepStack.
            projectorService.showAllDelayed();
        }
        // A null handler makes DisplayManager deliver callbacks on the calling thread's looper.
        // pause unregisters the listener, so display broadcasts are sent only while an activity is
        // resumed. displayManager is obtained in create, so create must run first.
        displayManager.registerDisplayListener(displayListener, null);

        return true;
    }

    /**
     * A UMA Activity further needs to call the method to continue the life cycle of UMAApplication.
     *
     * @param activity
     *      Activity being started
     *
     * @return
     *      <code>true</code> if the UMAApplication is started.
     */
    public boolean start(Activity activity) {
        // Only logs. No framework state changes when an activity starts.
        UMALog.d("UMAApplication#start: " + activity);
        return true;
    }

    /**
     * A UMA Activity further needs to call the method to continue the life cycle of UMAApplication.
     *
     * @param activity
     *      Activity being paused
     * @return
     *      <code>true</code> if the UMAApplication is paused.
     */
    public boolean pause(Activity activity) {
        // HID input is suspended while no activity is in the foreground, and resume lifts the
        // suspension again.
        UMALog.d("UMAApplication#pause: " + activity);

        if (hidManager != null) {
            hidManager.pause(true);
        }

        // Only a started presentation state moves to paused. An unstarted state stays unstarted.
        if (presentationState == PRESENTATION_STATE_STARTED) {
            presentationState = PRESENTATION_STATE_PAUSED;
        }

        // dismiss all presentations
        if (projectorService != null) {
            // Hides the presentations but keeps them stacked so resume can show them again. If the
            // activity is finishing, the stack is cleared completely instead.
            projectorService.dismissAllKeepStack();
            if (activity.isFinishing()) {
                projectorService.dismissAll();
            }
        }

        displayManager.unregisterDisplayListener(displayListener);

        return true;
    }

    /**
     * A UMA Activity further needs to call the method to continue the life cycle of UMAApplication.
     *
     * @param activity
     *      Activity being stopped
     *
     * @return
     *      <code>true</code> if the UMAApplication is stopped.
     */
    public boolean stop(Activity activity) {
        // Only logs, like start.
        UMALog.d("UMAApplication#stop: " + activity);

        return true;
    }

    /**
     * Focus manager for views in the presentation windows. initializeServices creates it,
     * recreateWindowManager may replace it, and getUMAService exposes it under the focus-manager
     * name.
     */
    private static UMAFocusManager presentationFocusManager;

    /**
     * Focus manager for the first activity's views, returned by getFocusManager.
     */
    private static UMAFocusManager activityFocusManager;

    /**
     * Gesture dispatcher that receives the synthetic touch events aimed at the presentation. Its
     * listener has no activity.
     */
    private static EventDispatcher presentationEventDispatcher;

    /**
     * Gesture dispatcher that receives the synthetic touch events aimed at the activity. Its
     * listener holds the first activity.
     */
    private static EventDispatcher activityEventDispatcher;

    /**
     * Turns a confirmed single tap from the gesture detector into a click on the currently focused
     * view. Every other gesture is swallowed, and double taps are left unconsumed. The no-argument
     * form serves the presentation dispatcher and the activity form serves the activity
     * dispatcher.
     */
    private static class FocusClickGestureListener
            implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        private Activity activity;

        public FocusClickGestureListener() {
        }

        public FocusClickGestureListener(Activity a) {
            activity = a;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Without an activity, the presentation focus manager is used if it exists and has a
            // focused view. With an activity, the activity focus manager is used. Either way, a
            // tap with no focused view is consumed without doing anything.
            UMAFocusManager focusManager = null;
            if (activity == null) {
                if (presentationFocusManager != null && presentationFocusManager.getCurrentFocus() != null) {
                    focusManager = presentationFocusManager;
                } else {
                    return true;
                }
            } else {
                focusManager = activityFocusManager;
                if (focusManager.getCurrentFocus() == null) {
                    return true;
                }
            }
            View focusedView = focusManager.getCurrentFocus();
            // callOnClick runs the view's click listener directly, without a click sound or a
            // pressed state. Its false result, when there is no listener, is ignored.
            focusedView.callOnClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    /**
     * Receives callbacks from UMAHIDManager and, for most events, posts the work to the main
     * looper so that views and presentations are touched on the UI thread. The beep for long
     * presses, double clicks and touches plays right away on the callback's thread. The device
     * connection callbacks run directly on that thread without posting.
     */
    private static class HidEventRelay extends UMAHIDManagerCallback {
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * These helpers return null and 0 when the service is disconnected, so a relay event never
         * requires a connected service.
         */
        private UMAPresentation getCurrentPresentation() {
            if (projectorService != null) {
                return projectorService.getPresentation();
            }
            return null;
        }

        private int getPresentationCount() {
            if (projectorService != null) {
                return projectorService.getPresentationCount();
            }
            return 0;
        }

        /**
         * getMethod finds public methods, including inherited ones, so comparing the declaring
         * class with the runtime class is true only when the object's own class declares the
         * method. An override placed in an intermediate superclass, or a non-public method, yields
         * false.
         */
        private static boolean hasOwnMethod(Object parent, String name, Class... types) {
            try {
                Class aClass = parent.getClass();
                return aClass.getMethod(name, types).getDeclaringClass().equals(aClass);
            } catch (NoSuchMethodException e) {
                return false;
            }
        }

        /**
         * The two-argument long press goes only to objects whose own class declares it. Otherwise
         * the one-argument form is used, and only when pressTime is 0. For example, pressTime 1500
         * sent to a presentation that overrides only onLongPressButton(int) delivers nothing. The
         * presentation is served first, then the activity, and INSTANCE is not notified.
         */
        @Override
        public void onLongPressButtonEvent(final int type, final int pressTime) {
            beepSoundManager.play();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UMAPresentation presentation = getCurrentPresentation();
                    if (null != presentation) {

                        if (hasOwnMethod(presentation, "onLongPressButton", int.class, int.class)) {
                            presentation.onLongPressButton(type, pressTime);
                        }
                        else {
                            if (pressTime == 0) {
                                presentation.onLongPressButton(type);
                            }
                        }
                    }

                    if (currentActivity instanceof UMAHIDInputEventListener && currentActivity != null) {
                        if (hasOwnMethod(currentActivity, "onLongPressButton", int.class, int.class)) {
                            ((UMAHIDInputEventListener) currentActivity).onLongPressButton(type, pressTime);
                        }
                        else {
                            if (pressTime == 0) {
                                ((UMAHIDInputEventListener) currentActivity).onLongPressButton(type);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Both the presentation and the activity receive every accelerometer update, because there
         * is no consumption result to stop delivery.
         */
        @Override
        public void onAccelerometerUpdateEvent(final UMASensorEvent event) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UMAPresentation presentation = getCurrentPresentation();
                    if (null != presentation) {
                        presentation.onAccelerometerUpdate(event);
                    }

                    if (currentActivity instanceof UMAHIDInputEventListener && currentActivity != null) {
                        ((UMAHIDInputEventListener) currentActivity).onAccelerometerUpdate(event);
                    }
                }
            });
        }

        /**
         * The presentation, the activity and then the registered listeners all receive the double
         * click. The listeners are reached only when the current activity is itself an HID
         * listener.
         */
        @Override
        public void onDoubleClickEvent(final int type)
        {
            beepSoundManager.play();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UMAPresentation presentation = getCurrentPresentation();
                    if (null != presentation) {
                        presentation.onDoubleClickButton(type);
                    }
                    if (currentActivity instanceof UMAHIDInputEventListener && currentActivity != null) {
                        ((UMAHIDInputEventListener) currentActivity).onDoubleClickButton(type);
                        UMAApplication.INSTANCE.onDoubleClickButton(type);
                    }
                }
            });
        }

        @Override
        public void onPressDownButtonEvent(final int code) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // If destroy has torn the services down before this runnable runs, the event
                    // is dropped.
                    if (beepSoundManager == null) return;
                    beepSoundManager.play();

                    final UMAPresentation presentation = getCurrentPresentation();
                    // Code 1 is the select button. It becomes a synthetic ACTION_DOWN at (0,0)
                    // with pressure 1, size 0, and zero meta state, precision, device id and edge
                    // flags. The gesture detectors then see a real press, and together with the
                    // matching up they produce a single tap that clicks the focused view.
                    if (code == 1) {
                        final MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN,
                                0.0f,
                                0.0f,
                                1.0f,
                                0.0f,
                                0,
                                0.0f,
                                0.0f,
                                0,
                                0);


                        if (null != motionEvent) {
                            if (null != presentation) {
                                // The focused view is highlighted while the button is held, and
                                // the press-up handling for code 1 removes the highlight.
                                if (presentationFocusManager.getCurrentFocus() != null) {
                                    presentationFocusManager.setHighlight(true);
                                }
                                // The presentation gets the first chance. Only if it does not
                                // consume the press does the synthetic event reach the
                                // presentation gesture dispatcher.
                                if (!presentation.onPressDownButton(code)) {
                                    presentationEventDispatcher.onTouchEvent(motionEvent);
                                }
                            }
                            if (currentActivity instanceof UMAHIDInputEventListener) {
                                if (activityFocusManager.getCurrentFocus() != null) {
                                    activityFocusManager.setHighlight(true);
                                }

                                // On the activity side the registered listeners come before the
                                // activity, and the expression stops at the first one that
                                // consumes. If a listener consumes the press, the activity never
                                // sees it and no touch is synthesised.
                                if (!UMAApplication.INSTANCE.onPressDownButton(code)
                                        && !((UMAHIDInputEventListener) currentActivity).onPressDownButton(code)) {
                                    activityEventDispatcher.onTouchEvent(motionEvent);
                                }
                            }
                            // The same event object is fed to both dispatchers, so it is recycled
                            // only after both have used it.
                            motionEvent.recycle();
                        }
                    } else {
                        // Every code other than 1 goes to the presentation, the activity and the
                        // listeners unconditionally, with the return values ignored.
                        if (null != presentation) {
                            presentation.onPressDownButton(code);
                        }
                        if (currentActivity instanceof UMAHIDInputEventListener) {
                            ((UMAHIDInputEventListener) currentActivity).onPressDownButton(code);
                            UMAApplication.INSTANCE.onPressDownButton(code);
                        }
                    }
                }
            });
        }

        @Override
        public void onPressUpButtonEvent(final int code) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (code) {
                        // Code 1 mirrors the press-down handling with ACTION_UP: the highlight is
                        // cleared and the same consume order applies. There is no beep on release.
                        case 1 : {
                            final MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_UP,
                                    0.0f,
                                    0.0f,
                                    1.0f,
                                    0.0f,
                                    0,
                                    0.0f,
                                    0.0f,
                                    0,
                                    0);

                            if (motionEvent != null) {
                                final UMAPresentation presentation = getCurrentPresentation();
                                if (null != presentation) {
                                    if (presentationFocusManager.getCurrentFocus() != null) {
                                        presentationFocusManager.setHighlight(false);
                                    }
                                    if (!presentation.onPressUpButton(code)) {
                                        presentationEventDispatcher.onTouchEvent(motionEvent);
                                    }
                                }
                                if (currentActivity instanceof UMAHIDInputEventListener) {
                                    if (activityFocusManager.getCurrentFocus() != null) {
                                        activityFocusManager.setHighlight(false);
                                    }
                                    if (!UMAApplication.INSTANCE.onPressUpButton(code)
                                            && !((UMAHIDInputEventListener) currentActivity).onPressUpButton(code)) {
                                        activityEventDispatcher.onTouchEvent(motionEvent);
                                    }
                                }
                                motionEvent.recycle();
                            }
                            break;
                        }

                        // Code 2 acts as back. A presentation is finished only when more than one
                        // is stacked and the top one does not consume the press, so the last
                        // presentation is never closed here.
                        case 2 : {
                            if (getPresentationCount() > 1) {
                                // Finishes the top presentation.
                                UMAPresentation presentation = getCurrentPresentation();
                                if (!presentation.onPressUpButton(code)) {
                                    presentation.finish();
                                }
                            }

                            if (currentActivity != null && currentActivity instanceof UMAHIDInputEventListener) {
                                // Here the activity is asked before the registered listeners,
                                // which is the reverse of the order used for code 1.
                                if (!((UMAHIDInputEventListener) currentActivity).onPressUpButton(code)
                                        && !UMAApplication.INSTANCE.onPressUpButton(code)) {
                                    // Launcher app: back is always forwarded. Launchee app: back
                                    // is forwarded only when more than one activity is tracked.
                                    // For example, a launchee with one activity on the stack
                                    // ignores the button, so control is not handed back by this
                                    // press.
                                    if (mLauncherApp) {
                                        currentActivity.onBackPressed();
                                    }
                                    else {
                                        if (activityStack != null && activityStack.size() > 1) {
                                            currentActivity.onBackPressed();
                                        }
                                    }
                                }
                            }

                            break;
                        }

                        // Code 3 notifies the top presentation and ignores its result. If neither
                        // the activity nor the listeners consume the press, every tracked activity
                        // is asked to finish.
                        case 3: {
                            if (getPresentationCount() > 0) {
                                getCurrentPresentation().onPressUpButton(code);
                            }
                            if (currentActivity != null && currentActivity instanceof UMAHIDInputEventListener) {
                                if (!((UMAHIDInputEventListener) currentActivity).onPressUpButton(code)
                                        && !UMAApplication.INSTANCE.onPressUpButton(code)) {
                                    UMALog.d("finish all activity in stack");
                                    for (Activity activity : activityStack) {
                                        activity.finish();
                                    }
                                }
                            }

                            break;
                        }

                        // Code 4 notifies the activity, the listeners and then the presentation
                        // unconditionally. Codes other than 1 to 4 are ignored on release.
                        case 4: {
                            if (currentActivity != null && currentActivity instanceof UMAHIDInputEventListener) {
                                ((UMAHIDInputEventListener) currentActivity).onPressUpButton(code);
                                UMAApplication.INSTANCE.onPressUpButton(code);
                            }
                            if (getPresentationCount() > 0) {
                                getCurrentPresentation().onPressUpButton(code);
                            }
                            break;
                        }
                    }
                }
            });
        }

        @Override
        public void onRotateEvent(final int rotation, final int curveRatio) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (beepSoundManager == null) return;
                    beepSoundManager.play();

                    final UMAPresentation presentation = getCurrentPresentation();

                    // Rotation moves presentation focus by the rotation amount, forward when
                    // curveRatio is 1 and backward otherwise, unless the presentation consumes the
                    // event.
                    if ((presentation != null)
                            && (presentationFocusManager != null)) {

                        if (!presentation.onRotate(rotation, curveRatio)) {
                            presentationFocusManager.moveFocus(rotation, curveRatio == 1 ? View.FOCUS_FORWARD : View.FOCUS_BACKWARD);
                        }

                        // The focused view's content description is spoken even when the
                        // presentation consumed the rotation, so that focus changes the
                        // presentation made itself are announced too.
                        View target = presentationFocusManager.getCurrentFocus();

                        if (target != null && target.getContentDescription() != null) {
                            ttsManager.speak(target.getContentDescription().toString());
                        }
                    }

                    if ((currentActivity != null)
                            && (currentActivity instanceof UMAHIDInputEventListener)) {

                        UMAHIDInputEventListener listener = (UMAHIDInputEventListener)currentActivity;
                        // The registered listeners come first and the activity second. Activity
                        // focus moves only if neither consumes the event and the focus manager has
                        // a root to search.
                        if (!UMAApplication.INSTANCE.onRotate(rotation, curveRatio)
                                && !listener.onRotate(rotation, curveRatio)) {

                            if (activityFocusManager.getFocusRoot() != null) {
                                activityFocusManager.moveFocus(rotation, curveRatio == 1 ? View.FOCUS_FORWARD : View.FOCUS_BACKWARD);
                            }
                        }

                        // Activity focus is announced only when no presentation is shown, so
                        // speech follows a single screen at a time.
                        if (presentation == null) {
                            View target = activityFocusManager.getCurrentFocus();
                            if (target != null && target.getContentDescription() != null) {
                                ttsManager.speak(target.getContentDescription().toString());
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onTouchEvent(final MotionEvent event) {
            // The beep plays on the callback thread for the first finger or an added finger going
            // down, but not for moves or releases.
            int actionMasked = event.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                beepSoundManager.play();
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The touch is injected into the presentation's content view. The event is
                    // recycled in every case, including when no presentation exists, so the relay
                    // treats the event as its own once this callback returns.
                    Dialog presentation = getCurrentPresentation();
                    if (presentation != null) {
                        presentation.findViewById(android.R.id.content).dispatchTouchEvent(event);
                    }
                    event.recycle();
                }
            });
        }

        @Override
        public void onTranslateEvent(final int distanceX, final int distanceY) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Logs every translation, even one that is then dropped because the services
                    // were torn down.
                    UMALog.d("move x=%d, y=%d", distanceX, distanceY);
                    if (beepSoundManager == null) return;
                    beepSoundManager.play();

                    UMAPresentation presentation = getCurrentPresentation();

                    if ((presentation != null)
                            && (presentationFocusManager != null)) {

                        // The axes are handled independently, each by its absolute value. For
                        // example, (3, -2) moves focus right by 3 and then up by 2, and a zero
                        // axis causes no move.
                        if (!presentation.onTranslate(distanceX, distanceY)) {
                            if (distanceX != 0) {
                                presentationFocusManager.moveFocus(Math.abs(distanceX),
                                        distanceX > 0 ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
                            }
                            if (distanceY != 0) {
                                presentationFocusManager.moveFocus(Math.abs(distanceY),
                                        distanceY > 0 ? View.FOCUS_DOWN : View.FOCUS_UP);
                            }
                        }
                    }

                    // The activity path also requires the presentation focus manager to exist,
                    // although only the activity focus manager is moved. As with rotation, the
                    // listeners are asked first and the activity second.
                    if ((currentActivity != null)
                            && (presentationFocusManager != null)
                            && (currentActivity instanceof UMAHIDInputEventListener)) {

                        UMAHIDInputEventListener listener = (UMAHIDInputEventListener)currentActivity;
                        if (!UMAApplication.INSTANCE.onTranslate(distanceX, distanceY)
                                && !listener.onTranslate(distanceX, distanceY)) {

                            if (activityFocusManager.getFocusRoot() != null) {
                                if (distanceX != 0) {
                                    activityFocusManager.moveFocus(Math.abs(distanceX),
                                            distanceX > 0 ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
                                }
                                if (distanceY != 0) {
                                    activityFocusManager.moveFocus(Math.abs(distanceY),
                                            distanceY > 0 ? View.FOCUS_DOWN : View.FOCUS_UP);
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onInputDeviceConnected(UMAInputDevice device) {
            // A null platform device is logged as an emulator client. The event is forwarded
            // directly, on the callback thread, to an activity that implements
            // UMAHIDDeviceListener.
            String name = device.getDevice() == null ? "emulator client" : device.getDevice().getName();
            UMALog.d("HID Device has connected: %s", name);
            if (currentActivity instanceof UMAHIDDeviceListener && currentActivity != null)
                ((UMAHIDDeviceListener) currentActivity).onInputDeviceConnected(device);
        }

        @Override
        public void onInputDeviceDisconnected(UMAInputDevice device) {
            String name = device.getDevice() == null ? "emulator client" : device.getDevice().getName();
            UMALog.d("HID Device has disconnected: %s", name);
            if (currentActivity instanceof UMAHIDDeviceListener && currentActivity != null)
                ((UMAHIDDeviceListener) currentActivity).onInputDeviceDisconnected(device);
        }

        @Override
        public void onInputDeviceDiscovered(UMAInputDevice device) {
            // Unlike connect and disconnect, the discovery log reads the device name without a
            // null check.
            UMALog.d("HID device is discovered: %s", device.getDevice().getName());

            if (currentActivity instanceof UMAHIDDeviceListener && currentActivity != null)
                ((UMAHIDDeviceListener) currentActivity).onInputDeviceDiscovered(device);
        }

        @Override
        public void onInputDeviceDiscoveryStopped(int reason) {
            UMALog.d("HID device discovery stopped reason=%d", reason);

            if (currentActivity instanceof UMAHIDDeviceListener && currentActivity != null)
                ((UMAHIDDeviceListener) currentActivity).onInputDeviceDiscoveryStopped(reason);
        }

        @Override
        public void onInputDeviceFailToConnect(int reason) {
            UMALog.d("failed error=%d", reason);

            if (currentActivity instanceof UMAHIDDeviceListener && currentActivity != null)
                ((UMAHIDDeviceListener) currentActivity).onInputDeviceFailToConnect(reason);
        }
    }

    /**
     *  Add the UMAHIDInputEventListener
     *  which is notified if the predefined inputs(e.g. rotate, click, translate, etc ) will occur.
     *
     * @param inputEventListener
     *      {@link UMAHIDInputEventListener} object that override methods to listen HID inputs
     */
    public void addHIDInputEventListener(UMAHIDInputEventListener inputEventListener) {
        // No duplicate check is made, so each add produces one more delivery per event.
        hidInputListeners.add(inputEventListener);
    }

    /**
     * Removes the UMAHIDInputEventListener object that was previously added by
     * the {@link #addHIDInputEventListener(uie.multiaccess.input.UMAHIDInputEventListener)} method.
     *
     * @param inputEventListener
     *      {@link UMAHIDInputEventListener} object that was previously added by
     *      the {@link #addHIDInputEventListener(uie.multiaccess.input.UMAHIDInputEventListener)} method
     */
    public void removeHIDInputEventListener(UMAHIDInputEventListener inputEventListener) {
        if (hidInputListeners != null) {
            // Removes only the first occurrence of a listener that was added more than once.
            hidInputListeners.remove(inputEventListener);
        }
    }

    private boolean startPresentation(UMAPresentation presentation, boolean bringToFront)
    {
        // A null presentation yields false. A missing display yields true without showing anything
        // or changing the presentation state.
        if (presentation == null) {
            UMALog.e("presentation must not be null");
            return false;
        }
        Display display = getDisplay();

        if (display == null) {
            UMALog.d("display is not available");
            return true;
        }
        // The state is marked started, and the current activity is set as owner, before the
        // service check, so a pending presentation already has both.
        presentationState = PRESENTATION_STATE_STARTED;

        // The current activity owns the presentation.
        presentation.setOwnerActivity(currentActivity);

        // Until the service connects, only one presentation can wait, and a second request
        // replaces the first. onServiceConnected shows it.
        if (projectorService == null) {
            // Shown once the projector service is connected.
            pendingPresentation = presentation;
            return true;
        }

        // bringToFront is passed through to the service, and the window manager attaches the
        // presentation when it exists.
        projectorService.displayPresentation(presentation, bringToFront);

        if(windowManager != null)
            windowManager.attach(presentation);

        return true;
    }

    /**
     * After overriding {@link uie.multiaccess.app.UMAPresentation} where actually you want to display on,
     * this method starts to display a screen on the external screen.
     *
     *
     * @return
     *      <code>true</code> if the presentation successfully displayed. Otherwise, <code>false</code>.
     */
    public boolean startPresentation() {
        Display display = getDisplay();

        // Requires the current activity to implement UMAApplicationListener, because the cast
        // otherwise throws ClassCastException. The display, which may be null, is passed on as it
        // is, and a null presentation from the activity yields false.
        UMAPresentation presentation = ((UMAApplicationListener)currentActivity).onPresentationRequested(display);
        if (presentation != null) {
            return startPresentation(presentation, true);
        }
        return false;
    }

    /**
     * Starts a presentation for given {@link uie.multiaccess.app.UMAPresentation} object.
     *
     * @param presentation
     *      {@link uie.multiaccess.app.UMAPresentation} object to show
     * @return
     *      <code>true</code> if the presentation successfully displayed. Otherwise, <code>false</code>.
     */
    public boolean startPresentation(UMAPresentation presentation) {
        return startPresentation(presentation, true);
    }

    /**
     * Finishes the current presentation.
     *
     * @return
     *      Result of the projector service, or <code>false</code> if the service isn't connected.
     */
    public boolean finishPresentation() {
        // With no service connected this yields false without calling anything.
        return projectorService != null && projectorService.dismissTop();
    }

    /**
     * Stops the current presentation.
     *
     * @return
     *      <code>true</code> if the method successfully dismiss the current presentation. Otherwise, <code>false</code>.
     */
    public boolean stopPresentation() {
        // Dismisses the service's current top presentation dialog directly.
        Dialog presentation = getPresentation();
        if (presentation != null) {
            presentation.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Starts an activity of a UMA launchee application for a result,
     * handing over the HID connection parameter.
     *
     * @param intent
     *      Intent to start UMA activity
     * @param requestCode
     *      Request code
     *
     * @return
     *      <code>true</code> if an activity for the intent was found and started.
     */
    public boolean startUMALauncheeApplicationActivityForResult(Intent intent, int requestCode) {
        boolean r = false;
        List<ResolveInfo> activities =
                currentActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        r = activities.size() > 0 ? true : false;
        if (r) {
            // HID is suspended before the child starts and resumes when this activity's resume
            // runs again. The connection parameter travels to the child, whose create reconnects
            // with it.
            hidManager.pause(true);

            intent.putExtra(HID_DEVICE_PARAMETER, hidManager.getConnectionParameter());
            currentActivity.startActivityForResult(intent, requestCode);
        }
        return r;
    }

    /**
     * Gets the UMAKeyboardInputManager from the current UMAProjectorService.
     *
     * @param context
     *      {@link Context} for the keyboard, or null to use the current activity.
     * @return
     *      {@link UMAKeyboardInputManager} object that manages the keyboard.
     */
    public UMAKeyboardInputManager getKeyboardInputManager(Context context) {
        // A null context falls back to the current activity. A disconnected service yields null.
        return projectorService != null ? projectorService.getKeyboardInputManager(context == null ? currentActivity : context) : null;
    }

    /**
     * Optains {@link uie.multiaccess.view.UMAFocusManager} object of the current activity.
     *
     * @return
     *      {@link uie.multiaccess.view.UMAFocusManager} object.
     */
    public UMAFocusManager getFocusManager() {
        // Returns the focus manager for the activity. The presentation focus manager is available
        // through getUMAService.
        return activityFocusManager;
    }

    /**
     * Presentation states. startPresentation sets started and pause moves started to paused.
     */
    private static final int PRESENTATION_STATE_UNSTARTED = 0;
    private static final int PRESENTATION_STATE_STARTED = 1;
    private static final int PRESENTATION_STATE_PAUSED = 2;

    private int presentationState = PRESENTATION_STATE_UNSTARTED;
    /**
     * The presentation waiting for the service connection. It is cleared once onServiceConnected
     * has shown it.
     */
    private UMAPresentation pendingPresentation;

    /**
     * The target of relay events and the owner of presentations. create and resume update it.
     */
    private static Activity currentActivity;
    private static UMAProjectorService projectorService;
    /**
     * A provider stored here is handed to the service on connect and then cleared. Otherwise a
     * default provider asks the current activity, if it implements UMAApplicationListener.
     */
    private UMAProjectorService.PresentationProvider presentationProvider;

    static private UMAWindowManager windowManager;
    static private UMABeepSoundManager beepSoundManager;
    static private UMATTSManager ttsManager;
    static private UMAHIDManager hidManager;
    private DisplayManager displayManager;

    /**
     * Applied to the service on every connect.
     */
    private UMAProjectorService.AppMode appMode = UMAProjectorService.AppMode.APP_MODE_VIDEO_OUT;

    /**
     * Names accepted by getUMAService. The transport name has no branch there, so it returns null.
     */
    public static final String UMA_FOCUS_MANAGER = "focus-manager";
    public static final String UMA_BEEP_SOUND_SERVICE = "beep-sound";
    public static final String UMA_PRESENTATION_WINDOW_SERVICE = "window-manager";
    public static final String UMA_TTS_SERVICE = "tts-manager";
    public static final String UMA_TRANSPORT_SERVICE = "transport-manager";
    public static final String UMA_HID_SERVICE = "hid-manager";

    public static final String ACTION_LAUNCH = "uie.multiaccess.intent.LAUNCH";

    /**
     * Broadcast actions. The display listener sends the two remote-display ones, and the others
     * are not sent by the code here.
     */
    public static final String ACTION_SCREEN_LOCK = "uie.multiaccess.ACTION_SCREEN_LOCK";
    public static final String ACTION_SCREEN_UNLOCK = "uie.multiaccess.ACTION_SCREEN_UNLOCK";
    public static final String ACTION_DRIVER_DISTRACTION_ON = "uie.multiaccess.ACTION_DRIVER_DITRACTION_ON";
    public static final String ACTION_DRIVER_DISTRACTION_OFF = "uie.multiaccess.ACTION_DRIVER_DISTRACTION_OFF";
    public static final String ACTION_REMOTE_DISPLAY_CONNECTED = "uie.multiaccess.ACTION_REMOTE_DISPLAY_CONNECTED";
    public static final String ACTION_REMOTE_DISPLAY_DISCONNECTED = "uie.multiaccess.ACTION_REMOTE_DISPLAY_DISCONNECTED";

    /**
     * Raw keys kept in the order they are set, with duplicates kept. getUMAService checks them
     * only when the HID service is requested.
     */
    private ArrayList apiKeys = new ArrayList();

    /**
     * Set API key. If you use the APIs of UMAAndroidSDK, you need an API key.
     * @param keys API key
     */
    public void setAPIKey(String keys){
        // The key is stored without validation. Checking happens later, in getUMAService.
        apiKeys.add(keys);
    }

    /**
     * Set API keys. If you use the APIs of UMAAndroidSDK, you need an API key.
     * @param keys API key
     */
    public void setAPIKey(String[] keys){
        // Each key in the array is appended in turn.
        for(String key : keys){
            setAPIKey(key);
        }
    }

    /**
     * Returns the SHA-256 of the string's bytes in the platform default charset, as lowercase hex
     * with two characters per byte, which is 64 characters in all. Masking with 0xff turns a
     * negative byte such as -1 into 255, giving "ff". A byte of 10 gives "a", which is padded to
     * "0a".
     */
    private String hashString(String str){
        StringBuffer hexString = new StringBuffer();
        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {}

        md.update(str.getBytes());
        byte[] hash = md.digest();

        for (int i = 0; i < hash.length; i++) {
            String hex =Integer.toHexString(0xff & hash[i]);
            if (hex.length() == 1) { hexString.append('0'); }
            hexString.append(hex);
        }

        return hexString.toString();
    }

    /**
     * Get unique service which is specified by the serviceName string.
     * @param serviceName Service name used to get the service.
     * @return Return an Object representing the service or null.Caller either cast the object or check
     *         instanceof operator to identify the service.
     */
    public Object getUMAService(String serviceName) {
        // Lookup by exact name. Any unknown name, and the transport name, returns null. Callers
        // cast the result.
        if (UMA_FOCUS_MANAGER.equals(serviceName)) {
            return presentationFocusManager;
        }
        else if (UMA_BEEP_SOUND_SERVICE.equals(serviceName)) {
            return beepSoundManager;
        }
        else if (UMA_PRESENTATION_WINDOW_SERVICE.equals(serviceName)) {
            return windowManager;
        }
        else if (UMA_HID_SERVICE.equals(serviceName)) {
            // The HID manager is returned only if some stored key hashes to this digest, checked
            // on every call and stopping at the first match. Otherwise the call throws
            // UnsupportedOperationException rather than returning null.
            final String TARGET_KEY = "aa93f3c2bac87e3103e2678b154581a25b287bd39a49780c838476531893260e";
            boolean isValidKey = false;

            for(Object obj : apiKeys){
                String key = (String)obj;
                if(hashString(key).equals(TARGET_KEY)) {
                    isValidKey = true;
                    break;
                }
            }

            if(isValidKey){
                return hidManager;
            }
            else{
                throw new UnsupportedOperationException("Need to set API Key of UMAHIDManager.");
            }
        }
        else if (UMA_TTS_SERVICE.equals(serviceName)) {
            return ttsManager;
        }
        return null;
    }

    /**
     * Gets the state of connected display.
     *
     * @return
     *      <code>true</code> if display is connected.
     *      <code>false</code> if display isn't connected.
     */
    public boolean isDisplayConnected() {
        // With the service connected this reuses getDisplay. Without it, only the MediaRouter
        // route is consulted, so currentActivity must be set.
        if (projectorService != null) {
            return getDisplay() != null;
        } else {
            // use media router ...
            final MediaRouter mediaRouter
                    = (MediaRouter)currentActivity.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            final MediaRouter.RouteInfo activeRoute = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            Display display = activeRoute.getPresentationDisplay();

            return  display != null;
        }
    }

    /**
     * Finds the current presentation.
     *
     * @return
     *      <code>true</code> if the current presentation is found.
     */
    public boolean isPresentationStarted() {
        // Based on whether the service currently holds a presentation, not on presentationState,
        // so it is false while the service is disconnected.
        return getPresentation() != null;
    }

    /**
     * Callbacks for the projector service binding, delivered on the main thread. On connect the
     * provider, mode and density are configured before start, the owner is set, the activity is
     * notified, and any pending presentation is shown last.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            UMALog.v("Service connected: %s", className );
            // The binder is cast to the service's local binder, so the service runs in this
            // process.
            projectorService = ((UMAProjectorService.LocalBinder) service).getService();

            WeakReference<UMAProjectorService> ref = new WeakReference<UMAProjectorService>(projectorService);
            if (presentationProvider != null) {
                projectorService.setPresentationProvider(presentationProvider);
                presentationProvider = null;
            } else {
                projectorService.setPresentationProvider(new UMAProjectorService.PresentationProvider() {
                    @Override
                    public UMAPresentation onPresentationRequested(Display display) {
                        if (currentActivity instanceof UMAApplicationListener) {
                            return ((UMAApplicationListener) currentActivity).onPresentationRequested(display);
                        }
                        return null;
                    }
                });
            }

            // appMode has a default value, so the mode is applied on every connect.
            if (appMode != null) {
                projectorService.setAppMode(appMode);
            }

            if (displayDensity != null) {
                projectorService.setDisplayDensity(displayDensity);
                displayDensity = null;
            }

            // The service is started only after its provider, mode and density are set, and only
            // then is the current activity made its owner.
            projectorService.start();
            projectorService.setOwnerActivity(currentActivity);

            // notifyServiceStarted runs on a background thread, not the main thread. A fresh
            // single-thread executor is created on every connect and shut down once its task ran.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    if (currentActivity instanceof UMAApplicationListener) {
                        ((UMAApplicationListener) currentActivity).notifyServiceStarted();
                    }
                }
            });
            executor.shutdown();

            // Shows the pending presentation.
            if (pendingPresentation != null) {
                // If the display went away in the meantime, the exception is printed. The pending
                // presentation is still attached to the window manager and then cleared, so it is
                // not retried.
                try {
                    projectorService.startPresentation(pendingPresentation);
                } catch (WindowManager.InvalidDisplayException e) {
                    e.printStackTrace();
                }

                if(windowManager != null) {
                    windowManager.attach(pendingPresentation);
                }

                pendingPresentation = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            UMALog.v("Service disconnected: %s", className );
            // Only the reference is dropped. Presentations are not dismissed here, and methods
            // that need the service return null or false until it reconnects.
            projectorService = null;
        }

    };

    /**
     * Turns display additions and removals into the remote-display broadcasts, sent through the
     * current activity. Changes are only logged. The listener is active between resume and pause.
     */
    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {

        @Override
        public void onDisplayAdded(int displayId) {
            UMALog.d("Display #" + displayId + " added.");
            Intent intent = new Intent(ACTION_REMOTE_DISPLAY_CONNECTED);
            currentActivity.sendBroadcast(intent);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            UMALog.d("Display #" + displayId + " changed.");
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            UMALog.d("Display #" + displayId + " removed.");
            Intent intent = new Intent(ACTION_REMOTE_DISPLAY_DISCONNECTED);
            currentActivity.sendBroadcast(intent);
        }
    };

    private Intent createProjectorServiceIntent()
    {
        // Explicit intent that binds directly to UMAProjectorService in this package.
        return new Intent(currentActivity, UMAProjectorService.class);
    }

    /**
     * Builds the shared managers at most once until destroy resets the flag. The order matters:
     * the presentation focus manager is attached to the window manager before
     * recreateWindowManager may replace both with versions bound to the external display, and the
     * presentation dispatcher's listener has no activity so that taps act on presentation focus.
     */
    private void initializeServices(Context context)
    {
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    beepSoundManager = new UMABeepSoundManager(context);
                    beepSoundManager.setBeepSoundType(1);
                    windowManager = new UMAWindowManager(context);
                    windowManager.setStatusBarStyle(0);
                    hidManager = new UMAHIDManager(context, new HidEventRelay());
                    presentationFocusManager = new UMAFocusManager(context);
                    presentationFocusManager.attach(windowManager);
                    // projectorService is not yet connected during the first create, so getDisplay
                    // resolves the display through MediaRouter here.
                    recreateWindowManager(context, getDisplay());

                    ttsManager = new UMATTSManager(context);

                    final FocusClickGestureListener focusListener = new FocusClickGestureListener();
                    presentationEventDispatcher
                            = new EventDispatcher(context, focusListener);
                    presentationEventDispatcher.setOnDoubleTapListener(focusListener);
                    initialized = true;
                }
            }
        }
    }

    /**
     * Runs under initLock, which initializeServices already holds; Java monitors are reentrant, so
     * this does not deadlock. A Presentation dialog is created only for its display-bound context,
     * so the new window and focus managers work with the external display's context. The status
     * bar style is carried over, and nothing changes when the display is null.
     */
    private void recreateWindowManager(Context context, Display display) {
        synchronized (initLock) {
            if (display != null) {
                Dialog presentation = new Presentation(context, getDisplay());
                int statusBarStyle = 0;
                if (windowManager != null) {
                    windowManager.shutdown();
                    statusBarStyle = windowManager.getStatusBarStyle();
                }
                windowManager = new UMAWindowManager(presentation.getContext());
                windowManager.setStatusBarStyle(statusBarStyle);
                presentationFocusManager = new UMAFocusManager(presentation.getContext());
                presentationFocusManager.attach(windowManager);
            }
        }
    }
}
