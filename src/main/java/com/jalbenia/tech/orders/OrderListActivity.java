/*
 * Hosts the order list screen. onCreate calls injectOnCreate, which performs the superclass
 * onCreate and sets up the saved-state holder from the lazily created component holder, then sets
 * a ComposableBlock wrapping OrderListContent as content. No system bars are installed here. The
 * saved-state holder is null unless the application is a ComponentProvider, which the null check
 * in onDestroy allows for.
 */
package com.jalbenia.tech.orders;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import composables.ComposableBlock;
import content.LargeCompositeRecord;
import app.data.session.ConstrainedDimension;
import managers.ActivityComponentHolder;
import orderlist.OrderListContent;
import app.notifications.ui.ContextAvailableListener;

public final class OrderListActivity extends ComponentActivity implements ComponentProvider {

	public static final int DEFAULT_INDEX;

	public ConstrainedDimension savedStateHolder;
	/**
	 * Volatile so the unlocked null check sees a holder only once it is fully constructed.
	 */
	public volatile ActivityComponentHolder componentManager;
	public final Object componentLock;
	public boolean injected;

	static {
		DEFAULT_INDEX = 0;
	}

	public OrderListActivity() {
		super();
		componentLock = new Object();
		injected = false;
		// Registered during construction so it is in place before onCreate makes the context
		// available.
		addOnContextAvailableListener(new ContextAvailableListener(this, 1));
	}

	@Override
	public final Object component() {
		return getComponentManager().component();
	}

	// Lazily creates the component holder using double-checked locking
	public final ActivityComponentHolder getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentHolder(this);
				}
			}
		}
		return componentManager;
	}

	public final void injectOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the application is not a ComponentProvider, no saved-state holder is made and
		// onDestroy has nothing to clear.
		if (getApplication() instanceof ComponentProvider) {
			savedStateHolder = getComponentManager().createSavedStateHolder();
			if (savedStateHolder.needsInitialization()) {
				savedStateHolder.creationExtras = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from ComponentActivity goes through bh.u_2.B before being returned.
        return bh.u_2.B(this, super.getDefaultViewModelProviderFactory());
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);

		OrderListContent orderListContent = new OrderListContent(this, 1);
		ComposableBlock composable = new ComposableBlock(orderListContent, true, -1723625523);
		LargeCompositeRecord.setContent(this, composable);
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (savedStateHolder != null) {
			savedStateHolder.creationExtras = null;
		}
	}
}
