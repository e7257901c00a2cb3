/*
 * Provides the Beldedor SDK payment activity with its amount, description, order id and
 * publishable key. Every getter reads one PaymentArgs value held in a single Lazy, so all four
 * come from the same arguments.
 */
package com.jalbenia.tech.checkout.payment.beldedor;

import kotlin.Lazy;

import com.beldedor.android.sdk.BeldedorPaymentActivity;

import app.lambdas.ActivityValueLambda;

import app.payment.PaymentArgs;

import app.executor.ComposeHelpers;

/**
 * Beldedor payment screen whose payment parameters are resolved lazily on first access.
 */
public final class PABeldedorPaymentActivity extends BeldedorPaymentActivity {

    /**
     * Each getter casts this value to PaymentArgs, so the lambda must produce that type or every
     * getter throws a ClassCastException.
     */
    public final Lazy args = ComposeHelpers.synchronizedLazy(new ActivityValueLambda(this, 5));

    @Override
    public final int getAmount() {
        return ((PaymentArgs) args.getValue()).amount;
    }

    @Override
    public final String getDescription() {
        return ((PaymentArgs) args.getValue()).description;
    }

    @Override
    public final String getOrderId() {
        return ((PaymentArgs) args.getValue()).orderId;
    }

    @Override
    public final String getPublishableKey() {
        return ((PaymentArgs) args.getValue()).publishableKey;
    }
}
