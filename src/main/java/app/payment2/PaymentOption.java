/*
 * Abstract Parcelable option that reports its payment method type.
 */
package app.payment2;

import android.os.Parcelable;

public abstract class PaymentOption implements Parcelable {
    public abstract PaymentMethodType getPaymentMethod();
}
