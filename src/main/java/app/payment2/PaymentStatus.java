/*
 * Abstract Parcelable status that carries an int code fixed at construction.
 */
package app.payment2;

import android.os.Parcelable;

public abstract class PaymentStatus implements Parcelable {
    public final int code;

    public PaymentStatus(int code) {
        this.code = code;
    }
}
