/*
 * Shows a dialog-style window on a secondary display and gives it an activity-like host for
 * fragments and loaders. onCreate attaches the fragment manager and restores saved fragment state.
 * onStart starts the root loader manager and the fragments, and onResume and onPostResume resume
 * them. onStop pauses and then posts a deferred stop that onStart cancels if it runs first.
 * Presentations are started through a projector service if one is set, otherwise through the
 * application; a started presentation records its parent and request code so that finish can hand
 * the result back. Hardware input events are forwarded to registered listeners, and a touch
 * keyboard is created lazily according to the "uma_pref_keyboard_type" preference.
 */
package uie.multiaccess.app;

import android.app.Presentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.MediaRouter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uie.multiaccess.input.UMAHIDInputEventListener;
import uie.multiaccess.input.UMASensorEvent;
import uie.multiaccess.util.UMALog;
import uie.multiaccess.view.UMAFocusManager;
import uie.multiaccess.widget.internal.touchkeyboard.TranslationServiceFactory;
import uie.multiaccess.widget.internal.touchkeyboard.UMATouchKeyboard;

import collection.IndexedMap;

public class UMAPresentation extends Presentation implements LayoutInflater.Factory, UMAHIDInputEventListener {

    /**
     * These match the values of the Activity result constants, and resultCode starts out as
     * RESULT_CANCELED until setResult is called.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;
	/**
	 * Cached router shared by every instance; the first context that passes through
	 * hasPresentationRoute supplies it.
	 */
	static MediaRouter mediaRouter;
    /**
     * Maps each keyboard kind to the string stored in shared preferences ("0" or "1").
     */
    public enum KeyboardType {

    	TOUCH_KEYBOARD("0"), ROTARY_KEYBOARD("1");
    	
        private String value;

        private KeyboardType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Linear scan over the constants; a null or unrecognised string yields null, and a null
         * keyboardType later stops ensureTouchKeyboard from creating a keyboard.
         */
        public static KeyboardType enumFromValue(String val) {

            if (val != null) {
                for (KeyboardType device : KeyboardType.values()) {
                    if (device.value.equals(val)) {
                        return device;
                    }
                }
            }

            return null;
        }
    }
    
	/**
	 * Listeners are called in registration order, and the same listener can be added more than
	 * once.
	 */
	private List hidListeners=new ArrayList();
	
    /**
     * When set, finish and startPresentationForResult go through the service it refers to; when
     * null they go through UMAApplication.INSTANCE. If the referent has been collected, those
     * calls do nothing.
     */
    private WeakReference presentationService;
    /**
     * -1 means the parent expects no result, because finish only delivers a result for codes that
     * are zero or above.
     */
    private int requestCode;
    private Bundle savedInstanceState;
    private UMAPresentation parentPresentation = null;
    private int resultCode = RESULT_CANCELED;
    private Intent resultData = null;
    private KeyboardType keyboardType=KeyboardType.TOUCH_KEYBOARD;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private UMATouchKeyboard touchKeyboard;
    
    /**
     * Message 1 is the deferred stop posted by onStop; it only acts if stopped is still true, so
     * an onStart in between (which clears the flag and removes the message) cancels it. Message 2
     * is the deferred fragment resume posted by onResume, which onPause and onPostResume remove
     * and run directly.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (stopped) {
                        requestStop(false);
                    }
                    break;
                case 2:
                    onResumeFragments();
                    fragmentManager.execPendingActions();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

     final UMAFragmentManager fragmentManager = new UMAFragmentManager();
   
    /**
     * Lets the fragment manager look up views in this presentation's own window.
     */
    final ViewFinder viewFinder = new ViewFinder() {
        @Override
        public View findViewById(int id) {
        	return UMAPresentation.this.findViewById(id);
        }
    };

    
    /**
     * Holder returned by onRetainNonConfigurationInstance; onCreate and
     * getLastCustomNonConfigurationInstance read it back through the owner activity's last
     * non-configuration instance.
     */
    static final class NonConfigurationState {
        Object customInstance;
        IndexedMap loaderManagers;
        ArrayList fragments;
        IndexedMap loaderState;
        Object extraState;
    }

