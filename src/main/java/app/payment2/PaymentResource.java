/*
 * Abstract Parcelable resource that subclasses release through dispose.
 */
package app.payment2;

import android.os.Parcelable;

public abstract class PaymentResource implements Parcelable {
    public abstract void dispose();
}
