/*
 * Base dialog fragment that gives EmergencySettingSheetFragment Hilt dependency injection. On
 * attach it builds a context wrapper tied to the fragment and then injects fields once through the
 * component. That component comes from a lazily created manager, which generatedComponent and
 * componentManager share. getContext and the layout inflater hand out wrapped contexts, and the
 * view model factory is routed through Hilt. The cast in inject means a subclass other than
 * EmergencySettingSheetFragment fails at injection.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EmergencySettingSheetFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and reused afterwards; it stays null until then.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same time as componentContext. When true, getContext skips
   * its early null return.
   */
  private boolean disableGetContextFix;

  /**
   * Declared volatile so the unlocked first check in lazyComponentManager sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps field injection to the first attach
   * only.
   */
  private boolean injected = false;

  public Hilt_EmergencySettingSheetFragment() {
  }

  public Hilt_EmergencySettingSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Overridable hook; because of the double check in lazyComponentManager it runs at most once per
   * fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public FragmentComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two racing threads from
   * each creating a manager.
   */
  public final FragmentComponentManager lazyComponentManager() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattachment to a different activity. The first attach always passes because the
    // wrapper is still null at that point.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Sets up the wrapper before injecting, so after either onAttach path the fragment has both a
    // wrapped context and its fields.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Does nothing after the first call, so repeated attaches keep the original wrapper and flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // ContextWrapper is null when onAttach hasn't been called yet, so return null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Creates the wrapper on demand if getContext runs before onAttach has done so.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so this fragment's Hilt view models come from its component, with
    // the default factory as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs at most once per instance. The cast throws ClassCastException unless this is an
   * EmergencySettingSheetFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EmergencySettingSheetFragment_GeneratedInjector) generatedComponent()).injectEmergencySettingSheetFragment((EmergencySettingSheetFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated for this fragment can reach the
    // fragment component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
