/*
 * Hosts the events screen built from EventsScreenContent with 0 as its second argument.
 * EventDetailsActivity builds the same class with 1. onCreate calls injectHilt (which performs
 * super.onCreate), applies activity effects, and sets the content. A component manager created
 * once, under a lock, supplies generatedComponent and the view-model holder. The holder receives
 * creation extras during creation and has them removed in onDestroy.
 */
package com.jalbenia.tech.events;

import app.components.ComponentManager;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


import app.effects.ActivityEffectsKt;

import app.compose.lambda.LargeCompositeRecord;

import app.data.session.ConstrainedDimension;

import app.events.ui.EventsScreenContent;

import app.compose.runtime.ComposableContent;

import app.components.activity.ActivityComponentManager;

public final class EventsActivity extends ComponentActivity implements ComponentManager {

    public ConstrainedDimension viewModelHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate through injectHilt before effects or content are applied.
        injectHilt(savedInstanceState);
        ActivityEffectsKt.applyEffects(this);
        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new EventsScreenContent(this, 0), true, 1774499235));
    }

    // Injection is triggered once the context becomes available.
    public EventsActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 18));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazy, double-checked creation: the volatile field makes a published manager visible to other
     * threads, and the locked re-check ensures only one is constructed.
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
        // Because of short-circuit evaluation the holder is created only for an application
        // implementing ComponentManager, and it gets extras only when it wants a view model.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // Skips cleanup if no holder was created; otherwise removes the extras it was given in
        // injectHilt.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
}
