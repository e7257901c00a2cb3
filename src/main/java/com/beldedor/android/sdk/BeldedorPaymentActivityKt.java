/*
 * Holds one public string constant, a key for a payment result.
 */
package com.beldedor.android.sdk;

public final class BeldedorPaymentActivityKt {
   public static final String BELDEDOR_PAYMENT_RESULT = "beldedor-payment-result";
}
