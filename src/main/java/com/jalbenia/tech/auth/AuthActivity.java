/*
 * Hosts the authentication navigation screen. onCreate runs injectHilt, which calls super.onCreate
 * and prepares the view-model holder, and then sets composable content wrapping AuthNavContent; it
 * applies no activity effects and reads no intent extras. The component manager is created lazily
 * under componentLock and shared by generatedComponent and injectHilt, and onDestroy drops the
 * holder's creation extras.
 */
package com.jalbenia.tech.auth;

import app.components.ComponentManager;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


import app.data.session.ConstrainedDimension;

import app.compose.lambda.LargeCompositeRecord;

import app.compose.runtime.ComposableContent;

import app.auth.ui.AuthNavContent;

import app.components.activity.ActivityComponentManager;

public final class AuthActivity extends ComponentActivity implements ComponentManager {

    public static final int defaultCode = 0;

    public ConstrainedDimension viewModelHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Comes first because super.onCreate runs inside it, and setting content depends on the
        // activity already being created.
        injectHilt(savedInstanceState);
        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new AuthNavContent(this),
                        true,
                        -2034692842));
    }

    // Injection is triggered once the context becomes available.
    public AuthActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 21));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The volatile read lets later calls skip the lock, while the re-check under componentLock
     * guarantees only one ActivityComponentManager is ever built for this activity.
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
        // Short-circuit order matters: the holder is only created and stored when the application
        // implements ComponentManager, and its extras are filled only if shouldCreateViewModel
        // returns true.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // Null when injectHilt skipped the holder; otherwise clearing creationExtras stops the
        // holder keeping them past destruction.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
}
