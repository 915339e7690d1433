/*
 * Base fragment that attaches TouringRoadPrefectureFragment to its Hilt component and injects it.
 * On attach it wraps the host context once in a component-aware ContextWrapper, then injects
 * through the component at most once per instance. The component manager is created lazily under
 * double-checked locking. getContext, the layout inflater and the default ViewModel factory all go
 * through that wrapper or component, so views and view models see the fragment's bindings.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TouringRoadPrefectureFragment extends Fragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so the unlocked null check in fragmentComponentManager sees a manager published by
    * another thread.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   /**
    * Set before injecting, so a second onAttach or a direct inject() call does not inject the
    * fields again.
    */
   private boolean injected = false;

   public Hilt_TouringRoadPrefectureFragment() {
   }

   public Hilt_TouringRoadPrefectureFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   public FragmentComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper c = this.componentContext;
      // Reattaching is allowed only to the same activity. The first wrapper is kept, so a
      // different activity would leave the fragment bound to the old one; checkState throws
      // instead.
      Preconditions.checkState(c == null || FragmentComponentManager.findActivity(c) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with the wrapped context lets views inflated by this fragment reach
      // its component.
      return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public Context getContext() {
      // When super.getContext() is null, as before attach or after detach, this returns null while
      // the fix is enabled. With the fix disabled, it returns the wrapper made at attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private void initializeComponentContext() {
      // Runs only once, so later attaches reuse the first wrapper and the fix flag read alongside
      // it.
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TouringRoadPrefectureFragment_GeneratedInjector)this.generatedComponent()).injectTouringRoadPrefectureFragment((TouringRoadPrefectureFragment)this);
      }

   }

   public final FragmentComponentManager fragmentComponentManager() {
      // The outer check skips the lock once the manager is set. The inner check stops two threads
      // that both saw null from creating two managers.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
