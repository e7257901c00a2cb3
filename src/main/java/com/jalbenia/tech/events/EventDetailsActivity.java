/*
 * Hosts an events screen built from EventsScreenContent with 1 as its second argument.
 * EventsActivity builds the same class with 0. onCreate runs injectHilt (which performs
 * super.onCreate), applies activity effects and sets the composable content. The component manager
 * is created once, on first use, and serves both generatedComponent and the creation of the
 * view-model holder. onDestroy later releases the holder's creation extras.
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

public final class EventDetailsActivity extends ComponentActivity implements ComponentManager {

    public ConstrainedDimension viewModelHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must precede the effects and content calls because it is what invokes super.onCreate.
        injectHilt(savedInstanceState);
        ActivityEffectsKt.applyEffects(this);
        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new EventsScreenContent(this, 1), true, -1888917243));
    }

    // Injection is triggered once the context becomes available.
    public EventDetailsActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The first unsynchronized check avoids locking after creation, and the second check under
     * componentLock prevents a duplicate manager when two threads arrive together.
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
        // The holder is assigned inside the condition, so it stays null unless the application
        // implements ComponentManager; extras are set only if shouldCreateViewModel is true.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // The null check covers the case where injectHilt never created a holder; clearing extras
        // stops them being held past destruction.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
}
