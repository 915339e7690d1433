/*
 * Connects the fragment to Hilt. On attach it builds a context wrapper bound to this fragment,
 * then injects the fragment once through the TouringRoadListFragment_GeneratedInjector view of its
 * component. The component manager is created lazily and shared by generatedComponent,
 * componentManager and inject. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * the default ViewModel factory goes through Hilt's fragment factory. inject casts this to
 * TouringRoadListFragment, so the concrete fragment must be that class.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TouringRoadListFragment extends Fragment implements GeneratedComponentManager {

  /**
   * volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built once per instance by initializeComponentContext and kept across later attaches.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context together with the wrapper. When true, getContext skips its null
   * check on the host context.
   */
  private boolean disableGetContextFix;

  /**
   * Guards inject, so repeated onAttach calls inject only once.
   */
  private boolean injected = false;

  public Hilt_TouringRoadListFragment() {
  }

  public Hilt_TouringRoadListFragment(int layoutId) {
    super(layoutId);
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; later calls reuse it, even after a new attach.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // A second attach to the same activity passes. Attaching to a different activity after the
    // wrapper exists throws IllegalStateException with this message.
    Preconditions.checkState(wrappedActivityContext == null
        || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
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

  @Override
  public Context getContext() {
    // Returns null while the host context is null, unless the fix flag was found disabled; in that
    // case it falls through to initializeComponentContext and returns componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper around this fragment means views inflated through this inflater see a
    // context bound to the fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call made during injection does nothing.
      injected = true;
      ((TouringRoadListFragment_GeneratedInjector) this.generatedComponent()).injectTouringRoadListFragment((TouringRoadListFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    // The unsynchronized test skips the lock once the manager exists. The second test inside the
    // lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and non-final, so a subclass can supply another manager. It runs at most once per
   * instance, from getComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory as the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
