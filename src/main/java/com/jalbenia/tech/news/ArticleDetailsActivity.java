/*
 * Hosts the article details screen, which reuses NewsScreenContent with a second argument of 1
 * where NewsActivity passes 0. onCreate runs injectOnCreate, installs system bars and sets the
 * wrapped content, in that order. The lazily created component holder serves component() and the
 * saved-state setup, and onDestroy clears the saved-state holder's creation extras.
 */
package com.jalbenia.tech.news;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import composables.ComposableBlock;
import content.LargeCompositeRecord;
import effects.ActivityEffectsKt;
import app.data.session.ConstrainedDimension;
import managers.ActivityComponentHolder;
import app.news.NewsScreenContent;
import app.notifications.ui.ContextAvailableListener;

public final class ArticleDetailsActivity extends ComponentActivity implements ComponentProvider {

	/**
	 * Set in injectOnCreate only when the application is a ComponentProvider; otherwise it stays
	 * null.
	 */
	public ConstrainedDimension savedStateHolder;
	public volatile ActivityComponentHolder componentManager;
	public final Object componentLock;
	public boolean injected;

	public ArticleDetailsActivity() {
		super();
		componentLock = new Object();
		injected = false;
		addOnContextAvailableListener(new ContextAvailableListener(this, 22));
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

	public final void injectOnCreate(Bundle bundle) {
		// Calls the superclass onCreate directly, since the overriding onCreate delegates here
		// instead of calling super itself.
		super.onCreate(bundle);
		if (getApplication() instanceof ComponentProvider) {
			savedStateHolder = getComponentManager().createSavedStateHolder();
			if (savedStateHolder.needsInitialization()) {
				savedStateHolder.creationExtras = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to bh.u_2.B rather than returned as is.
        return bh.u_2.B(this, super.getDefaultViewModelProviderFactory());
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);

        ActivityEffectsKt.installSystemBars(this);

		NewsScreenContent screenContent = new NewsScreenContent(this, 1);
		ComposableBlock composable = new ComposableBlock(screenContent, true, 1447128515);
		LargeCompositeRecord.setContent(this, composable);
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Null when the application did not provide components, so there is nothing to clear.
		if (savedStateHolder != null) {
			savedStateHolder.creationExtras = null;
		}
	}
}
