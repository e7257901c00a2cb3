/*
 * Shows the invite-friends Compose screen built by InviteFriendsLambda and binds the activity to a
 * component manager created on first request. onCreate begins with inject, which performs
 * super.onCreate and can place this activity's default view-model creation extras in the holder
 * from the manager. onDestroy removes those extras.
 */
package com.jalbenia.tech.reward;

import provider.ComponentProvider;

import app.notifications.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import bh.u_2;

import compose.LargeCompositeRecord;

import composable.ComposableLambda;

import app.data.session.ConstrainedDimension;

import managers.ComponentManager;

import app.reward.InviteFriendsLambda;

public final class InviteFriendsActivity extends ComponentActivity implements ComponentProvider {
   public static final int REQUEST_CODE = 0;
   public ConstrainedDimension constrainedDimension;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public InviteFriendsActivity() {
      // Fires when the context is available, inside the super.onCreate call that inject makes.
      addOnContextAvailableListener(new ContextAvailableListener(this, 20));
   }

   @Override
   public final Object getComponent() {
      return getComponentManager().getComponent();
   }

   public final ComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // Second check under the lock prevents two managers when threads race past the first;
            // the volatile field makes the result visible.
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
      // inject holds the super.onCreate call, so it must run before the content is set.
      inject(savedInstanceState);
      InviteFriendsLambda inviteLambda = new InviteFriendsLambda(this, 1);
      LargeCompositeRecord.setContent(this, new ComposableLambda(inviteLambda, true, -865559401));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConstrainedDimension constrainedDimension = this.constrainedDimension;
      // Stays null when the application is not a ComponentProvider, because inject's assignment is
      // then skipped; otherwise the stored extras are released.
      if (constrainedDimension != null) {
         constrainedDimension.extras = null;
      }
   }
}
