/*
 * Base fragment that connects the transfer input fragment to a Hilt component. On attach, it wraps
 * the host context in a component-aware ContextWrapper. It then injects once, through the
 * component cast to EmergencyCallTransferInputFragment_GeneratedInjector. The component manager is
 * created lazily with double-checked locking. getContext, the layout inflater and the default
 * ViewModel factory all go through the wrapped context or Hilt's factories.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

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

public abstract class Hilt_EmergencyCallTransferInputFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked read in getFragmentComponentManager sees a fully built manager from
   * any thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * a manager.
   */
  public final FragmentComponentManager getFragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean disableGetContextFix;

  public Hilt_EmergencyCallTransferInputFragment() {
  }

  public Hilt_EmergencyCallTransferInputFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Fails if a context wrapper already exists but was built for a different activity, because
    // the cached wrapper would still point at the old host.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // Does nothing when a wrapper already exists, so attaching again to the same activity keeps
    // the first wrapper.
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
    // Clones the inflater with a component-aware context, so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the context fix is disabled.
    if(super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // When attached, or when the fix is disabled, returns the cached wrapper rather than the raw
    // host context.
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the first wrapper. Until then the flag stays false, so
      // getContext returns null while detached.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so any later onAttach call, through either overload, skips
      // injection.
      injected = true;
      ((EmergencyCallTransferInputFragment_GeneratedInjector) this.generatedComponent()).injectEmergencyCallTransferInputFragment((EmergencyCallTransferInputFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework's default factory to Hilt, which returns the factory used to create this
    // fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
