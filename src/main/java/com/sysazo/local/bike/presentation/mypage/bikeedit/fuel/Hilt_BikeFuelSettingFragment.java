/*
 * Base class that ties dependency injection to BikeFuelSettingFragment's lifecycle. Each onAttach
 * overload builds a wrapped component context once, then calls inject, which casts the component
 * from the lazily created FragmentComponentManager and injects this fragment at most once per
 * instance. getContext and onGetLayoutInflater hand out the wrapped context so inflated views
 * reach the component, and getDefaultViewModelProviderFactory routes view-model creation through
 * Hilt's fragment factory wrapped around the default one.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BikeFuelSettingFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile makes a thread that sees a non-null manager also see it fully built, which the
     * unlocked first check in getComponentManager relies on.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that reaching it from both onAttach overloads during one attach injects
     * only once.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check skips locking once the manager exists; the inner one stops two threads
        // that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public Hilt_BikeFuelSettingFragment() {
        super();
    }

    public Hilt_BikeFuelSettingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // Fails only when a wrapper already exists and its activity differs from the one now
        // attaching, i.e. the same fragment instance reattached to another activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built once and reused on every later call, even after the fragment is
        // detached.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null; unless the fix is disabled this returns null
        // rather than the wrapper kept from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final var baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a wrapping context so views inflated by this fragment can reach
        // its component.
        return baseLayoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
        );
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call to inject during injection does
            // nothing; the cast requires this object to be a BikeFuelSettingFragment.
            injected = true;
            ((BikeFuelSettingFragment_GeneratedInjector) generatedComponent()).injectBikeFuelSettingFragment((BikeFuelSettingFragment) this);
        }
    }
}
