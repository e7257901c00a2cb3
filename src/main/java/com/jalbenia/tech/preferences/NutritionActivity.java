/*
 * Shows a Compose screen built from NutritionScreenContent and ties the activity to a component
 * manager that is made on first use. onCreate calls inject first; inject makes the super.onCreate
 * call and may hand this activity's default view-model creation extras to the holder taken from
 * the manager. onDestroy takes those extras back, and getComponent reads through the same lazily
 * made manager.
 */
package com.jalbenia.tech.preferences;

import app.nutrition.NutritionScreenContent;

import provider.ComponentProvider;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;


import compose.LargeCompositeRecord;

import composable.ComposableLambda;

import app.data.session.ConstrainedDimension;

import managers.ComponentManager;

public final class NutritionActivity extends ComponentActivity implements ComponentProvider {
   public static final int REQUEST_CODE = 0;
   public ConstrainedDimension constrainedDimension;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /** Which nutrition screen the activity opens (intent extra "mode"). */
   public enum Mode { Main, Onboarding }

   public NutritionActivity() {
      // Listeners added in the constructor fire once the context is available, which happens
      // inside the super.onCreate call that inject makes.
      addOnContextAvailableListener(new ContextAvailableListener(this, 7));
   }

   @Override
   public final Object getComponent() {
      return getComponentManager().getComponent();
   }

   public final ComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // Checked again under the lock so two threads that both passed the first check cannot
            // each build a manager; volatile makes the stored one visible to other threads.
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
      return bh.u_2.B(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      inject(savedInstanceState);
      NutritionScreenContent onBackAction = new NutritionScreenContent(this);
      LargeCompositeRecord.setContent(this, new ComposableLambda(onBackAction, true, -1198393100));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConstrainedDimension constrainedDimension = this.constrainedDimension;
      // Still null if the application is not a ComponentProvider, since the && then skips the
      // assignment; clearing drops the holder's reference to this activity's extras.
      if (constrainedDimension != null) {
         constrainedDimension.extras = null;
      }
   }
}
