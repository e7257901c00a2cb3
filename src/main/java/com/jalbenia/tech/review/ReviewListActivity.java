/*
 * Shows the review list Compose screen from ReviewListScreenContent, after
 * ActivityEffectsKt.configureWindow has been applied to the activity. A component manager is
 * created on first use; inject runs super.onCreate and may pass this activity's default view-model
 * creation extras to the holder from that manager, and onDestroy sets them back to null.
 */
package com.jalbenia.tech.review;

import provider.ComponentProvider;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import bh.u_2;

import effects.ActivityEffectsKt;

import compose.LargeCompositeRecord;

import composable.ComposableLambda;

import app.data.session.ConstrainedDimension;

import managers.ComponentManager;

import app.review.ui.ReviewListScreenContent;

public final class ReviewListActivity extends ComponentActivity implements ComponentProvider {
   public ConstrainedDimension constrainedDimension;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public ReviewListActivity() {
      // Called when the context becomes available, which is within the super.onCreate call that
      // inject makes.
      addOnContextAvailableListener(new ContextAvailableListener(this, 16));
   }

   @Override
   public final Object getComponent() {
      return getComponentManager().getComponent();
   }

   public final ComponentManager getComponentManager() {
      if (componentManager == null) {
         // Re-checked under the lock so concurrent first calls create only one manager; volatile
         // publishes it to other threads.
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ComponentManager(this);
            }
         }
      }
      return componentManager;
   }

   public final void inject(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder only receives creation extras when the application provides components
      if (getApplication() instanceof ComponentProvider && (constrainedDimension = getComponentManager().getConstrainedDimension()).needsExtras()) {
         constrainedDimension.extras = getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return u_2.B(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      inject(savedInstanceState);
      // Runs after inject, so super.onCreate has completed, and before the content is set.
      ActivityEffectsKt.configureWindow(this);
      ReviewListScreenContent requestFocus = new ReviewListScreenContent(this);
      LargeCompositeRecord.setContent(this, new ComposableLambda(requestFocus, true, -1383506870));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConstrainedDimension constrainedDimension = this.constrainedDimension;
      // Left null if inject found the application is not a ComponentProvider; otherwise the
      // holder's extras are cleared with this activity.
      if (constrainedDimension != null) {
         constrainedDimension.extras = null;
      }
   }
}
