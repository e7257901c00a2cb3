/*
 * Hosts the map-and-list screen. onCreate first prepares dependency holders through
 * injectOnCreate, then sets a root ComposableBlock wrapping MapAndListContent as the activity's
 * content. The component holder is built lazily once and shared by component() and injectOnCreate.
 * The saved-state holder exists only when the application is a ComponentProvider, so onDestroy
 * checks it for null.
 */
package com.jalbenia.tech.mapnlist;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import composables.ComposableBlock;
import content.LargeCompositeRecord;
import app.data.session.ConstrainedDimension;
import managers.ActivityComponentHolder;
import app.list.state.MapAndListContent;
import app.notifications.ui.ContextAvailableListener;

public final class MapAndListActivity extends ComponentActivity implements ComponentProvider {

	public ConstrainedDimension savedStateHolder;

	/**
	 * Volatile so a thread reading it outside the lock never sees a partly built holder.
	 */
	public volatile ActivityComponentHolder componentManager;

	public final Object componentLock;

	public boolean injected;

	public MapAndListActivity() {
		super();

		componentLock = new Object();
		injected = false;
		addOnContextAvailableListener(new ContextAvailableListener(this, 9));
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
		// The superclass onCreate runs here, once, before the holders are set up.
		super.onCreate(bundle);

		Context application = getApplication();
		if (application instanceof ComponentProvider) {
			ActivityComponentHolder cm = getComponentManager();
			savedStateHolder = cm.createSavedStateHolder();

			// Extras are written only when the holder asks for them; otherwise it keeps what it
			// has.
			if (savedStateHolder.needsInitialization()) {
				savedStateHolder.creationExtras = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory theirs = super.getDefaultViewModelProviderFactory();
		return bh.u_2.B(this, theirs);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContent so saved state is ready before the content can ask for view
        // models.
        injectOnCreate(savedInstanceState);

		MapAndListContent content = new MapAndListContent(this, 1);
		ComposableBlock root = new ComposableBlock(content, true, 1375464684);

		LargeCompositeRecord.setContent(this, root);
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Releases the creation extras held for view model creation
		if (savedStateHolder != null) {
			savedStateHolder.creationExtras = null;
		}
	}
}
