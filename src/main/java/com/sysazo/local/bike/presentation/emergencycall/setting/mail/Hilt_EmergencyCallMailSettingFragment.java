/*
 * Base fragment that attaches Hilt to its EmergencyCallMailSettingFragment subclass: onAttach
 * wraps the host context and then injects the fragment once through the component held by a lazily
 * built FragmentComponentManager. getContext and onGetLayoutInflater hand out the same kind of
 * wrapper so callers and inflated views resolve dependencies through this fragment's component,
 * and the ViewModel factory is routed through Hilt's fragment factory.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmergencyCallMailSettingFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;
    /**
     * Makes inject run only on the first attach, even though both onAttach overloads call it.
     */
    private boolean injected;
    /**
     * Volatile so the double-checked locking in componentManager never hands out a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public Hilt_EmergencyCallMailSettingFragment() {
        injected = false;
    }

    public Hilt_EmergencyCallMailSettingFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    private void initializeComponentContext() {
        // The wrapper and the fix flag are taken from the first host context only; later attaches
        // reuse them, which the check in onAttach(Activity) relies on.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((EmergencyCallMailSettingFragment_GeneratedInjector) generatedComponent())
                    .injectEmergencyCallMailSettingFragment(((EmergencyCallMailSettingFragment) this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the flag captured at attach disabled the
        // fix, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails this check, because the cached wrapper and
        // injected members belong to the first one.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper lets views inflated here resolve dependencies from the
        // fragment component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
