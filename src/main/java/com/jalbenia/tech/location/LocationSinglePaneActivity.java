/*
 * Hosts the single-pane location screen. onCreate runs injectHilt, which calls super.onCreate and
 * may prepare the view-model holder, and then sets composable content wrapping
 * LocationPaneContent; it applies no activity effects and reads no intent extras. The component
 * manager is built once on first use and is shared by generatedComponent and injectHilt. The
 * holder's creation extras are set in injectHilt and cleared in onDestroy.
 */
package com.jalbenia.tech.location;

import app.components.ComponentManager;

import app.notifications.ui.ContextAvailableListener;

import app.location.sheet.LocationPaneContent;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


import app.compose.lambda.LargeCompositeRecord;

import app.data.session.ConstrainedDimension;

import app.compose.runtime.ComposableContent;

import app.components.activity.ActivityComponentManager;

public final class LocationSinglePaneActivity extends ComponentActivity implements ComponentManager {

    /**
     * Left null unless injectHilt ran with an application implementing ComponentManager.
     */
    public ConstrainedDimension viewModelHolder;

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Has to come first because it performs super.onCreate before content is set.
        injectHilt(savedInstanceState);
        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new LocationPaneContent(this, 1),
                        true,
                        2010799));
    }

    // Injection is triggered once the context becomes available.
    public LocationSinglePaneActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The volatile field plus a second check inside the synchronized block ensures only one
     * ActivityComponentManager exists, even under concurrent first calls.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bh.u_2.B(this, super.getDefaultViewModelProviderFactory());
    }

    // Runs super.onCreate and hands the default creation extras to the view-model holder.
    public final void injectHilt(Bundle bundle) {
        super.onCreate(bundle);
        // Short-circuiting means no holder is created when the application is not a
        // ComponentManager, and extras are assigned only if the holder wants a view model.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // Guards the case where no holder was created; otherwise releases the extras so they do
        // not outlive the activity.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
}
