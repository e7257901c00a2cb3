/*
 * Shows one order's details. start packs the order id and optional business id into an Intent, and
 * onCreate reads them back, turning missing values into empty strings, before building
 * OrderDetailsContent. onCreate first runs injectOnCreate for the superclass onCreate and
 * saved-state setup, then registers the back-press callback, installs system bars and sets the
 * content. The lazily built component holder serves component() and that setup, and onDestroy
 * clears the saved-state holder's extras.
 */
package com.jalbenia.tech.orders.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentProvider;
import composables.ComposableBlock;
import content.LargeCompositeRecord;
import effects.ActivityEffectsKt;
import app.data.session.ConstrainedDimension;
import managers.ActivityComponentHolder;
import orderdetails.ui.BackPressCallback;
import orderdetails.ui.OrderDetailsContent;
import app.notifications.ui.ContextAvailableListener;

public final class OrderDetailsActivity extends ComponentActivity implements ComponentProvider {

	public static final int DEFAULT_INDEX;

	public ConstrainedDimension savedStateHolder;
	public volatile ActivityComponentHolder componentManager;
	public final Object componentLock;
	public boolean injected;
	/**
	 * Built in the constructor with this activity, and registered with the back-press dispatcher
	 * in onCreate.
	 */
	public final BackPressCallback backPressCallback;

	static {
		DEFAULT_INDEX = 0;
	}

	/** Opens the details of order orderId (of businessId, when known; null leaves it out). */
	public static void start(android.content.Context context, String orderId, String businessId) {
		Intent intent = new Intent(context, OrderDetailsActivity.class);
		intent.putExtra("order-id", orderId);
		// With a null businessId the extra is left out, so onCreate reads null and uses an empty
		// string; for example start(ctx, "42", null) yields order id "42" and business id "".
		if (businessId != null) {
			intent.putExtra("business-id", businessId);
		}
		context.startActivity(intent);
	}

	public OrderDetailsActivity() {
		super();
		componentLock = new Object();
		injected = false;
		addOnContextAvailableListener(new ContextAvailableListener(this, 2));
		backPressCallback = new BackPressCallback(this, 0);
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
			// Extras are filled in only when the holder still needs them.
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

		OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
		// Tied to this activity's lifecycle, so the dispatcher only calls it while the activity is
		// started and removes it when the activity is destroyed.
		backPressedDispatcher.addCallback(this, backPressCallback);

		// Missing extras fall back to empty ids
		Intent intent = getIntent();
		// The extra key must match the one written in start.
		String orderId = (intent != null) ? intent.getStringExtra("order-id") : null;
		if (orderId == null) {
			orderId = "";
		}

		Intent intent1 = getIntent();
		String businessId = (intent1 != null) ? intent1.getStringExtra("business-id") : null;
		if (businessId == null) {
			businessId = "";
		}

		// Comes after injectOnCreate, so the superclass onCreate has already run.
		ActivityEffectsKt.installSystemBars(this);

		OrderDetailsContent orderDetailsContent = new OrderDetailsContent(orderId, businessId, this, 1);
		ComposableBlock composable = new ComposableBlock(orderDetailsContent, true, 1488077901);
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
