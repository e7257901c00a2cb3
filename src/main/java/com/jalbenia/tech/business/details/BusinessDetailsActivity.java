/*
 * Shows business details for the business named in the launching intent. onCreate runs injectHilt
 * (which performs super.onCreate), applies activity effects, then reads four string extras,
 * replacing each missing one with a default. The "sid" extra is converted to an int, and all four
 * values are passed to BusinessDetailsContentLambda as the screen's content. The lazily built
 * component manager and the view-model holder follow the same lifecycle as the other screens: the
 * holder gets creation extras in injectHilt and loses them in onDestroy.
 */
package com.jalbenia.tech.business.details;

import app.components.ComponentManager;

import app.notifications.ui.ContextAvailableListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


import app.text.StringUtils;

import app.effects.ActivityEffectsKt;

import app.compose.lambda.LargeCompositeRecord;

import app.data.session.ConstrainedDimension;

import app.compose.runtime.ComposableContent;

import business.details.ui.BusinessDetailsContentLambda;

import app.components.activity.ActivityComponentManager;

public final class BusinessDetailsActivity extends ComponentActivity implements ComponentManager {

    public ConstrainedDimension viewModelHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectHilt(savedInstanceState);
        ActivityEffectsKt.applyEffects(this);
        // Each extra read fetches the intent again and treats a null intent like an absent extra,
        // leaving s1 null; s1 is reused for all four reads.
        Intent intent = this.getIntent();
        String s1;
        String merchantID;
        Integer sid;
        String orderFunId;
        if (intent != null) {
            s1 = intent.getStringExtra("business_id");
        } else {
            s1 = null;
        }
        // An absent "business_id" becomes the empty string, so the content never receives null for
        // it.
        String business_id = s1 == null ? "" : s1;

        Intent intent1 = this.getIntent();
        if (intent1 != null) {
            s1 = intent1.getStringExtra("merchant_id");
        } else {
            s1 = null;
        }
        merchantID = s1 == null ? "" : s1;

        Intent intent2 = this.getIntent();
        if (intent2 != null) {
            s1 = intent2.getStringExtra("sid");
        } else {
            s1 = null;
        }
        // Absent becomes "" before parsing; whenever parseIntOrNull returns null, the next line
        // makes order_sid 0, and a value such as "42" that parses gives 42.
        sid = StringUtils.parseIntOrNull(s1 == null ? "" : s1);
        int order_sid = sid != null ? sid.intValue() : 0;

        Intent intent3 = this.getIntent();
        if (intent3 != null) {
            s1 = intent3.getStringExtra("order_fun");
        } else {
            s1 = null;
        }
        // Like the other string extras, a missing "order_fun" is passed on as "".
        orderFunId = s1 == null ? "" : s1;

        // Argument order is business id, merchant id, numeric sid, order fun; swapping the two
        // leading strings would compile but mix them up.
        LargeCompositeRecord.setContent(
                this,
                new ComposableContent(
                        new BusinessDetailsContentLambda(
                                business_id, merchantID, order_sid, orderFunId, this, 1),
                        true,
                        -1036754372));
    }

    // Injection is triggered once the context becomes available.
    public BusinessDetailsActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking on the volatile field ensures a single ActivityComponentManager even
     * if two threads race on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bh.u_2.B(this, super.getDefaultViewModelProviderFactory());
    }

    // Runs super.onCreate and hands the default creation extras to the view-model holder.
    public final void injectHilt(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is stored only when the application implements ComponentManager, and receives
        // extras only when it asks for a view model.
        if (getApplication() instanceof ComponentManager
                && (viewModelHolder = getComponentManager().createViewModelHolder()).shouldCreateViewModel()) {
            viewModelHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstrainedDimension holder = this.viewModelHolder;
        // Guards against the holder never having been assigned, then drops the extras so they do
        // not outlive the activity.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
}
