/*
 * Shows the redeem-code Compose screen built by RedeemScreenContent and connects the activity to a
 * component manager created lazily. onCreate calls inject, which performs super.onCreate and may
 * store this activity's default view-model creation extras in the holder from the manager;
 * onDestroy resets them to null.
 */
package com.jalbenia.tech.redeem;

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

import app.redeem.RedeemScreenContent;

public final class RedeemCodeActivity extends ComponentActivity implements ComponentProvider {
   public static final int REQUEST_CODE = 0;
   public ConstrainedDimension constrainedDimension;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public RedeemCodeActivity() {
      // Fires once the context is available, during the super.onCreate call inside inject.
      addOnContextAvailableListener(new ContextAvailableListener(this, 14));
   }

   @Override
   public final Object getComponent() {
      return getComponentManager().getComponent();
   }

   public final ComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // Double-checked locking: the outer test avoids the lock after the first creation and
            // this inner test stops two threads each making a manager.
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
      // Stands in for the super.onCreate call, which inject makes, so it must run before
      // setContent.
      inject(savedInstanceState);
      RedeemScreenContent showToast = new RedeemScreenContent(this, 1);
      LargeCompositeRecord.setContent(this, new ComposableLambda(showToast, true, -1108749664));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConstrainedDimension constrainedDimension = this.constrainedDimension;
      // Null if the && in inject stopped at the application check, so nothing was assigned;
      // otherwise the holder stops referring to this activity's extras.
      if (constrainedDimension != null) {
         constrainedDimension.extras = null;
      }
   }
}
