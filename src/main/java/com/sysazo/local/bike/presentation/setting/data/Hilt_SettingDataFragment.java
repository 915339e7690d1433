/*
 * Gives SettingDataFragment its dependency injection. When the fragment attaches, it wraps the
 * host context in a component context and then injects the fragment's members once, through the
 * component held by a FragmentComponentManager that is created lazily. The same wrapper backs
 * getContext() and the layout inflater, so callers and inflated views see the component context
 * rather than the raw host context. The default ViewModel factory is routed through Hilt's
 * fragment factory. Repeated attach calls do no harm because of the null check on componentContext
 * and the injected flag, and onAttach(Activity) refuses reattachment to a different activity.
 */
package com.sysazo.local.bike.presentation.setting.data;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sysazo.local.bike.presentation.DiFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SettingDataFragment extends DiFragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and reused afterwards; null before that.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context at the same moment componentContext is created, and false until
     * then, which is why getContext() returns null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the first, unsynchronized null check in fragmentComponentManager() sees a
     * fully published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so a second attach callback on the same instance skips injecting
     * again.
     */
    private boolean injected = false;

    public Hilt_SettingDataFragment() {
    }

    public Hilt_SettingDataFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // If both attach overrides run for one attach, the second inject() call returns without
        // effect.
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built from the host context as it is on the first call, and later
            // calls keep this same instance.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless FragmentGetContextFix disabled the fix, in which case
        // the cached wrapper is returned (and created here if absent).
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached again to a different context.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach "
                + "called multiple times with different Context! Hilt Fragments should not be "
                + "retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Public and non-final, so a subclass may supply its own manager. It is called at most once
     * per instance, under componentManagerLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the manager exists, and
     * the inner check stops two threads that both saw null from creating two managers.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag flips first. The cast below requires this object to be a
            // SettingDataFragment and the component to implement the injector interface; otherwise
            // it throws ClassCastException.
            injected = true;
            ((SettingDataFragment_GeneratedInjector) generatedComponent()).injectSettingDataFragment((SettingDataFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated by this fragment
        // resolve the component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
