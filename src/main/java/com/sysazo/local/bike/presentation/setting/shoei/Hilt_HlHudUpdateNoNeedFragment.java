/*
 * Injects dependencies into HlHudUpdateNoNeedFragment, the type inject casts this object to. On
 * attach it builds one context wrapper around the host, then gets the fragment's component from a
 * FragmentComponentManager created on first use and asks for the matching injector, with a flag
 * limiting injection to one run. Afterwards, getContext returns that wrapper, the layout inflater
 * is cloned onto a fragment-linked wrapper, and view models come from a factory supplied by
 * DefaultViewModelFactories.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sysazo.local.bike.presentation.HiltFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HlHudUpdateNoNeedFragment extends HiltFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the lock-free read in componentManagerInternal sees either null or a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Set before the injector runs, so the second onAttach overload and any repeat call to inject do
   * nothing.
   */
  private boolean injected = false;

  public FragmentComponentManager componentManager() {
    return this.componentManagerInternal();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  /**
   * Double-checked locking: the outer test makes later calls lock-free, and the inner test
   * prevents two racing threads from creating separate managers.
   */
  public final FragmentComponentManager componentManagerInternal() {
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized (lock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager();
      }
    }
    return this.componentManager;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Fails with IllegalStateException when the existing wrapper belongs to another activity, e.g.
    // a fragment retained across activity recreation; the wrapper is not rebuilt, so it would
    // otherwise keep the old activity.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public Hilt_HlHudUpdateNoNeedFragment(@LayoutRes int layoutId) {
    super(layoutId);
  }

  /**
   * Builds the wrapper and reads the flag only when no wrapper exists yet.
   */
  private void initializeComponentContext() {
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Before attachment, return null unless the context fix is disabled.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null; 
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models for this fragment can have dependencies
    // injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast throws ClassCastException if this object is not a HlHudUpdateNoNeedFragment.
    if (!this.injected) {
      this.injected = true;
      ((HlHudUpdateNoNeedFragment_GeneratedInjector)generatedComponent()).injectHlHudUpdateNoNeedFragment((HlHudUpdateNoNeedFragment)this);
    } 
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context wrapper linked to this fragment, so they can reach its
    // component.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
