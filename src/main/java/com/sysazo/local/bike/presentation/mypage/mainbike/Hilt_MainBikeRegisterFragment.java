/*
 * Base fragment that wires Hilt injection into MainBikeRegisterFragment. On attach it wraps the
 * host context in a component-aware wrapper, then injects the fragment once through the generated
 * injector reached via a lazily created FragmentComponentManager. getContext and the layout
 * inflater both hand out that wrapped context, so lookups and inflated views see the fragment's
 * component. The default ViewModel factory is routed through Hilt's fragment factory. Subclasses
 * must be MainBikeRegisterFragment, because inject casts this to that type.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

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

public abstract class Hilt_MainBikeRegisterFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once on the first attach and then reused; it is never reset, which is why
     * onAttach(Activity) checks that the activity still matches.
     */
    private ContextWrapper componentContext;
    /**
     * Lock for the double-checked creation of componentManager; volatile on that field makes the
     * published reference visible to other threads.
     */
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context at the first attach. When false, getContext returns null while
     * the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps inject to a single run even though both onAttach overloads call it.
     */
    private boolean injected;

    public Hilt_MainBikeRegisterFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_MainBikeRegisterFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call, while the wrapper is still null, does any work, so both the wrapper and
     * the flag reflect the context present at that first attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so a re-entrant call during injection does nothing.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainBikeRegisterFragment_GeneratedInjector) generatedComponent()).injectMainBikeRegisterFragment((MainBikeRegisterFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component-aware wrapper, so views inflated by this fragment
        // can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Overridable hook; fragmentComponentManager calls it at most once, under the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization after creation, and the
     * locked re-read stops two threads from both creating a manager.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // When the flag is set this check is skipped, and a detached fragment falls through to the
        // wrapper path instead of returning null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public FragmentComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads repeat this setup; the null check and the injected flag limit
        // the real work to one pass.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
