/*
 * Base fragment that wires dependency injection into the route list fragment. Both onAttach
 * overloads first build a context wrapper around the host context and then inject the fragment's
 * fields once, through the generated component. The component manager is created lazily under a
 * lock and reused, and generatedComponent reads from it. getContext hands out the cached wrapper,
 * and the layout inflater is cloned into a wrapper bound to this fragment. inject depends on the
 * component context already existing, which is why initializeComponentContext always runs before
 * it.
 */
package com.sysazo.local.bike.presentation.ridersroute.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PublishedRidersRouteListFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until initializeComponentContext first runs, then kept for the fragment's lifetime and
     * never rebuilt.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, alongside componentContext; when true, getContext keeps returning the cached
     * wrapper even after the base context has gone null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject idempotent, so repeated onAttach calls inject only once.
     */
    private boolean injected = false;
    /**
     * Volatile so the unlocked first check in fragmentComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager = null;

    public Hilt_PublishedRidersRouteListFragment() {
    }

    public Hilt_PublishedRidersRouteListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Lazily creates the component manager with double-checked locking
    public final FragmentComponentManager fragmentComponentManager() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both passed the outer check from creating it twice.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Because the wrapper is cached and never rebuilt, reattaching to a different activity
        // than the one it wraps would leave a stale context, so that case fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() rather than the overridden getContext, which calls back into
            // this method and would recurse while componentContext is still null.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook; under the locking in fragmentComponentManager it is called at most once
     * per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // When detached (base context null) this returns null, unless the fix is disabled, in
        // which case the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base fragment factory into Hilt's fragment factory so view models can be
        // supplied from the component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injection call, so an onAttach that re-enters during injection returns
        // early instead of injecting twice.
        this.injected = true;
        ((PublishedRidersRouteListFragment_GeneratedInjector) generatedComponent()).injectPublishedRidersRouteListFragment((PublishedRidersRouteListFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the cloned inflater receive a context wrapped for this fragment's
        // component instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
