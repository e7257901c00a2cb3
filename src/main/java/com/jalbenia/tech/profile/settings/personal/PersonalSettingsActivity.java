/*
 * Shows the personal settings Compose screen from PersonalSettingsScreenContent and links the
 * activity to a component manager made on first use. onCreate goes through inject, which runs
 * super.onCreate and may give the holder from the manager this activity's default view-model
 * creation extras. onDestroy clears those extras again.
 */
package com.jalbenia.tech.profile.settings.personal;

import settings.PersonalSettingsScreenContent;

import provider.ComponentProvider;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import compose.LargeCompositeRecord;

import composable.ComposableLambda;

import app.data.session.ConstrainedDimension;

import managers.ComponentManager;

public final class PersonalSettingsActivity extends ComponentActivity implements ComponentProvider {
   public ConstrainedDimension constrainedDimension;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public PersonalSettingsActivity() {
      // Runs when the context becomes available, which is inside the super.onCreate call made by
      // inject.
      addOnContextAvailableListener(new ContextAvailableListener(this, 11));
   }

   @Override
   public final Object getComponent() {
      return getComponentManager().getComponent();
   }

   public final ComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // The second check under the lock keeps a race from creating two managers; the
            // volatile field lets later readers skip the lock.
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
      // Has to come first, because inject is where super.onCreate is called; content is set only
      // after that.
      inject(savedInstanceState);
      PersonalSettingsScreenContent showToast = new PersonalSettingsScreenContent(this);
      LargeCompositeRecord.setContent(this, new ComposableLambda(showToast, true, -1065352776));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConstrainedDimension constrainedDimension = this.constrainedDimension;
      // Null when inject never assigned it, as with an application that is not a
      // ComponentProvider; otherwise the extras stored there are dropped.
      if (constrainedDimension != null) {
         constrainedDimension.extras = null;
      }
   }
}
