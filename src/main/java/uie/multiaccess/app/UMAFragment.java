/*
 * A fragment-like unit of UI and behaviour hosted by a UMAPresentation. Instances are created
 * reflectively by class name through a static class cache. The package-private perform* methods
 * each forward a lifecycle step to an optional child UMAFragmentManager and to an overridable on*
 * callback. Where they check superCalled, a subclass that skips its super call fails with
 * SuperNotCalledException. Child fragment state is saved under the key "uma:fragments" and
 * restored from it in performCreate, and a UMALoaderManager keyed by `who` is looked up lazily and
 * started, stopped or destroyed as the callbacks run.
 */
package uie.multiaccess.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import uie.multiaccess.util.UMALog;

import collection.SimpleMap;

public class UMAFragment
{

    /**
     * Shared by every instance in the process and keyed by class name, so repeated instantiate
     * calls for the same name load the class only once.
     */
    private static final SimpleMap classCache = new SimpleMap();
    /**
     * Lifecycle level. getChildFragmentManager treats 1, 2, 4 and 5 as thresholds when bringing a
     * new child manager up to date.
     */
    int state = 0;
    /**
     * -1 means inactive. setArguments and setInitialSavedState throw once this is 0 or more;
     * setIndex sets it and reset returns it to -1.
     */
    int index = -1;
    String who; // the currently assigned opaque fragment name
    /**
     * savedViewState is applied to innerView once by performViewStateRestored and then cleared.
     */
    int savedIndex = -1; 
    Bundle savedFragmentState; 
    SparseArray savedViewState; 
    Bundle arguments; 
    boolean added;
    boolean removing; 
    boolean retainInstance; 
    /**
     * Cleared before each checked callback and set to true by the base on* methods; if it is still
     * false afterwards, the perform* method throws.
     */
    boolean superCalled;
    int backStackIndex;
    View animatingView;
    boolean active = true;
    boolean resumed; 
    boolean stopped;
    boolean paused;
    /**
     * hasPendingWork reports true only while this is above zero.
     */
    int pendingCount; 
    UMAFragmentManager fragmentManager;
    UMAPresentation presentation;    
    /**
     * Created lazily by createChildFragmentManager, either on demand or when saved child state is
     * found in performCreate.
     */
    UMAFragmentManager childFragmentManager;
    UMAFragment parentFragment;    
    int fragmentId;
    int containerId;
    String tag;
    View view;
    /**
     * Target of restoreHierarchyState, so it must be non-null whenever savedViewState is non-null.
     */
    View innerView;
    int viewHolder;
    ViewGroup container;
    boolean hidden; 
    boolean detached; 
    boolean needsMenu;  
    boolean hasOptionsMenu; 
    boolean menuVisible = true; 
    boolean restoreIndex;
    boolean inLayout;  
    boolean loaderStarted; 
    /**
     * loaderRetrieved records that a loader lookup already happened, even one that returned null,
     * so later callbacks do not repeat it.
     */
    boolean loaderRetrieved; 
    UMALoaderManager loaderManager; 
    UMAFragment targetFragment;
    int targetRequestCode;
    
    
    
    
    public static UMAFragment instantiate(Context context, String fname)
    {
        // Same as the three-argument form with no arguments bundle.
        return instantiate(context, fname, null);
    }
    
    
    /**
     * On a cache miss, the class is loaded through the context's class loader and cached.
     * newInstance then needs a public no-argument constructor. The three reflective failures are
     * all rethrown as the unchecked InstantiationException with the same message. A loaded class
     * that is not a UMAFragment fails the cast with ClassCastException, which is not wrapped.
     */
    public static UMAFragment instantiate(Context context, String fname, Bundle args)
    {
        try {
            Class clazz = (Class)classCache.get(fname);
            if (clazz == null) {
            	// Logged at error level on every cache miss, not only on failure.
            	UMALog.e("UMAFragment", "fname: " + fname);
                clazz = context.getClassLoader().loadClass(fname);
                classCache.put(fname, clazz);
            }
            UMAFragment f = (UMAFragment)clazz.newInstance();
            if (args != null)
            {
                // Gives the bundle the fragment's class loader, so Parcelable values in it can be
                // rebuilt with the fragment's own classes.
                args.setClassLoader(f.getClass().getClassLoader());
                f.arguments = args;
            }
            return f;
        }
        catch (ClassNotFoundException e) {
            throw new InstantiationException((new StringBuilder()).append("Unable to instantiate fragment ").append(fname).append(": make sure class name exists, is public, and has an").append(" empty constructor that is public").toString(), e);
        }
        catch (java.lang.InstantiationException e) {
            throw new InstantiationException((new StringBuilder()).append("Unable to instantiate fragment ").append(fname).append(": make sure class name exists, is public, and has an").append(" empty constructor that is public").toString(), e);
        }
        catch (IllegalAccessException e) {
            throw new InstantiationException((new StringBuilder()).append("Unable to instantiate fragment ").append(fname).append(": make sure class name exists, is public, and has an").append(" empty constructor that is public").toString(), e);
        }
    }

    
    /**
     * Goes through getResources, so it throws IllegalStateException when no presentation is
     * attached.
     */
    public final String getString(int resId)
    {
        return getResources().getString(resId);
    }

    
    public final String getString(int resId, Object... formatArgs)
    {
        return getResources().getString(resId, formatArgs);
    }

    
    /**
     * Matches this fragment's own `who` first, then asks the child manager; returns null if there
     * is no child manager. `tag` must be non-null because equals is called on it.
     */
    UMAFragment findFragment(String tag)
    {
        if (tag.equals(who))
            return this;
        if (childFragmentManager != null)
            return childFragmentManager.findFragmentByWho(tag);
        else
            return null;
    }

    
    /**
     * Clears identity, attachment and lifecycle flags. It leaves state, arguments, saved state,
     * view, retainInstance, parent, target and childFragmentManager as they are.
     */
    void reset()
    {
        index = -1;
        who = null;
        added = false;
        removing = false;
        resumed = false;
        stopped = false;
        inLayout = false;
        paused = false;
        pendingCount = 0;
        fragmentManager = null;
        presentation = null;
        fragmentId = 0;
        containerId = 0;
        tag = null;
        hidden = false;
        detached = false;
        needsMenu = false;
        loaderManager = null;
        loaderStarted = false;
        loaderRetrieved = false;
    }

    
    /**
     * The child manager is attached to whatever presentation this fragment holds at call time. Its
     * ViewFinder resolves ids inside this fragment's view.
     */
    void createChildFragmentManager()
    {
        childFragmentManager = new UMAFragmentManager();
        childFragmentManager.attachPresentation(presentation, new ViewFinder() {

            @Override
            public View findView(int id)
            {
                // Child containers can be looked up only after the view exists; before that, any
                // lookup throws.
                if (view == null)
                    throw new IllegalStateException("Fragment does not have a view");
                else
                    return view.findViewById(id);
            }
        }, this);
    }

    
    final boolean hasPendingWork()
    {
        return pendingCount > 0;
    }

    
    /**
     * The fragment's own callback runs before its children get the change; performLowMemory uses
     * the same order.
     */
    void dispatchConfigurationChanged(Configuration newConfig)
    {
        onConfigurationChanged(newConfig);
        if (childFragmentManager != null)
            childFragmentManager.dispatchConfigurationChanged(newConfig);
    }

    
    /**
     * Child managers hear noteStateNotSaved before onCreate runs. After onCreate, saved child
     * state under "uma:fragments" (written by performSaveInstanceState) is restored into a child
     * manager, created if needed, which then receives dispatchCreate.
     */
    void performCreate(Bundle savedInstanceState)
    {
        if (childFragmentManager != null)
            childFragmentManager.noteStateNotSaved();
        superCalled = false;
        onCreate(savedInstanceState);
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onCreate()").toString());
        if (savedInstanceState != null)
        {
            Parcelable p = savedInstanceState.getParcelable("uma:fragments");
            if (p != null)
            {
                if (childFragmentManager == null)
                    createChildFragmentManager();
                childFragmentManager.restoreAllState(p, null);
                childFragmentManager.dispatchCreate();
            }
        }
    }

    
    /**
     * onCreateView is not checked with superCalled, so overrides need not call super.
     */
    View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (childFragmentManager != null)
            childFragmentManager.noteStateNotSaved();
        return onCreateView(inflater, container, savedInstanceState);
    }

    
    public final Bundle getArguments()
    {
        return arguments;
    }

    
    /**
     * A new child manager is brought up to this fragment's level with a single dispatch. For
     * example, state 4 gives only dispatchStart, state 3 gives dispatchPresentationCreated because
     * 3 >= 2, and state 0 dispatches nothing.
     */
    public final UMAFragmentManager getChildFragmentManager()
    {
        if (childFragmentManager == null)
        {
            createChildFragmentManager();
            if (state >= 5)
                childFragmentManager.dispatchResume();
            else
            if (state >= 4)
                childFragmentManager.dispatchStart();
            else
            if (state >= 2)
                childFragmentManager.dispatchPresentationCreated();
            else
            if (state >= 1)
                childFragmentManager.dispatchCreate();
        }
        return childFragmentManager;
    }

    
    public final UMAFragmentManager getFragmentManager()
    {
        return fragmentManager;
    }

    
    public final int getId()
    {
        return fragmentId;
    }

    
    /**
     * savedInstanceState is ignored, and presentation must be non-null here.
     */
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater result = presentation.getLayoutInflater();
        return result;
    }

    
    /**
     * Returns the cached manager if present. Otherwise it requires attachment, marks the lookup
     * done and asks the presentation by `who`. This is the only lookup here that passes true as
     * the last argument.
     */
    public UMALoaderManager getLoaderManager()
    {
        if (loaderManager != null)
        {
            return loaderManager;
        } else
        {
            if (presentation == null)
                throw new IllegalStateException((new StringBuilder()).append("Fragment ").append(this).append(" not attached to UMAPresentation").toString());
            loaderRetrieved = true;
            loaderManager = presentation.findOrCreateLoaderManager(who, loaderStarted, true);
            return loaderManager;
        }
    }

    
    public final UMAFragment getParentFragment()
    {
        return parentFragment;
    }

    
    public final UMAPresentation getPresentation()
    {
        return presentation;
    }

    
    /**
     * Every resource helper in this class depends on this attachment check.
     */
    public final Resources getResources()
    {
        if (presentation == null)
            throw new IllegalStateException((new StringBuilder()).append("Fragment ").append(this).append(" not attached to UMAPresentation").toString());
        else
            return presentation.getResources();
    }

    
    public final boolean getRetainInstance()
    {
        return retainInstance;
    }

    
    public final String getTag()
    {
        return tag;
    }

    
    public final UMAFragment getTargetFragment()
    {
        return targetFragment;
    }

    
    public final int getTargetRequestCode()
    {
        return targetRequestCode;
    }

    
    public final CharSequence getText(int resId)
    {
        return getResources().getText(resId);
    }

    
    public View getView()
    {
        return view;
    }

    
    /**
     * Teardown runs children first, then this fragment's onDestroy.
     */
    void performDestroy()
    {
        if (childFragmentManager != null)
            childFragmentManager.dispatchDestroy();
        superCalled = false;
        onDestroy();
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onDestroy()").toString());
        else
            return;
    }

    
    /**
     * After the checked onDestroyView, an already fetched loader manager is told
     * doReportNextStart.
     */
    void performDestroyView()
    {
        if (childFragmentManager != null)
            childFragmentManager.dispatchDestroyView();
        superCalled = false;
        onDestroyView();
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onDestroyView()").toString());
        if (loaderManager != null)
            loaderManager.doReportNextStart();
    }

    
    /**
     * Both conditions are needed: `added` alone stays true only until reset.
     */
    public final boolean isAdded()
    {
        return presentation != null && added;
    }

    
    public final boolean isDetached()
    {
        return detached;
    }

    
    public final boolean isHidden()
    {
        return hidden;
    }

    
    public final boolean isInLayout()
    {
        return inLayout;
    }

    
    public final boolean isRemoving()
    {
        return removing;
    }

    
    public final boolean isResumed()
    {
        return resumed;
    }

    
    /**
     * A visibility of 0 is View.VISIBLE. A non-null window token means the view is attached to a
     * window.
     */
    public final boolean isVisible()
    {
        return isAdded() && !isHidden() && view != null && view.getWindowToken() != null && view.getVisibility() == 0;
    }

    
    void performLowMemory()
    {
        onLowMemory();
        if (childFragmentManager != null)
            childFragmentManager.dispatchLowMemory();
    }

    
    /**
     * Children pause before this fragment's own onPause.
     */
    void performPause()
    {
        if (childFragmentManager != null)
            childFragmentManager.dispatchPause();
        superCalled = false;
        onPause();
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onPause()").toString());
        else
            return;
    }

    
    /**
     * This fragment's callback runs before its children receive dispatchPresentationCreated.
     */
    void performPresentationCreated(Bundle savedInstanceState)
    {
        if (childFragmentManager != null)
            childFragmentManager.noteStateNotSaved();
        superCalled = false;
        onPresentationCreated(savedInstanceState);
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onPresentationCreated()").toString());
        if (childFragmentManager != null)
            childFragmentManager.dispatchPresentationCreated();
    }

    
    /**
     * Acts on loaders only if they were started. If no lookup has happened yet, it does one with
     * false flags and then retains or stops the loaders depending on presentation.retainInstance.
     * It dereferences presentation, so the fragment must still be attached.
     */
    void performReallyStop()
    {
        if (childFragmentManager != null)
            childFragmentManager.dispatchReallyStop();
        if (loaderStarted)
        {
            loaderStarted = false;
            if (!loaderRetrieved)
            {
                loaderRetrieved = true;
                loaderManager = presentation.findOrCreateLoaderManager(who, false, false);
            }
            if (loaderManager != null)
                if (presentation.retainInstance)
                    loaderManager.doRetain();
                else
                    loaderManager.doStop();
        }
    }

    
    /**
     * Pending child actions are run both before onResume and after dispatchResume, so work queued
     * during either step is carried out in this call.
     */
    void performResume()
    {
        if (childFragmentManager != null)
        {
            childFragmentManager.noteStateNotSaved();
            childFragmentManager.execPendingActions();
        }
        superCalled = false;
        onResume();
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onResume()").toString());
        if (childFragmentManager != null)
        {
            childFragmentManager.dispatchResume();
            childFragmentManager.execPendingActions();
        }
    }

    
    /**
     * The "uma:fragments" entry is written only when the child manager returns non-null state.
     */
    void performSaveInstanceState(Bundle outState)
    {
        onSaveInstanceState(outState);
        if (childFragmentManager != null)
        {
            Parcelable p = childFragmentManager.saveAllState();
            if (p != null)
                outState.putParcelable("uma:fragments", p);
        }
    }

    
    /**
     * After the children start, an already fetched loader manager gets doReportStart.
     */
    void performStart()
    {
        if (childFragmentManager != null)
        {
            childFragmentManager.noteStateNotSaved();
            childFragmentManager.execPendingActions();
        }
        superCalled = false;
        onStart();
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onStart()").toString());
        if (childFragmentManager != null)
            childFragmentManager.dispatchStart();
        if (loaderManager != null)
            loaderManager.doReportStart();
    }

    
    /**
     * Children stop before this fragment's own onStop.
     */
    void performStop()
    {
        if (childFragmentManager != null)
            childFragmentManager.dispatchStop();
        superCalled = false;
        onStop();
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onStop()").toString());
        else
            return;
    }

    
    /**
     * Saved view state is applied once and then dropped, so a later call does not reapply stale
     * state.
     */
    final void performViewStateRestored(Bundle savedInstanceState)
    {   
        if (savedViewState != null)
        {   
            innerView.restoreHierarchyState(savedViewState);
            savedViewState = null;
        }
        superCalled = false;
        onViewStateRestored(savedInstanceState);
        if (!superCalled)
            throw new UMAFragmentManager.SuperNotCalledException((new StringBuilder()).append("Fragment ").append(this).append(" did not call through to super.onViewStateRestored()").toString());
        else
            return;
    }

    
    /**
     * Builds `who` from the parent's name. For example, index 3 with no parent gives
     * "uma:fragment:3", and index 1 under that parent gives "uma:fragment:3:1". The parent's `who`
     * must already be set, or the prefix becomes "null".
     */
    final void setIndex(int index, UMAFragment parent)
    {
        this.index = index;
        if (parent != null)
            who = (new StringBuilder()).append(parent.who).append(":").append(this.index).toString();
        else
            who = (new StringBuilder()).append("uma:fragment:").append(this.index).toString();
    }

    
    /**
     * Arguments can only be changed before setIndex gives this fragment an index.
     */
    public void setArguments(Bundle args)
    {
        if (index >= 0)
        {
            throw new IllegalStateException("Fragment already active");
        } else
        {
            arguments = args;
            return;
        }
    }

    
    /**
     * A null state clears any previously set saved state.
     */
    public void setInitialSavedState(SavedState state)
    {
        if (index >= 0)
        {
            throw new IllegalStateException("Fragment already active");
        } else
        {
            savedFragmentState = state == null ? null : state.bundle;
            return;
        }
    }

    
    /**
     * Turning retention off is always allowed; turning it on is refused for a nested fragment.
     */
    public void setRetainInstance(boolean retain)
    {
        if (retain && parentFragment != null)
        {
            throw new IllegalStateException("Can't retain fragements that are nested in other fragments");
        } else
        {
            retainInstance = retain;
            return;
        }
    }

    
    public void setTargetFragment(UMAFragment fragment, int requestCode)
    {
        targetFragment = fragment;
        targetRequestCode = requestCode;
    }

    
    public void startPresentation(UMAPresentation intent)
    {
        if (presentation == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Fragment ").append(this).append(" not attached to UMAPresentation").toString());
        } else
        {
            // -1 as the request code marks a start that expects no result.
            presentation.startPresentationFromFragment(this, intent, -1);
            return;
        }
    }

    
    public void startPresentationForResult(UMAPresentation intent, int requestCode)
    {
        if (presentation == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Fragment ").append(this).append(" not attached to UMAPresentation").toString());
        } else
        {
            presentation.startPresentationFromFragment(this, intent, requestCode);
            return;
        }
    }
    
    

    
    /**
     * The base callbacks below only set superCalled, except onDestroy and onStart, which also
     * drive the loader manager.
     */
    public void onAttach(UMAPresentation presentation)
    {
        superCalled = true;
    }

    
    public void onConfigurationChanged(Configuration configuration)
    {
        superCalled = true;
    }

    
    public void onCreate(Bundle savedInstanceState)
    {
        superCalled = true;
    }

    
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        return null;
    }

    
    /**
     * The default returns null, so a fragment has no view unless a subclass supplies one.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    	return null;
    }

    
    /**
     * Makes sure a loader lookup has happened, without forcing creation, and then destroys that
     * loader manager if one exists. presentation must be non-null here.
     */
    public void onDestroy()
    {
        superCalled = true;
        if (!loaderRetrieved)
        {
            loaderRetrieved = true;
            loaderManager = presentation.findOrCreateLoaderManager(who, loaderStarted, false);
        }
        if (loaderManager != null)
            loaderManager.doDestroy();
    }

    
    public void onDestroyView()
    {
        superCalled = true;
    }

    
    public void onDetach()
    {
        superCalled = true;
    }

    
    public void onHiddenChanged(boolean hidden) {

    }

    
    public void onInflate(UMAPresentation presentation, AttributeSet attrs, Bundle savedInstanceState)
    {
        superCalled = true;
    }

    
    public void onLowMemory()
    {
        superCalled = true;
    }

    
    public void onPause()
    {
        superCalled = true;
    }

    
    public void onPresentationCreated(Bundle savedInstanceState)
    {
        superCalled = true;
    }

    
    public void onPresentationResult(int requestCode, int resultCode, Intent data) {

    }

    
    public void onResume()
    {
        superCalled = true;
    }

    
    public void onSaveInstanceState(Bundle outState) {

    }

    
    /**
     * Acts only on the first start. loaderStarted is set before the lookup, so the presentation
     * receives true as the started flag, and the loader manager found is then started.
     */
    public void onStart()
    {
        superCalled = true;
        if (!loaderStarted)
        {
            loaderStarted = true;
            if (!loaderRetrieved)
            {
                loaderRetrieved = true;
                loaderManager = presentation.findOrCreateLoaderManager(who, loaderStarted, false);
            }
            if (loaderManager != null)
                loaderManager.doStart();
        }
    }

    
    public void onStop()
    {
        superCalled = true;
    }

    
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        superCalled = true;
    }
    
    
    /**
     * Unchecked, so callers of instantiate need not declare the reflective exceptions it wraps.
     */
    public static class InstantiationException extends RuntimeException
    {

        public InstantiationException(String msg, Exception cause)
        {
            super(msg, cause);
        }
    }
    
    
    /**
     * Parcelable wrapper around a Bundle of fragment state, taken by setInitialSavedState.
     */
    public static class SavedState implements Parcelable {
    	
    	public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

    		@Override
            public SavedState createFromParcel(Parcel in) {
                // Passes a null loader, so the read bundle keeps its default class loader.
                return new SavedState(in, null);
            }

    		@Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

    };

    final Bundle bundle;

    SavedState(Bundle b) {
        bundle = b;
    }

    /**
     * The class loader is applied only when both it and the read bundle are non-null.
     */
    SavedState(Parcel in, ClassLoader loader) {
        bundle = in.readBundle();
        if (loader != null && bundle != null) {
            bundle.setClassLoader(loader);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

}}