     /**
      * Loader managers keyed by their who string; "(root)" is the one owned by the presentation
      * itself.
      */
     IndexedMap loaderManagers;
    /*
     * State governing the loader manager's creation, start, and retain.
     */
     boolean loaderInitialized;
     /**
      * Chosen by requestStop: true makes reallyStop retain the root loader manager instead of
      * stopping it.
      */
     boolean retainInstance;
     boolean resumed;
     boolean presentationCreated;
     /**
      * stopped is set in onStop and cleared in onStart, while started guards the loader start and
      * stop so each happens once per cycle.
      */
     boolean stopped;
     boolean started;
    /** Set when we receive a request to stop the presentation */
     boolean stopScheduled;
     UMALoaderManager supportLoaderManager;
    /**
     * If no live-video route with a presentation display is selected, the window is reconfigured
     * for direct display on the given screen.
     */
    public UMAPresentation(Context outerContext, Display display) {
        super(wrapWindowContext(outerContext,display), display, 0);
        if (!hasPresentationRoute(outerContext)) {
            configureWindow();
        }
    }

    public UMAPresentation(final Context outerContext, Display display, int theme) {
        super(wrapWindowContext(outerContext,display), display, theme);
        if (!hasPresentationRoute(outerContext)) {
            configureWindow();
        }
    }

