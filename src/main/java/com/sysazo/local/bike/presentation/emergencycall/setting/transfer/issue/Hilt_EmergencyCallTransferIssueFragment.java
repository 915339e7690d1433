/*
 * Base fragment that lazily builds a Hilt component manager and uses it to inject the concrete
 * transfer-issue fragment on attach. Attaching first wraps the host context with the fragment's
 * component, then injects. getContext and layout inflation hand out that wrapped context instead
 * of the raw one. The manager is created at most once under a lock, and a flag guards injection,
 * so repeated attach calls do not reinject. View models from the default factory go through Hilt's
 * fragment factory, with the superclass factory as fallback.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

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

public abstract class Hilt_EmergencyCallTransferIssueFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapped context, null until the first attach or getContext call creates it, then reused for
   * the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first null check in getOrCreateComponentManager sees a fully
   * published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_EmergencyCallTransferIssueFragment() {}

  public Hilt_EmergencyCallTransferIssueFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without an attached context, null is returned unless the context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to a different activity, because the wrapped context from the first
    // attach is kept and would still point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-wrapped context, so views inflated here see that
    // context rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The fix flag is read from the same host context when the wrapper is made, so getContext's
      // null check relies on a value fixed at that first call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any later onAttach, through either overload,
      // skips injection.
      injected = true;
      ((EmergencyCallTransferIssueFragment_GeneratedInjector) this.generatedComponent()).injectEmergencyCallTransferIssueFragment(
          (EmergencyCallTransferIssueFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
