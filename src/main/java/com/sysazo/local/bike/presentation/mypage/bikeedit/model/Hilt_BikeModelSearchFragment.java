/*
 * Base fragment that wires BikeModelSearchFragment into its dependency component. On attach, it
 * wraps the fragment's context in a component-aware ContextWrapper once and then runs inject a
 * single time. Injection casts the lazily built component to
 * BikeModelSearchFragment_GeneratedInjector. getContext, onGetLayoutInflater and the default
 * view-model factory are all built from the wrapper or the component manager held here.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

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

public abstract class Hilt_BikeModelSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created by the first initializeComponentContext call and never reset here, so later attaches
   * reuse the same wrapper.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Set before injection runs, so a second attach or a direct inject call does nothing.
   */
  private boolean injected = false;

  public Hilt_BikeModelSearchFragment() {
    super();
  }

  public Hilt_BikeModelSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On the first attach componentContext is still null, so the condition holds. Later attaches
    // compare FragmentComponentManager.b of the stored wrapper with the new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Wraps the context before injecting; both steps are idempotent, so nothing is repeated if
    // both onAttach overloads run for one attach.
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
    if (componentContext == null) {
      Context fragmentContext = super.getContext();
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(fragmentContext, this);
      // Reads the flag from the unwrapped context and stores it once, together with the wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragment with the flag false returns null. With the flag true, it creates the
    // wrapper if needed and returns it even while detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Hook called here only by the first call of getComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager is set, and the inner
   * check stops two threads that both saw null from building two managers.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited default factory along to the Hilt fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent builds the manager on first use; the cast throws if the component does
      // not implement the injector interface.
      BikeModelSearchFragment_GeneratedInjector injector = ((BikeModelSearchFragment_GeneratedInjector) generatedComponent());
      injector.injectBikeModelSearchFragment((BikeModelSearchFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated for this fragment get the
    // component-aware wrapper as their context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
