/*
 * Hosts the news screen. onCreate runs injectOnCreate to call the superclass onCreate and prepare
 * the saved-state holder, installs system bars, then sets a ComposableBlock wrapping
 * NewsScreenContent with argument 0 as content; ArticleDetailsActivity builds the same content
 * type with 1. The component holder is created at most once, on the first call to
 * getComponentManager from either component() or injectOnCreate.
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

public final class NewsActivity extends ComponentActivity implements ComponentProvider {

	public ConstrainedDimension savedStateHolder;
	public volatile ActivityComponentHolder componentManager;
	public final Object componentLock;
	public boolean injected;

	public NewsActivity() {
		super();
		componentLock = new Object();
		injected = false;
		// Added before onCreate so it is already registered when the context becomes available.
		addOnContextAvailableListener(new ContextAvailableListener(this, 23));
	}

	@Override
	public final Object component() {
		return getComponentManager().component();
	}

	// Lazily creates the component holder using double-checked locking
	public final ActivityComponentHolder getComponentManager() {
		if (componentManager == null) {
			// Only the first caller to get the lock builds the holder; later callers see the
			// non-null field and skip the lock.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentHolder(this);
				}
			}
		}
		return componentManager;
	}

	public final void injectOnCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (getApplication() instanceof ComponentProvider) {
			savedStateHolder = getComponentManager().createSavedStateHolder();
			// The default creation extras are copied only when the holder says it needs
			// initialization.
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

        ActivityEffectsKt.installSystemBars(this);

		NewsScreenContent screenContent = new NewsScreenContent(this, 0);
		ComposableBlock composable = new ComposableBlock(screenContent, true, -848694347);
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
