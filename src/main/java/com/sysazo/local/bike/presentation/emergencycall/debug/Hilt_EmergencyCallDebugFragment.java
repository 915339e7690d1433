/*
 * Base fragment that wires EmergencyCallDebugFragment to its dependency component before use. On
 * attach it wraps the host context once, then injects the fragment at most once. The component
 * comes from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand
 * out the wrapped context, so lookups and inflated views reach the component.
 * getDefaultViewModelProviderFactory routes view-model creation through DefaultViewModelFactories.
 * inject casts this to EmergencyCallDebugFragment, so only that subclass can be injected.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_EmergencyCallDebugFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once in initializeComponentContext and never reset, which is why a later attach must
     * be to the same activity.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * volatile so that a manager published by one thread under the lock is seen fully built by
     * threads reading it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the context flags when the wrapper is first built. It decides whether getContext
     * returns null while the fragment is unattached.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject, so repeated attach callbacks do not inject twice.
     */
    private boolean injected = false;

    public Hilt_EmergencyCallDebugFragment() {
    }

    public FragmentComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps run on every attach but guard themselves, so only the first attach has an
        // effect.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists. The inner
        // check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_EmergencyCallDebugFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // this one, because the wrapper is never rebuilt and would still point at the earlier
        // activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While unattached this returns null, unless the fix flag is disabled. In that case it
        // falls through and returns the stored wrapper, or builds one.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories, which returns the factory
        // this fragment uses.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a re-entrant call during injection
            // does nothing.
            this.injected = true;
            ((EmergencyCallDebugFragment_GeneratedInjector) generatedComponent()).injectEmergencyCallDebugFragment((EmergencyCallDebugFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper bound to this fragment, so views inflated for it see
        // the fragment's component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
