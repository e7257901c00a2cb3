/*
 * Hosts the notifications screen. injectOnCreate performs the superclass onCreate and, when the
 * application is a ComponentProvider, creates the saved-state holder and gives it default creation
 * extras if it needs them. onCreate then sets a ComposableBlock wrapping
 * NotificationsScreenContent as content, without installing system bars. onDestroy drops the
 * stored extras.
 */
package com.jalbenia.tech.notifications;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import composables.ComposableBlock;
import content.LargeCompositeRecord;
import app.data.session.ConstrainedDimension;
import managers.ActivityComponentHolder;
import app.notifications.ui.ContextAvailableListener;
import app.notifications.ui.NotificationsScreenContent;

public final class NotificationsActivity extends ComponentActivity implements ComponentProvider {

	public static final int DEFAULT_INDEX;
	public ConstrainedDimension savedStateHolder;
	/**
	 * Written once under componentLock and read without it, which needs volatile.
	 */
	public volatile ActivityComponentHolder componentManager;
	public final Object componentLock;
	public boolean injected;

	static {
		DEFAULT_INDEX = 0;
	}

	public NotificationsActivity() {
		super();
		componentLock = new Object();
		injected = false;
		addOnContextAvailableListener(new ContextAvailableListener(this, 0));
	}

	@Override
	public final Object component() {
		// The first call builds the holder through getComponentManager.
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
		if (getApplication() instanceof ComponentProvider) {
			savedStateHolder = getComponentManager().createSavedStateHolder();
			if (savedStateHolder.needsInitialization()) {
				savedStateHolder.creationExtras = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bh.u_2.B(this, super.getDefaultViewModelProviderFactory());
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        // Comes first so the superclass onCreate and saved-state setup complete before content is
        // set.
        injectOnCreate(savedInstanceState);

		NotificationsScreenContent screenContent = new NotificationsScreenContent(this, 1);
		ComposableBlock composable = new ComposableBlock(screenContent, true, 2023155012);
		LargeCompositeRecord.setContent(this, composable);
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Stays null if the application was not a ComponentProvider.
		if (savedStateHolder != null) {
			savedStateHolder.creationExtras = null;
		}
	}
}