    /**
     * Static because it must run before the superclass constructor. With a live route the outer
     * context is used as is. Otherwise only WINDOW_SERVICE is redirected to the window manager of
     * a context created for the target display, so the window is placed on that display while
     * every other service still comes from the outer context.
     */
    private static Context wrapWindowContext(Context context, Display display) {
        if (context == null) {
            throw new IllegalArgumentException("outerContext must not be null");
        }
        if (display == null) {
            throw new IllegalArgumentException("display must not be null");
        }

        if (UMAPresentation.hasPresentationRoute(context)) {
            return context;
        }

        final Display d = display;

        Context displayContext = context.createDisplayContext(d);

        final WindowManager windowManager =
            (WindowManager) displayContext.getSystemService(Context.WINDOW_SERVICE);

        return new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                if (Context.WINDOW_SERVICE.equals(name)) {
                    return windowManager;
                }

                return super.getSystemService(name);
            }
        };
    }

    /**
     * Creates the keyboard at most once and only for TOUCH_KEYBOARD; for the rotary or null type
     * it stays null, so show and register calls do nothing.
     */
    private void ensureTouchKeyboard() {
        if (null == touchKeyboard && keyboardType==KeyboardType.TOUCH_KEYBOARD) {
            touchKeyboard = new UMATouchKeyboard(this, TranslationServiceFactory.createTranslationService(getContext()));
        }
    }

    private void configureWindow() {
        // Attributes are written back only when the type actually changes.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();

        // Reset the window type to 0
        if (params.type != 0) {
            params.type = 0;
            this.getWindow().setAttributes(params);
        }

        // Keep the screen on while this presentation is shown
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * True only when the selected live-video route exists and has a presentation display. The
     * first call caches the router from the given context.
     */
    private static boolean hasPresentationRoute(Context context) {
        if (UMAPresentation.mediaRouter == null) {
        	UMAPresentation.mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        }
        MediaRouter.RouteInfo route =
            UMAPresentation.mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        if (route != null && route.getPresentationDisplay() != null) {
            return true;
        }
        return false;
    }
    
    public void addHIDInputEventListener(UMAHIDInputEventListener l) {
        hidListeners.add((UMAHIDInputEventListener) l);
    }
    
	/**
	 * stopScheduled makes repeated requests run reallyStop only once until onStart clears the
	 * flag; the pending message 1 is dropped because the stop is being done now.
	 */
	void requestStop(boolean retainLoaders) {
        if (!stopScheduled) {
            stopScheduled = true;
            retainInstance = retainLoaders;
            handler.removeMessages(1);
            reallyStop();
        }
    }
	
	/**
	 * Lazily creates the map. An existing manager, possibly kept from an earlier instance, is
	 * rebound to this presentation; a missing one is created only when create is true, otherwise
	 * null is returned.
	 */
	UMALoaderManager findOrCreateLoaderManager(String who, boolean started, boolean create) {
        if (loaderManagers == null) {
            loaderManagers = new IndexedMap();
        }
        UMALoaderManager lm = (UMALoaderManager)loaderManagers.get(who);
        if (lm == null) {
            if (create) {
                lm = new UMALoaderManager(who, this, started);
                loaderManagers.put(who, lm);
            }
        } else {
            lm.updatePresentation(this);
        }
        return lm;
    }

    /**
     * In the service branch the call is handed to the service and nothing else happens here. In
     * the application branch the parent is notified under this presentation's lock, which is also
     * the lock setResult and startPresentationForResult use, and only for a request code of zero
     * or more.
     */
    public void finish() {
    	if(null != presentationService) 
    	{
    		UMAProjectorService service = (UMAProjectorService)presentationService.get();
    		if(null != service) 
    			service.finishPresentation();
    	} 
    	else 
    	{
                UMAApplication.INSTANCE.finishPresentation();
    		synchronized(this) 
    		{
    			if(null != parentPresentation) 
    			{
    				if (requestCode >= 0) 
    					parentPresentation.onPresentationResult(requestCode, resultCode, resultData);
		        }
    		}
    	}
    }

    /**
     * Managers that are retaining are left in place; only the others are destroyed and dropped
     * from the map.
     */
    void destroyLoaderManager(String who) {
        if (loaderManagers != null) {
            UMALoaderManager lm = (UMALoaderManager)loaderManagers.get(who);
            if (lm != null) {
                if (!lm.retaining) {
                    lm.doDestroy();
                    loaderManagers.remove(who);
                }
            }
        }
    }

    public UMAFocusManager getFocusManager()
    {
    	return (UMAFocusManager) UMAApplication.INSTANCE.getUMAService("focus-manager");
    }
	
	protected final UMAFragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public UMAKeyboardInputManager getKeyboardInputManager() {
        return UMAApplication.INSTANCE.getKeyboardInputManager(getContext());
	}
    
	public KeyboardType getKeyboardType() {
		return keyboardType;
	}
	
    /**
     * Returns null when there is no owner activity or nothing was retained.
     */
    public Object getLastCustomNonConfigurationInstance() {
        NonConfigurationState nc = getOwnerActivity() != null ? (NonConfigurationState) getOwnerActivity().getLastNonConfigurationInstance() : null;
        return nc != null ? nc.customInstance : null;
    }
        
    /**
     * One-shot read: the stored bundle is cleared, so a second call returns null.
     */
    protected final Bundle getSavedInstanceState() {
        Bundle tmp = savedInstanceState;
        savedInstanceState = null;
        return tmp;
    }

    /**
     * The first call creates the "(root)" manager with the current started state and sets
     * loaderInitialized, so onStart no longer looks for a retained root manager.
     */
    public UMALoaderManager getSupportLoaderManager() {
        if (supportLoaderManager != null) {
            return supportLoaderManager;
        }
        loaderInitialized = true;
        supportLoaderManager = findOrCreateLoaderManager("(root)", started, true);
        return supportLoaderManager;
    }

    public void hideKeyboard() 
    {
    	if ( touchKeyboard != null && touchKeyboard.isShowing() ) 
    	{
    		touchKeyboard.hide();
    	}
    }
	
    /**
     * The started check makes the loader stop or retain happen once, but the fragment stop is
     * dispatched on every call.
     */
    void reallyStop() {
        if (started) {
            started = false;
            if (supportLoaderManager != null) {
                if (!retainInstance) {
                    supportLoaderManager.doStop();
                } else {
                    supportLoaderManager.doRetain();
                }
            }
        }
        fragmentManager.dispatchReallyStop();
    }

    void setPresentationService(UMAProjectorService service) 
    {
    	presentationService=new WeakReference(service);
    }
	
	public final void setResult(int result)
	{
		setResult(result, null);
	}
	
    /**
     * Sets the result code and data to deliver to the presentation that started this one
     *
     * @param resultCode result code passed to onPresentationResult
     * @param data result data passed to onPresentationResult
     */
	public final void setResult(int resultCode, Intent data) 
	{
		// Guarded by the same lock finish takes, so finish reads a consistent code and data pair.
		synchronized (this) 
		{
		    this.resultCode = resultCode;
		    resultData = data;
		}
	}
	
	/**
     * Hook for subclasses when a fragment is attached to this presentation.
     *
     * @param fragment The fragment that is being attached.
     */
	public void onAttachFragment(UMAFragment fragment) {
	}

	@Override
	public void onAccelerometerUpdate(UMASensorEvent e) {
	}
	
	@Override
	@Deprecated
	public void onLongPressButton(int key) {	    
	}

	@Override
	public void onLongPressButton(int key, int extra) {
	}

	/**
	 * A back press first closes a visible touch keyboard, then pops the fragment back stack, and
	 * only when nothing was popped does it finish the presentation. Any IllegalStateException from
	 * these steps is swallowed, and the press then does nothing further.
	 */
	@Override
	public void onBackPressed() 
	{
		try
		{
			if ( touchKeyboard != null && touchKeyboard.isShowing() ) 
			{
			    touchKeyboard.hide();                
			}
			else 
			{
			    if (!fragmentManager.popBackStackImmediate()) 
			    {
			        finish();
			        super.onBackPressed();
			    }
			}
		}
		catch(IllegalStateException e)
		{
		    // ignored
		}
	}
	
    public void onConfigurationChanged(Configuration newConfig) {
        fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    /**
     * The fragment manager is attached before super.onCreate so it is ready when the layout is
     * built. This presentation becomes the inflater factory only if none is set, because an
     * inflater accepts a single factory.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fragmentManager.attachPresentation(this, viewFinder, null);

        if(getLayoutInflater().getFactory() == null)
            getLayoutInflater().setFactory(this);
        
        super.onCreate(savedInstanceState);
        
        if (getOwnerActivity() != null) {
            NonConfigurationState nc = (NonConfigurationState) getOwnerActivity().getLastNonConfigurationInstance();
            if (nc != null) {
                loaderManagers = nc.loaderManagers;
            }
        }
        if (savedInstanceState != null) {
            // Same key that onSaveInstanceState writes.
            Parcelable p = savedInstanceState.getParcelable("uma:fragments");
            fragmentManager.restoreAllState(p, null);
        }
        
        fragmentManager.dispatchCreate();
        
        // An unrecognised stored value leaves keyboardType null, and no touch keyboard is then
        // created.
        keyboardType=KeyboardType.enumFromValue(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("uma_pref_keyboard_type", KeyboardType.TOUCH_KEYBOARD.getValue()));
    }

    /**
     * Handles only <fragment> tags; returning null for every other tag lets the inflater build
     * normal views.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return null;
        }
        
        // The class comes from the plain "class" attribute, or failing that from android:name.
        // Indices 0, 1 and 2 follow the order of ViewAttrs.attrs (name, id, tag), and a missing id
        // reads as -1.
        String fname = attrs.getAttributeValue(null, "class");
        TypedArray array =  context.obtainStyledAttributes(attrs, ViewAttrs.attrs);
        if (fname == null) {
            fname = array.getString(0);
        }
        int id = array.getResourceId(1, -1);
        String tag = array.getString(2);
        array.recycle();
        
        int containerId=0;
        
        // An existing fragment is looked up by id, then by tag, so one that was restored from
        // saved state is reused rather than duplicated.
        UMAFragment fragment = (id != View.NO_ID) ? fragmentManager.findFragmentById(id) : null;
        if (fragment == null && tag != null) {
            fragment = fragmentManager.findFragmentByTag(tag);
        }
        if (fragment == null && containerId != View.NO_ID) {
            fragment = fragmentManager.findFragmentById(containerId);
        }
        
        UMALog.v("onCreateView: id=0x" + Integer.toHexString(id) + " fname=" + fname + " existing=" + fragment);
        // A new fragment is created stopped and flagged as coming from the layout before it is
        // added, so the manager can bring it up to the host's state.
        if (fragment == null) {
            fragment = UMAFragment.instantiate(getContext(), fname);
            fragment.stopped = true;
            fragment.fragmentId = (id != 0) ? id : containerId;
            fragment.restoreIndex = containerId;
            fragment.tag = tag;
            fragment.inLayout = true;
            fragment.fragmentManager = fragmentManager;
            fragment.onInflate(this, attrs, fragment.savedFragmentState);
            fragmentManager.addFragment(fragment, true);
        } else if (fragment.inLayout) {
            throw new IllegalArgumentException(
                    attrs.getPositionDescription() + ": Duplicate id 0x" + Integer.toHexString(id)
                    + ", tag " + tag + ", or parent id 0x" + Integer.toHexString(containerId)
                    + " with another fragment for " + fname);
        } else {
            // Re-attach the existing fragment.
            fragment.inLayout = true;
            if (!fragment.needsMenu) {
                fragment.onInflate(this, attrs, fragment.savedFragmentState);
            }
            fragmentManager.moveToState(fragment);
        }
        
        // By this point the fragment must have built its view; the view takes the layout id, and
        // the tag only if it has none of its own.
        View v = fragment.view;
        if (v == null) {
            throw new IllegalStateException("Fragment " + fname + " did not create a view.");
        }
        if (id != 0) {
            v.setId(id);
        }
        if (fragment.view.getTag() == null) {
            fragment.view.setTag(tag);
        }
        return fragment.view;
    }

    /**
     * Stops without retaining loaders, then destroys the fragments and the root loader manager.
     */
    protected void onDestroy() {
        requestStop(false);
        
        fragmentManager.dispatchDestroy();
        if (supportLoaderManager != null) {
            supportLoaderManager.doDestroy();
        }
    }

    /**
     * Unlike the press, rotate and translate events, a double click goes to every listener, with
     * no early exit.
     */
    @Override
    public void onDoubleClickButton(int key) 
    {
	    if ( hidListeners!= null )
	    {
	        Iterator iterator = hidListeners.iterator();
	        while(iterator.hasNext())
	        {
	        	UMAHIDInputEventListener l = (UMAHIDInputEventListener) iterator.next();
	        	l.onDoubleClickButton(key);
	        }
	    }		
	}

    public void onLowMemory() {
        fragmentManager.dispatchLowMemory();
    }

	protected void onNewIntent(android.content.Intent intent)
    {
		fragmentManager.noteStateNotSaved();
    }
		
	/**
	 * A pending resume message is run now, so fragments are always resumed before they are paused.
	 */
	protected void onPause() {
        resumed = false;
        if (handler.hasMessages(2)) {
            handler.removeMessages(2);
            onResumeFragments();
        }
        fragmentManager.dispatchPause();
	}

	protected void onPostResume() {
		handler.removeMessages(2);
        onResumeFragments();
        fragmentManager.execPendingActions();
	}
	
    /**
     * Dispatch incoming result to the correct fragment.
     */
    protected void onPresentationResult(int requestCode, int resultCode, Intent data) {
        fragmentManager.noteStateNotSaved();
        if ((requestCode>>16) != 0) {
            int index = (requestCode>>16) - 1;
            ArrayList activeFragments = fragmentManager.active;
            // An index outside the active list, or a missing list, is logged and the result is
            // dropped.
            if (activeFragments == null || index < 0 || index >= activeFragments.size()) {
                UMALog.w("Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
                return;
            }
            UMAFragment f = (UMAFragment) activeFragments.get(index);
            if (f == null) {
                UMALog.w("Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                f.onPresentationResult(requestCode&0xffff, resultCode, data);
            }
            return;
        }
    }

	/**
	 * Listeners are asked in order, and the first one that returns true ends the dispatch with
	 * true; false means no listener handled the key. The rotate, translate and press-up handlers
	 * below follow the same rule.
	 */
	@Override
	public boolean onPressDownButton(int key) 
	{
		boolean handled=false;
	    if ( hidListeners!= null )
	    {
	        Iterator iterator = hidListeners.iterator();
	        while(iterator.hasNext())
	        {
	        	UMAHIDInputEventListener l = (UMAHIDInputEventListener) iterator.next();
	            if(l.onPressDownButton(key)==true)
	            {
	            	return true;
	            } 
	        }
	    }		
		return handled;
	}
	
	@Override
	public boolean onPressUpButton(int key) 
	{
		boolean handled=false;
	    if ( hidListeners!= null )
	    {
	        Iterator iterator = hidListeners.iterator();
	        while(iterator.hasNext())
	        {
	        	UMAHIDInputEventListener l = (UMAHIDInputEventListener) iterator.next();
	            if(l.onPressUpButton(key)==true)
	            {
	            	return true;
	            } 
	        }
	    }		
		return handled;	
	}
    
    /**
     * The fragment resume is posted rather than done inline, so it runs after this call returns
     * unless onPostResume or onPause runs it first.
     */
    protected void onResume() {
        handler.sendEmptyMessage(2);
        resumed = true;
        fragmentManager.execPendingActions();
    }

    protected void onResumeFragments() {
        fragmentManager.dispatchResume();
    }

    /**
     * Hook for subclasses; any non-null object returned here is kept across a configuration
     * change.
     */
    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    /**
     * If the presentation is already stopped, the stop is turned into a retaining one. Returns
     * null when there are no fragments, no retaining loaders and no custom object to keep.
     */
    public final Object onRetainNonConfigurationInstance() {
        // Keep fragments, retaining loader managers and custom state
        // across a configuration change.

        if (stopped) {
            requestStop(true);
        }
        Object custom = onRetainCustomNonConfigurationInstance();
        
        ArrayList fragments = fragmentManager.retainNonConfig();
        boolean retainLoaders = false;
        if (loaderManagers != null) {
            // Destroy and drop loader managers that are not retaining.
            int N = loaderManagers.size();
            // Snapshot taken before the loop because removing entries from the map while indexing
            // into it would shift positions.
            UMALoaderManager loaders[] = new UMALoaderManager[N];
            for (int i=N-1; i>=0; i--) {
                loaders[i] = (UMALoaderManager)loaderManagers.valueAt(i);
            }
            for (int i=0; i<N; i++) {
                UMALoaderManager lm = loaders[i];
                if (lm.retaining) {
                    retainLoaders = true;
                } else {
                    lm.doDestroy();
                    loaderManagers.remove(lm.who);
                }
            }
        }
        if (fragments == null && !retainLoaders && custom == null) {
            return null;
        }
        
        NonConfigurationState nc = new NonConfigurationState();
        nc.extraState = null;
        nc.customInstance = custom;
        nc.loaderState = null;
        nc.fragments = fragments;
        nc.loaderManagers = loaderManagers;
        return nc;
    }

	@Override
	public boolean onRotate(int relativePosition, int elapsedTime) {
		boolean handled=false;
	    if ( hidListeners!= null )
	    {
	        Iterator iterator = hidListeners.iterator();
	        while(iterator.hasNext())
	        {
	        	UMAHIDInputEventListener l = (UMAHIDInputEventListener) iterator.next();	        	
	            if(l.onRotate(relativePosition, elapsedTime)==true)
	            {
	                return true;
	            }
	        }
	    }		
		return handled;
	}
	
    /**
     * Fragment state is stored only when the manager produced some, under the key onCreate reads.
     */
    @Override
    public Bundle onSaveInstanceState() {
        Bundle outState = super.onSaveInstanceState();
        Parcelable p = fragmentManager.saveAllState();
        if (p != null) {
            outState.putParcelable("uma:fragments", p);
        }
        return outState;
    }
    
    /**
     * Runs resume and post-resume back to back, so the message posted by onResume is removed at
     * once and fragments resume immediately.
     */
    public void onShow() {
    	onResume();
    	onPostResume();
    }
	
	@Override
	protected void onStart() {	  
		super.onStart();
		
		//Register preference change listener
		preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener(){

			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
				if ( key != null && "uma_pref_keyboard_type".equals(key) )
				{
					String result = sharedPrefs.getString(key, KeyboardType.TOUCH_KEYBOARD.getValue());
					keyboardType=KeyboardType.enumFromValue(result);
				}
			}
			
		};
		
		PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(preferenceListener);
        // Clearing these flags and removing message 1 cancels a stop posted by an earlier onStop
        // that has not run yet.
        stopped = false;
        stopScheduled = false;
        handler.removeMessages(1);
        
        // Fragments get the created callback only on the first start.
        if (!presentationCreated) {
            presentationCreated = true;
            fragmentManager.dispatchPresentationCreated();
        }
        
        fragmentManager.noteStateNotSaved();
        fragmentManager.execPendingActions();
        
        // If the root manager was never requested, a retained "(root)" entry is looked up without
        // creating one and started if it is not already running.
        if (!started) {
            started = true;
            if (supportLoaderManager != null) {
                supportLoaderManager.doStart();
            } else if (!loaderInitialized) {
                supportLoaderManager = findOrCreateLoaderManager("(root)", started, false);
                if (supportLoaderManager != null && !supportLoaderManager.started) {
                    supportLoaderManager.doStart();
                }
            }
            loaderInitialized = true;
        }
   
        fragmentManager.dispatchStart();
        
        // Every manager, including ones carried over from a previous instance, ends its retained
        // state and reports the start; the array snapshot guards against the map changing during
        // these calls.
        if (loaderManagers != null) {
            int N = loaderManagers.size();
            UMALoaderManager loaders[] = new UMALoaderManager[N];
            for (int i=N-1; i>=0; i--) {
                loaders[i] = (UMALoaderManager)loaderManagers.valueAt(i);
            }
            for (int i=0; i<N; i++) {
                UMALoaderManager lm = loaders[i];
                lm.finishRetain();
                lm.doReportStart();
            }
        }
	}
	
	@Override
	protected void onStop() {
		UMALog.i("onStop");
		// The keyboard is hidden and stopped only when it is showing.
		if ( touchKeyboard != null && touchKeyboard.isShowing() ) 
		{
			touchKeyboard.hide();
			touchKeyboard.stop();
		}
		PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
		preferenceListener = null;
		super.onStop();
		// onPause is called from here, so stopping always passes through the pause step first. The
		// actual loader stop is then deferred through message 1.
		onPause();
		
		stopped = true;
		handler.sendEmptyMessage(1);
		fragmentManager.dispatchStop();
	}
	
	@Override
	public boolean onTranslate(int xOffset, int yOffset) {
		boolean handled=false;
	    if ( hidListeners!= null )
	    {
	        Iterator iterator = hidListeners.iterator();
	        while(iterator.hasNext())
	        {
	        	UMAHIDInputEventListener l = (UMAHIDInputEventListener) iterator.next();
	            if(l.onTranslate(xOffset, yOffset)==true)
	            {
	            	return true;
	            } 
	        }
	    }		
		return handled;
	}
	
    /**
     * Does nothing when the keyboard type is not TOUCH_KEYBOARD.
     */
    public void registerEditFieldForKeyboard(final EditText editField) 
    {
        ensureTouchKeyboard();
        if(null != touchKeyboard) 
        	touchKeyboard.registerEditTextForKeyboard(editField);
    }
    
    /**
     * Removes only the first matching entry when a listener was added twice.
     */
    public void removeHIDInputEventListener(final UMAHIDInputEventListener l) 
    {
        if ( hidListeners != null )
        {
        	hidListeners.remove(l);		
        }
    }
		
	public void showKeyboard(EditText editField) {
		ensureTouchKeyboard();
	    if(null != touchKeyboard) 
	    	touchKeyboard.show(editField);
	}
	
    /**
     * Passes -1, so the parent never receives a result from this presentation.
     */
    public void startPresentation(UMAPresentation presentation) 
    {
        startPresentationForResult(presentation, -1);
    }
	
    /**
     * The parent and code are written under the child's lock, the same lock its finish reads them
     * under.
     */
    public void startPresentationForResult(UMAPresentation presentation, int requestCode) 
    {
        synchronized (presentation) 
        {
            presentation.parentPresentation = this;
            presentation.requestCode = requestCode;
        }
        
        if ( presentationService != null ) 
        {
            UMAProjectorService service = (UMAProjectorService)presentationService.get();
            if ( service != null ) 
            	service.startPresentation(presentation);
        }else 
        {
            UMAApplication.INSTANCE.startPresentation(presentation);
        }
    }
    
    /**
     * Starts a presentation on behalf of a fragment.
     *
     * @param fragment The fragment that starts the request
     * @param presentation The presentation to start
     * @param requestCode The request code, limited to the lower 16 bits, or -1 for no result
     */
    public void startPresentationFromFragment(UMAFragment fragment, UMAPresentation presentation, int requestCode) {
        // -1 passes through unchanged. Otherwise the fragment index plus one goes in the upper 16
        // bits, and the +1 keeps them non-zero even for index 0. For example, index 0 with code 7
        // becomes 0x10007, which onPresentationResult routes back to that fragment as 7.
        if (requestCode == -1) {
            startPresentationForResult(presentation, -1);
            return;
        }
        if ((requestCode&0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        startPresentationForResult(presentation, ((fragment.index+1)<<16) + (requestCode&0xffff));
    }		

    /**
     * Positions matter: onCreateView reads name at 0, id at 1 and tag at 2.
     */
    abstract static class ViewAttrs {
        static public final int[] attrs = {
                 android.R.attr.name, 
                 android.R.attr.id,
                 android.R.attr.tag,
        };
    }
	
}
