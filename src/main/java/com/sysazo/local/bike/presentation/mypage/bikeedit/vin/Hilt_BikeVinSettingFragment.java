/*
 * Base fragment that connects Hilt injection to the fragment lifecycle. On attach it wraps the
 * host context in a component-aware ContextWrapper and then calls inject. inject casts the lazily
 * created component to BikeVinSettingFragment_GeneratedInjector and injects this fragment, cast to
 * BikeVinSettingFragment. getContext and the layout inflater hand out the wrapped context, and the
 * default ViewModel factory goes through Hilt's fragment factory.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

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

public abstract class Hilt_BikeVinSettingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the component for this object.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    // componentManager calls this under its lock, so it runs at most once per fragment.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the component manager if needed.
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    // A volatile read outside the lock avoids locking after creation; the second check inside the
    // lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final Object componentManagerLock = new Object();

  /**
   * Whether {@link #inject()} has already run for this fragment.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both.
    if (componentContext == null) {
      Context superContext = super.getContext();
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Context wrapper returned by {@link #getContext()}.
   */
  private ContextWrapper componentContext;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper even if the fragment's own context
   * is null.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    // Super runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads call inject; the injected flag limits injection to one run.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    // The check allows a second attach only when the wrapper already points at this same activity.
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not retried by a later
      // attach.
      injected = true;
      ((BikeVinSettingFragment_GeneratedInjector) this.generatedComponent()).injectBikeVinSettingFragment(
          (BikeVinSettingFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments report null unless the flag read at attach time disables this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps, rather than replaces, the default factory from Fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the component-aware wrapper as their context, not the bare host
    // context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public Hilt_BikeVinSettingFragment() {
  }

  /**
   * Passes the layout id to Fragment's constructor.
   */
  public Hilt_BikeVinSettingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
