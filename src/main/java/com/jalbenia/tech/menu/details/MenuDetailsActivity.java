/*
 * Hosts the menu details screen in a fixed start-up order. injectOnCreate runs the superclass
 * onCreate and creates the saved-state holder, system bars are installed, and then a
 * ComposableBlock wrapping MenuDetailsContent becomes the content. The lazily built component
 * holder backs both component() and that setup, and onDestroy drops the saved-state holder's
 * extras again.
 */
package com.jalbenia.tech.menu.details;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import composables.ComposableBlock;
import content.LargeCompositeRecord;
import effects.ActivityEffectsKt;
import app.data.session.ConstrainedDimension;
import managers.ActivityComponentHolder;
import app.menu3.MenuDetailsContent;
import app.notifications.ui.ContextAvailableListener;

public final class MenuDetailsActivity extends ComponentActivity implements ComponentProvider {

	public static final int DEFAULT_INDEX;

	public ConstrainedDimension savedStateHolder;
	/**
	 * It is read without the lock on the fast path, so volatile keeps that read from seeing a
	 * half-built holder.
	 */
	public volatile ActivityComponentHolder componentManager;

	public final Object componentLock;
	public boolean injected;

	static {
		DEFAULT_INDEX = 0;
	}

	public MenuDetailsActivity() {
		super();
		componentLock = new Object();
		injected = false;
		// Registering in the constructor puts the listener in place before the context becomes
		// available in onCreate.
		addOnContextAvailableListener(new ContextAvailableListener(this, 10));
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
		if (getApplication() instanceof ComponentProvider) {
			savedStateHolder = getComponentManager().createSavedStateHolder();
			// Extras are only set when the holder still needs them.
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
        injectOnCreate(savedInstanceState);
        // Runs after injectOnCreate, so the superclass onCreate has already completed.
        ActivityEffectsKt.installSystemBars(this);

		MenuDetailsContent lambdaExpression = new MenuDetailsContent(this);
		ComposableBlock composable = new ComposableBlock(lambdaExpression, true, -1489241605);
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
