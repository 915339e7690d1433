/*
 * Base fragment that builds a dependency-injection component for the basic-info settings fragment
 * and injects the fragment when it attaches. The component manager is created lazily and only
 * once. On attach, the host context is wrapped so that getContext and inflated views can reach the
 * component, and then inject runs at most once per instance. View model creation goes through the
 * library's fragment factory, with the platform default as the fallback.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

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

public abstract class Hilt_EmergencyCallBasicInfoSettingFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_EmergencyCallBasicInfoSettingFragment() {
    }

    public Hilt_EmergencyCallBasicInfoSettingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Uses double-checked locking. The unlocked null check keeps later calls free of the lock, and
     * the second check inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Re-attaching is allowed only to the activity the existing wrapper belongs to. A
        // different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the disableGetContextFix flag, so later
        // attaches keep the original wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and disableGetContextFix is false, this returns null. When
        // that flag is true, it returns the stored wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context that can reach the component, so views inflated for
        // this fragment can use it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            ((EmergencyCallBasicInfoSettingFragment_GeneratedInjector) generatedComponent()).injectEmergencyCallBasicInfoSettingFragment((EmergencyCallBasicInfoSettingFragment) this);
        }
    }
}
