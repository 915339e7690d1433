/*
 * Base for MapActivity that ties dependency injection and view-model setup to its lifecycle. The
 * constructor registers a context-available listener that injects the activity once. onCreate then
 * initialises the view-model handle from the component manager, and onDestroy releases it. The
 * component manager is created lazily and shared by injection, view-model setup and
 * generatedComponent.
 */
package com.sysazo.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelFactories;
import component.ComponentManager;
import component.ViewModelHandle;
import generated.ContextUnwrapper;
import generated.GeneratedComponent;

public abstract class Hilt_MapActivity extends BaseBikeActivity implements GeneratedComponent {
    private ViewModelHandle viewModelHandle;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_MapActivity() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectIfNecessary();
            }
        });
    }

    private void initViewModel() {
        viewModelHandle = getComponentManager().getViewModelHandle();
        if (viewModelHandle.isInitRequired()) {
            viewModelHandle.init(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectIfNecessary() {
        // The flag is set before inject runs, so a later context-available callback does not
        // inject again, even if inject threw.
        if (!injected) {
            injected = true;
            ((MapActivityComponent) generatedComponent()).inject((MapActivity) ContextUnwrapper.unwrap(this));
        }
    }

    /**
     * 既定のファクトリをラップしたViewModelのファクトリを返す
     *
     * @return ViewModelProvider.Factory
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModelHandle is only set in onCreate, so this check covers destruction without a
        // completed onCreate.
        if (viewModelHandle != null) {
            viewModelHandle.release();
        }
    }
}
