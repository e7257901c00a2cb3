/*
 * Hosts the gallery screen. onCreate runs injectHilt, which performs super.onCreate and may set up
 * the view-model holder, then applies activity effects and sets composable content wrapping
 * GalleryContent. The component manager is created lazily under componentLock and shared by
 * generatedComponent and injectHilt. onDestroy clears the holder's creation extras again.
 */
package com.jalbenia.tech.gallery;

import app.components.ComponentManager;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


import app.effects.ActivityEffectsKt;

import app.compose.lambda.LargeCompositeRecord;

import app.data.session.ConstrainedDimension;

import app.gallery.GalleryContent;

import app.compose.runtime.ComposableContent;

import app.components.activity.ActivityComponentManager;

public final class GalleryActivity extends ComponentActivity implements ComponentManager {

    public ConstrainedDimension viewModelHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called first since super.onCreate lives inside it and must precede setting content.
        injectHilt(savedInstanceState);
        ActivityEffectsKt.applyEffects(this);
        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new GalleryContent(this), true, -1360221670));
    }

    // Injection is triggered once the context becomes available.
    public GalleryActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 25));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking keeps construction of the ActivityComponentManager to a single
     * instance while letting later calls return it without locking.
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
        // The assignment inside the condition only happens once the application check passes, and
        // creation extras are copied only when the new holder reports it should create a view
        // model.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // Null-safe because the holder may never have been assigned; clearing drops the extras
        // once the activity is gone.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
}
