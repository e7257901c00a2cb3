/*
 * Hosts the address-flow screen. onCreate first runs injectHilt, which performs super.onCreate,
 * then reads an AddressFlowArgs parcelable from the launching intent's "args" extra, applies
 * activity effects and sets composable content built from those arguments. A lazily created
 * ActivityComponentManager backs both generatedComponent and the view-model holder. The holder's
 * creation extras are set in injectHilt and cleared again in onDestroy.
 */
package com.jalbenia.tech.address.list.addresses;

import app.components.ComponentManager;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.effects.ActivityEffectsKt;

import app.data.session.ConstrainedDimension;

import app.address.flow.AddressFlowArgs;
import app.address.flow.AddressFlowContent;

import app.intent.IntentExtras;

import app.compose.lambda.LargeCompositeRecord;

import app.compose.runtime.ComposableContent;

import app.components.activity.ActivityComponentManager;

public final class AddressListActivity extends ComponentActivity implements ComponentManager {

    /**
     * Assigned in injectHilt only when the application implements ComponentManager, and null
     * otherwise, which is why onDestroy checks it.
     */
    public ConstrainedDimension viewModelHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before the intent is read or content is set, since super.onCreate happens
        // inside it.
        injectHilt(savedInstanceState);
        // The result goes straight into AddressFlowContent with no null check, so the content
        // depends on the launcher supplying an "args" extra of this type.
        AddressFlowArgs args = (AddressFlowArgs)
                IntentExtras.getParcelableExtra(
                        this.getIntent(),
                        "args",
                        AddressFlowArgs.class);

        ActivityEffectsKt.applyEffects(this);

        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new AddressFlowContent(args, this, 1),
                        true,
                        504167988));
    }

    // region Hilt plumbing
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock object used only to serialise the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Injection is triggered once the context becomes available.
    public AddressListActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 19));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: reading the volatile field outside the lock skips locking once a
     * manager exists, and the second check inside the lock stops two racing threads from each
     * creating one.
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

    // Runs super.onCreate and hands the default creation extras to the view-model holder.
    public final void injectHilt(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned inside the condition, so short-circuiting leaves it unset when
        // the application check fails; extras are copied only if the holder then reports it should
        // create a view model.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bh.u_2.B(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // The holder may never have been assigned; clearing its extras keeps it from holding them
        // after the activity is destroyed.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }
    // endregion
}
