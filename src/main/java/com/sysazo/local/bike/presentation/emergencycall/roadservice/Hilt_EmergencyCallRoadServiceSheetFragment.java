/*
 * Base class that connects EmergencyCallRoadServiceSheetFragment to Hilt. On attach it wraps the
 * host context once and injects the sheet's members once. A lazily created
 * FragmentComponentManager, guarded by double-checked locking, backs generatedComponent().
 * Context, layout inflation and default view-model creation all go through Hilt's wrappers.
 * inject() casts this to EmergencyCallRoadServiceSheetFragment, so any other subclass fails there
 * with ClassCastException.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Follows the same attach and injection rules as the history fragment base, here on a
 * BottomSheetDialogFragment.
 */
public abstract class Hilt_EmergencyCallRoadServiceSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, built on the first attach and then reused. The
   * onAttach(Activity) check compares against it.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile so the unlocked first check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read once when the wrapper is built. When true, getContext() still returns the wrapper after
   * the host context has gone null.
   */
  private boolean disableGetContextFix;

  /**
   * Makes inject() run at most once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  public Hilt_EmergencyCallRoadServiceSheetFragment() {
  }

  public Hilt_EmergencyCallRoadServiceSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and non-final, so a subclass may override it; componentManager() calls it at most once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The fast path avoids the lock once the manager exists. The second check keeps two racing
    // threads from building two managers.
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

    ContextWrapper componentContext = this.componentContext;
    // Catches a sheet kept across a new activity, whose wrapper would still point to the old one,
    // and fails rather than reuse that stale component.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    // The wrapper is built before inject(), so the component lookup runs against an attached
    // sheet.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper and reads the flag; later calls leave both as first
      // set.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Both calls are idempotent, so also reaching them through the other onAttach overload repeats
    // no work.
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default factory, so view models requested without an explicit factory
    // are built through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterInner = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper bound to this sheet, so views inflated through it can
    // reach the sheet's component.
    return layoutInflaterInner
        .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterInner, this));
  }

  // Stays null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper here if getContext() is called before onAttach has done so.
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection returns at once
      // instead of injecting twice.
      injected = true;
      ((EmergencyCallRoadServiceSheetFragment_GeneratedInjector) generatedComponent()).injectEmergencyCallRoadServiceSheetFragment((EmergencyCallRoadServiceSheetFragment) this);
    }
  }
}
